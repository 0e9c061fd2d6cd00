/*
 * Draws the upper dot and hosts drawDot, which the other three globe dots reuse with their own
 * directions. It starts no animation of its own and needs sfBusyIndicator set before drawing.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dot over the globe. Globe drifts it upward while it fades out.
 */
public class GlobeAnimationTop extends View {
    SfBusyIndicator sfBusyIndicator;

    public GlobeAnimationTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws one dot of radius width/16 in the text colour, width/2 from the centre in the
     * direction (directionX, directionY), just outside the globe's circle.
     */
    static void drawDot(Canvas canvas, SfBusyIndicator sfBusyIndicator, int directionX, int directionY) {
        int width = sfBusyIndicator.getViewBoxWidth();
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Directions are unit steps: with width 200, (0, -1) puts the dot 100 above the centre
        // with radius 12.
        canvas.drawCircle(sfBusyIndicator.getWidth() / 2 + directionX * width / 2, sfBusyIndicator.getHeight() / 2 + directionY * width / 2, width / 16, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDot(canvas, sfBusyIndicator, 0, -1);
    }
}
