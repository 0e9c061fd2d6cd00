/*
 * Draws a target made of a filled center dot and one faint ring. The target is centered on the
 * SfBusyIndicator's middle and sized from its view box width, and the view fades itself in with a
 * linear 0-to-1 alpha animation. RefreshAnimation builds that fade from the indicator's duration
 * with a 400 ms start offset. When the fade ends, a new ZoomingTarget3 is created and the same
 * animation object is started on it, delayed by one duration. Both methods read sfBusyIndicator,
 * which must be set before either does anything useful.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public class ZoomingTarget2 extends View {
    SfBusyIndicator sfBusyIndicator;
    AlphaAnimation zoomAnimation;
    ZoomingTarget3 zoomingTarget3;

    public ZoomingTarget2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sfBusyIndicator is still null at construction, so this call takes the null branch and
        // sets up nothing.
        RefreshAnimation();
    }

    protected void RefreshAnimation(){
        if(sfBusyIndicator != null){
            zoomAnimation = new AlphaAnimation(0, 1);
            zoomAnimation.setInterpolator(new LinearInterpolator());
            zoomAnimation.setDuration(sfBusyIndicator.getDuration());
            zoomAnimation.setStartOffset(400);
            startAnimation(zoomAnimation);
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zoomingTarget3 = new ZoomingTarget3(getContext(), null);
                    // This mutates the shared zoomAnimation, so any later start of it also waits
                    // one full duration.
                    zoomAnimation.setStartOffset(sfBusyIndicator.getDuration());
                    zoomingTarget3.startAnimation(zoomAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewBoxWidth = sfBusyIndicator.getViewBoxWidth();
        int width = sfBusyIndicator.getWidth();
        int height = sfBusyIndicator.getHeight();
        // The center comes from the indicator's size, not this view's size; integer division drops
        // half a pixel on odd sizes.
        int cx = width / 2;
        int cy = height / 2;

        Paint p = new Paint();
        p.setColor(sfBusyIndicator.getTextColor());
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, viewBoxWidth / 12, p);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(viewBoxWidth / 12);
        // Alpha 100 of 255 overrides the color's own alpha for the ring drawn next, making the
        // outermost ring faint.
        p.setAlpha(100);
        // For viewBoxWidth 120 the radius is 120/4 - 120/14 = 30 - 8 = 22, with a stroke of 10 and
        // a dot radius of 10.
        canvas.drawCircle(cx, cy, (viewBoxWidth / 4) - (viewBoxWidth / 14), p);
    }
}
