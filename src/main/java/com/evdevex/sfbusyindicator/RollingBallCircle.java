/*
 * Strokes one still circle centred in the container. It starts no animation of its own and needs
 * sfBusyIndicator set before drawing.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The still track of the RollingBall animation: a ring of radius width/2 - width/10 in the
 * secondary colour, which RollingBallAnimation's ball runs along.
 */
public class RollingBallCircle extends View {
    SfBusyIndicator sfBusyIndicator;

    public RollingBallCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = sfBusyIndicator.getViewBoxWidth();
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getSecondaryColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke width/10 thick straddles the radius, so for width 200 the ring covers 70 to 90
        // from the centre, half the ball's 40-pixel diameter.
        paint.setStrokeWidth(width / 10);
        canvas.drawCircle(sfBusyIndicator.getWidth() / 2, sfBusyIndicator.getHeight() / 2, width / 2 - width / 10, paint);
    }
}
