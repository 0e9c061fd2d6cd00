/*
 * Draws the second stage of a target: a filled center dot, a full-strength inner ring and a faint
 * middle ring. All are centered on the SfBusyIndicator's middle and scaled by its view box width.
 * RefreshAnimation fades the view in linearly over the indicator's duration after a 600 ms offset.
 * When the fade ends, it hands the same animation, re-delayed by one duration, to a newly created
 * ZoomingTarget4. sfBusyIndicator must be non-null for RefreshAnimation to act and for onDraw to
 * run.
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

public class ZoomingTarget3 extends View {
    SfBusyIndicator sfBusyIndicator;
    AlphaAnimation zoomAnimation;
    ZoomingTarget4 zoomingTarget4;

    public ZoomingTarget3(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sfBusyIndicator is unassigned here, so this call skips its body; a ZoomingTarget3
        // created by ZoomingTarget2 likewise starts nothing on its own.
        RefreshAnimation();
    }

    protected void RefreshAnimation(){
        if(sfBusyIndicator != null){
            zoomAnimation = new AlphaAnimation(0, 1);
            zoomAnimation.setInterpolator(new LinearInterpolator());
            zoomAnimation.setDuration(sfBusyIndicator.getDuration());
            // Start offsets step by 200 ms per stage (400, 600, 800 and so on), which staggers the
            // fades.
            zoomAnimation.setStartOffset(600);
            startAnimation(zoomAnimation);
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The new ZoomingTarget4 gets a null attribute set and no sfBusyIndicator, and
                    // its constructor starts no animation.
                    zoomingTarget4 = new ZoomingTarget4(getContext(), null);
                    zoomAnimation.setStartOffset(sfBusyIndicator.getDuration());
                    zoomingTarget4.startAnimation(zoomAnimation);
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
        canvas.drawCircle(cx, cy, viewBoxWidth / 12, p);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(viewBoxWidth / 12);
        // This ring is drawn before setAlpha, so it keeps the color's own alpha.
        canvas.drawCircle(cx, cy, (viewBoxWidth / 4) - (viewBoxWidth / 14), p);
        p.setAlpha(100);
        // For viewBoxWidth 120 the faint ring's radius is 30 + 5 = 35.
        canvas.drawCircle(cx, cy, (viewBoxWidth / 4) + (viewBoxWidth / 24), p);
    }
}
