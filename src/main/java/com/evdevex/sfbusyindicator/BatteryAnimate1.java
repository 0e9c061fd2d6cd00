/*
 * Draws one filled rectangle in the indicator's text colour, centred on the indicator's view box,
 * and fades it in: the bottom bar of the four-bar stack that BatteryAnimate4 draws in full.
 * RefreshAnimation runs a linear fade from transparent to opaque over one duration after a
 * one-duration delay, and when the fade ends it hands the same animation to a new BatteryAnimate2.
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

public class BatteryAnimate1 extends View {
    BatteryAnimate2 batteryAnimate2;

    public BatteryAnimate1(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    SfBusyIndicator sfBusyIndicator;
    AlphaAnimation batteryanimation;

    protected void RefreshAnimation() {
        // The field is still null when the constructor calls this, so that call starts nothing;
        // the fade runs only when this is called after sfBusyIndicator is set.
        if (sfBusyIndicator != null) {
            batteryanimation = new AlphaAnimation(0, 1);
            batteryanimation.setInterpolator(new LinearInterpolator());
            batteryanimation.setDuration(sfBusyIndicator.getDuration());
            batteryanimation.setStartOffset(sfBusyIndicator.getDuration());
            BatteryAnimate1.this.startAnimation(batteryanimation);

            batteryanimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    batteryAnimate2 = new BatteryAnimate2(getContext(), null);
                    // Reuses this AlphaAnimation, and so this listener, with a four-duration
                    // offset.
                    batteryanimation.setStartOffset(sfBusyIndicator.getDuration() * 4);
                    batteryAnimate2.startAnimation(batteryanimation);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int actualWidth = sfBusyIndicator.getViewBoxWidth();
        int actualHeight = sfBusyIndicator.getViewBoxHeight();
        int l = sfBusyIndicator.getWidth();
        int t = sfBusyIndicator.getHeight();
        // Centres the view box in the indicator: a 200-wide indicator with a 96-wide box gives 100
        // − 48 = 52.
        int centreX = l / 2 - actualWidth / 2;
        int centreY = t / 2 - actualHeight / 2;
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // For a 96×96 box, integer maths gives x 41..60 and y 72..88, before the centring shift.
        canvas.drawRect(5 + actualWidth / 8 * 3 + centreX,actualHeight/8+actualHeight*5/8+centreY , actualWidth / 8 * 5 + centreX, actualHeight - actualHeight / 12 + centreY,paint);
    }
}
