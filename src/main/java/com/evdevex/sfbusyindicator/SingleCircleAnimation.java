/*
 * Draws the single-circle indicator and hosts two helpers used across the package. spin is the
 * endless linear rotation that the ring, gear, sliced-circle and rolling-ball views start from
 * their RefreshAnimation. drawRing draws the ring here and for DoubleCircleAnimation. All drawing
 * reads sizes and colours from sfBusyIndicator, so that field must be set before the first draw.
 * RefreshAnimation must be called after setting it, because the constructor's call finds it null.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * A ring in the secondary colour with a quarter arc of it in the text colour, turning clockwise
 * once per duration. DoubleCircle adds a smaller DoubleCircleAnimation over it.
 */
public class SingleCircleAnimation extends View {
    SfBusyIndicator sfBusyIndicator;

    public SingleCircleAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            spin(this, 360, sfBusyIndicator.getDuration());
        }
    }

    /**
     * Turns the view by degrees about its own centre once per duration, without end; a negative
     * value turns it anticlockwise. Every child fills the container, so that centre is the view
     * box's.
     */
    static void spin(View view, float degrees, int duration) {
        // A pivot of 0.5, 0.5 relative to self is the view's centre. The linear interpolator keeps
        // the speed constant, so repeats join without a pause.
        RotateAnimation rotateAnimation = new RotateAnimation(0, degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(duration);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Draws a ring of the given radius round the centre, stroke width/10, in the secondary colour,
     * and its top right quarter in the text colour.
     */
    static void drawRing(Canvas canvas, SfBusyIndicator sfBusyIndicator, int radius) {
        int width = sfBusyIndicator.getViewBoxWidth();
        int centreX = sfBusyIndicator.getWidth() / 2;
        int centreY = sfBusyIndicator.getHeight() / 2;
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getSecondaryColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 10);
        // The full circle is drawn first, so the coloured arc is stroked on top of it.
        canvas.drawCircle(centreX, centreY, radius, paint);
        paint.setColor(sfBusyIndicator.getTextColor());
        RectF ring = new RectF(centreX - radius, centreY - radius, centreX + radius, centreY + radius);
        // Angles start at three o'clock and grow clockwise, so 270 with a sweep of 90 covers
        // twelve to three o'clock. false leaves the arc open rather than joined to the centre.
        canvas.drawArc(ring, 270, 90, false, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = sfBusyIndicator.getViewBoxWidth();
        // For width 200 the radius is 80, and the 20-pixel stroke spans 70 to 90, inside the box's
        // half width of 100.
        drawRing(canvas, sfBusyIndicator, width / 2 - width / 10);
    }
}
