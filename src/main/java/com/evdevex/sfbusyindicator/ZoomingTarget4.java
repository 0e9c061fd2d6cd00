/*
 * Draws the third stage: a center dot, two full-strength rings and a faint outer ring, all sized
 * from the SfBusyIndicator's view box width and centered on its middle. The constructor starts
 * nothing. RefreshAnimation must be called after sfBusyIndicator is set; it then fades the view
 * from transparent to opaque over the indicator's duration after an 800 ms delay. When that fade
 * ends, the same animation, now delayed by one duration, is started on a newly created
 * ZoomingTarget5.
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

public class ZoomingTarget4 extends View {
    SfBusyIndicator sfBusyIndicator;
    AlphaAnimation zoomAnimation;
    ZoomingTarget5 zoomingTarget5;

    public ZoomingTarget4(Context context, AttributeSet attrs) {
        // There is no RefreshAnimation call here, so the view is not animated until
        // RefreshAnimation is invoked.
        super(context, attrs);
    }

    protected void RefreshAnimation(){
        if(sfBusyIndicator != null){
            zoomAnimation = new AlphaAnimation(0, 1);
            zoomAnimation.setInterpolator(new LinearInterpolator());
            zoomAnimation.setDuration(sfBusyIndicator.getDuration());
            zoomAnimation.setStartOffset(800);
            startAnimation(zoomAnimation);
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zoomingTarget5 = new ZoomingTarget5(getContext(), null);
                    // setStartOffset on the shared zoomAnimation replaces the 800 ms offset with
                    // one full duration for the next run.
                    zoomAnimation.setStartOffset(sfBusyIndicator.getDuration());
                    zoomingTarget5.startAnimation(zoomAnimation);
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
        // onDraw dereferences sfBusyIndicator, so it must be set before the view is first drawn.
        int viewBoxWidth = sfBusyIndicator.getViewBoxWidth();
        int width = sfBusyIndicator.getWidth();
        int height = sfBusyIndicator.getHeight();
        int cx = width / 2;
        int cy = height / 2;

        Paint p = new Paint();
        p.setColor(sfBusyIndicator.getTextColor());
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, viewBoxWidth / 12, p);
        p.setStyle(Paint.Style.STROKE);
        // The stroke width equals the dot radius, viewBoxWidth / 12, for example 10 when
        // viewBoxWidth is 120.
        p.setStrokeWidth(viewBoxWidth / 12);
        canvas.drawCircle(cx, cy, (viewBoxWidth / 4) - (viewBoxWidth / 14), p);
        canvas.drawCircle(cx, cy, (viewBoxWidth / 4) + (viewBoxWidth / 24), p);
        p.setAlpha(100);
        // For viewBoxWidth 120 the faint ring's radius is 60 - 12 = 48, outside the inner rings at
        // 22 and 35.
        canvas.drawCircle(cx, cy, (viewBoxWidth / 2) - (viewBoxWidth / 10), p);
    }
}
