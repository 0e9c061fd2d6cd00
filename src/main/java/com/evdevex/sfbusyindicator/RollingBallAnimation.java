/*
 * Draws one ball at the top of the ring's radius and rotates the whole view about its centre,
 * which carries the ball round the ring. It needs sfBusyIndicator set before drawing, and before
 * RefreshAnimation can start the spin.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ball of the RollingBall animation: radius width/10, in the text colour, on top of
 * RollingBallCircle's ring, rolling round it once per duration.
 */
public class RollingBallAnimation extends View {
    SfBusyIndicator sfBusyIndicator;

    public RollingBallAnimation(Context context, AttributeSet attrs) {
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
        int centreY = sfBusyIndicator.getHeight() / 2;
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The ball's centre sits width/2 - width/10 above the container's centre, which is the
        // ring's radius: width 200 puts it 80 up with radius 20.
        canvas.drawCircle(sfBusyIndicator.getWidth() / 2, centreY - (width / 2 - width / 10), width / 10, paint);
    }
}
