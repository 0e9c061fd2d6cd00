/*
 * Draws the three lowest bars of the stack in the indicator's text colour and fades them in after
 * three durations, between BatteryAnimate2 and BatteryAnimate4 in the stagger. The fade is a
 * linear AlphaAnimation from 0 to 1 lasting one duration. When it finishes, its listener creates a
 * BatteryAnimate4 and starts the same animation on it with a four-duration offset. Sizes come from
 * sfBusyIndicator: the view box sets the bar sizes and the indicator's own size sets the centring
 * offset.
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

public class BatteryAnimate3 extends View {
    BatteryAnimate4 batteryAnimate4;

    public BatteryAnimate3(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    SfBusyIndicator sfBusyIndicator;
    AlphaAnimation batteryanimation;

    protected void RefreshAnimation() {
        // Skipped while sfBusyIndicator is null, which is the case during construction.
        if (sfBusyIndicator != null) {
            batteryanimation = new AlphaAnimation(0, 1);
            batteryanimation.setInterpolator(new LinearInterpolator());
            batteryanimation.setDuration(sfBusyIndicator.getDuration());
            // With a 400 ms duration, this view starts fading at 1200 ms and is opaque at 1600 ms.
            batteryanimation.setStartOffset(sfBusyIndicator.getDuration() * 3);
            BatteryAnimate3.this.startAnimation(batteryanimation);

            batteryanimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    batteryAnimate4 = new BatteryAnimate4(getContext(), null);
                    batteryanimation.setStartOffset(sfBusyIndicator.getDuration() * 4);
                    batteryAnimate4.startAnimation(batteryanimation);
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
        // Both halves are truncated separately, so a 201-wide indicator with a 96 box still gives
        // 100 − 48 = 52.
        int centreX = l / 2 - actualWidth / 2;
        int centreY = t / 2 - actualHeight / 2;
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(5 + actualWidth / 8 * 3 + centreX, actualHeight / 8 + actualHeight * 5 / 8 + centreY, actualWidth / 8 * 5 + centreX, actualHeight - actualHeight / 12 + centreY, paint);

        canvas.drawRect(5 + actualWidth / 8 * 3 + centreX, actualHeight / 24 + actualHeight * 4 / 8 + centreY, actualWidth / 8 * 5 + centreX, actualHeight * 5 / 8 + actualHeight / 12 + centreY,
                paint);
        // Third bar: for a 96-high box, top = 24 + 8 = 32 and bottom = 36 + 12 = 48, again 16 high
        // with a 4-pixel gap under it.
        canvas.drawRect(5 + actualWidth / 8 * 3 + centreX, actualHeight / 4 + actualHeight / 12 + centreY, actualWidth / 8 * 5 + centreX, actualHeight * 3 / 8 + actualHeight / 8 + centreY,
                paint);
    }
}
