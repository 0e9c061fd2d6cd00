/*
 * Fills eight pie slices of one disc centred in the container and rotates the view with
 * SingleCircleAnimation.spin. It needs sfBusyIndicator set before drawing, and before
 * RefreshAnimation can start the spin.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A disc of radius width/2 cut into eight 30-degree slices with 15-degree gaps, in the text
 * colour, turning clockwise once per duration.
 */
public class SlicedCircle extends View {
    SfBusyIndicator sfBusyIndicator;

    public SlicedCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            SingleCircleAnimation.spin(this, 360, sfBusyIndicator.getDuration());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = sfBusyIndicator.getViewBoxWidth();
        int centreX = sfBusyIndicator.getWidth() / 2;
        int centreY = sfBusyIndicator.getHeight() / 2;
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The bounding square is width on each side, so the disc's radius is width/2 and it fills
        // the view box horizontally.
        RectF disc = new RectF(centreX - width / 2, centreY - width / 2, centreX + width / 2, centreY + width / 2);
        // Each slice and the gap after it take 45 degrees, so eight of them close the circle.
        for (int slice = 0; slice < 8; slice++) {
            // true joins each arc's ends to the centre, making a filled wedge. Slice 2, for
            // example, covers 90 to 120 degrees, starting at six o'clock.
            canvas.drawArc(disc, slice * 45, 30, true, paint);
        }
    }
}
