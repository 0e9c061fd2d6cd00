/*
 * Draws the final target: a filled center dot and four rings, all in the SfBusyIndicator's text
 * color with no alpha override, centered on the indicator and scaled from its view box width. Once
 * sfBusyIndicator is set, RefreshAnimation fades the view in linearly over the indicator's
 * duration, starting 1200 ms later. When the fade ends, it creates a ZoomingTarget1 and restarts
 * the same animation on it with the offset changed to one duration. onDraw needs sfBusyIndicator
 * to be non-null.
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

public class ZoomingTargetEnd extends View {
    SfBusyIndicator sfBusyIndicator;
    AlphaAnimation zoomAnimation;
    ZoomingTarget1 zoomingTarget1;

    public ZoomingTargetEnd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sfBusyIndicator is unset during construction, so this call does nothing.
        RefreshAnimation();
    }

    protected void RefreshAnimation(){
        if(sfBusyIndicator != null){
            zoomAnimation = new AlphaAnimation(0, 1);
            zoomAnimation.setInterpolator(new LinearInterpolator());
            zoomAnimation.setDuration(sfBusyIndicator.getDuration());
            // 1200 ms places this fade last in the sequence of stage offsets from 400 to 1200 ms.
            zoomAnimation.setStartOffset(1200);
            startAnimation(zoomAnimation);
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    zoomingTarget1 = new ZoomingTarget1(getContext(), null);
                    // Because the same instance is reused, every run after the first uses an
                    // offset of one full duration instead of 1200 ms.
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
        p.setColor(sfBusyIndicator.getTextColor());
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        // The dot radius is viewBoxWidth / 12, for example 10 when viewBoxWidth is 120; the stroke
        // width below uses the same value.
        canvas.drawCircle(cx, cy, viewBoxWidth / 12, p);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(viewBoxWidth / 12);
        // For viewBoxWidth 120 the ring radii are 22, 35, 48 and 62, each drawn with the same
        // 10-pixel stroke.
        canvas.drawCircle(cx, cy, (viewBoxWidth / 4) - (viewBoxWidth / 14), p);
        canvas.drawCircle(cx, cy, (viewBoxWidth / 4) + (viewBoxWidth / 24), p);
        canvas.drawCircle(cx, cy, (viewBoxWidth / 2) - (viewBoxWidth / 10), p);
        // No setAlpha call comes before this ring, so all four rings share the color's own alpha.
        canvas.drawCircle(cx, cy, (viewBoxWidth / 2) + (viewBoxWidth / 60), p);
    }
}
