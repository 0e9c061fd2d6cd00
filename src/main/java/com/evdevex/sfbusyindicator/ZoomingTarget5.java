/*
 * Draws the fourth stage: a center dot, three full-strength rings and a faint outermost ring,
 * centered on the SfBusyIndicator and scaled from its view box width. When sfBusyIndicator is set,
 * RefreshAnimation fades the view in linearly over the indicator's duration after a 1000 ms
 * offset. At the end of that fade, a new ZoomingTarget1 is created and the same animation,
 * re-delayed by one duration, is started on it. This links the last numbered stage back to the
 * first.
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

public class ZoomingTarget5 extends View {

    SfBusyIndicator sfBusyIndicator;
    AlphaAnimation zoomAnimation;
    ZoomingTarget1 zoomingTarget1;

    public ZoomingTarget5(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The field is null at this point, so the call does nothing until RefreshAnimation runs
        // again after sfBusyIndicator is assigned.
        RefreshAnimation();
    }

    protected void RefreshAnimation(){
        if(sfBusyIndicator != null){
            zoomAnimation = new AlphaAnimation(0, 1);
            zoomAnimation.setInterpolator(new LinearInterpolator());
            zoomAnimation.setDuration(sfBusyIndicator.getDuration());
            // 1000 ms is 200 ms after ZoomingTarget4's 800 ms offset.
            zoomAnimation.setStartOffset(1000);
            startAnimation(zoomAnimation);
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zoomingTarget1 = new ZoomingTarget1(getContext(), null);
                    // The offset is set on the single zoomAnimation instance, so the restart on
                    // the new view waits one full duration before fading.
                    zoomAnimation.setStartOffset(sfBusyIndicator.getDuration());
                    zoomingTarget1.startAnimation(zoomAnimation);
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
        int cx = width / 2;
        int cy = height / 2;

        Paint p = new Paint();
        // The color comes from the indicator's text color, and its alpha applies to every circle
        // drawn before the setAlpha call below.
        p.setColor(sfBusyIndicator.getTextColor());
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, viewBoxWidth / 12, p);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(viewBoxWidth / 12);
        canvas.drawCircle(cx, cy, (viewBoxWidth / 4) - (viewBoxWidth / 14), p);
        canvas.drawCircle(cx, cy, (viewBoxWidth / 4) + (viewBoxWidth / 24), p);
        canvas.drawCircle(cx, cy, (viewBoxWidth / 2) - (viewBoxWidth / 10), p);
        // Only the last, outermost ring is drawn at alpha 100 of 255.
        p.setAlpha(100);
        // For viewBoxWidth 120 the radius is 60 + 2 = 62, so with a stroke of 10 the ring's outer
        // edge reaches 67, past half the view box.
        canvas.drawCircle(cx, cy, (viewBoxWidth / 2) + (viewBoxWidth / 60), p);
    }
}
