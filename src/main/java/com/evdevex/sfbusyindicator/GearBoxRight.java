/*
 * Draws and spins the clockwise gear and hosts drawGear, which GearBoxLeft shares. drawGear sizes
 * everything from the view's own width and height, not the view box, so a gear scales with
 * whatever bounds it is given. Besides starting the spin, RefreshAnimation records the view box
 * width in the width field.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The larger gear of the GearBox animation, turning clockwise once per duration. GearBox sizes it
 * through its LinearLayout, so it draws in its own bounds rather than the container's.
 */
public class GearBoxRight extends View {
    SfBusyIndicator sfBusyIndicator;
    /**
     * The view box width in pixels, set by RefreshAnimation; GearBox reads it afterwards.
     */
    int width;

    public GearBoxRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            width = sfBusyIndicator.getViewBoxWidth();
            SingleCircleAnimation.spin(this, 360, sfBusyIndicator.getDuration());
        }
    }

    /**
     * Draws a gear centred in the view's own bounds: a disc in the text colour with eight teeth
     * and a hole in the secondary colour.
     */
    static void drawGear(View gear, Canvas canvas, SfBusyIndicator sfBusyIndicator) {
        int centreX = gear.getWidth() / 2;
        int centreY = gear.getHeight() / 2;
        // The radius fits the smaller side. In a 120 by 80 view it is 40, so a tooth reaches 40
        // from the centre and the disc 30.
        int radius = Math.min(centreX, centreY);
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centreX, centreY, radius * 3 / 4, paint);
        // One tooth at a time, each turned 45 degrees further round the centre.
        for (int tooth = 0; tooth < 8; tooth++) {
            // save and restore undo each rotation, so every tooth is turned from the unrotated
            // canvas and the angles do not add up.
            canvas.save();
            canvas.rotate(tooth * 45, centreX, centreY);
            // Each tooth runs from the centre up to the full radius and is radius/3 wide. Only the
            // part beyond the disc, which ends at 3/4 of the radius, shows as a tooth.
            canvas.drawRect(centreX - radius / 6, centreY - radius, centreX + radius / 6, centreY, paint);
            canvas.restore();
        }
        paint.setColor(sfBusyIndicator.getSecondaryColor());
        // The hole is painted last, so it covers the middle of the disc and the inner ends of the
        // teeth.
        canvas.drawCircle(centreX, centreY, radius / 4, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGear(this, canvas, sfBusyIndicator);
    }
}
