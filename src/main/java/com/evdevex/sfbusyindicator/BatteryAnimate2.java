/*
 * Draws the two lowest bars of the stack in the indicator's text colour, centred on its view box,
 * and fades them in together. RefreshAnimation starts the fade after a two-duration delay, one
 * duration later than BatteryAnimate1's, so the stack appears to grow. When the fade ends, the
 * same animation object is started on a new BatteryAnimate3.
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

public class BatteryAnimate2 extends View {
    BatteryAnimate3 batteryAnimate3;

    public BatteryAnimate2(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    SfBusyIndicator sfBusyIndicator;
    AlphaAnimation batteryanimation;

    protected void RefreshAnimation() {
        // Does nothing until sfBusyIndicator is set; the constructor's call runs while it is still
        // null.
        if (sfBusyIndicator != null) {
            batteryanimation = new AlphaAnimation(0, 1);
            batteryanimation.setInterpolator(new LinearInterpolator());
            batteryanimation.setDuration(sfBusyIndicator.getDuration());
            batteryanimation.setStartOffset(sfBusyIndicator.getDuration() * 2);
            BatteryAnimate2.this.startAnimation(batteryanimation);

            batteryanimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    batteryAnimate3 = new BatteryAnimate3(getContext(), null);
                    // Every hand-off in the chain uses four durations, the same offset that
                    // BatteryAnimate4 starts with.
                    batteryanimation.setStartOffset(sfBusyIndicator.getDuration() * 4);
                    batteryAnimate3.startAnimation(batteryanimation);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read without a null check, so sfBusyIndicator must be set before this view is drawn.
        int actualWidth = sfBusyIndicator.getViewBoxWidth();
        int actualHeight = sfBusyIndicator.getViewBoxHeight();
        int l = sfBusyIndicator.getWidth();
        int t = sfBusyIndicator.getHeight();
        int centreX = l / 2 - actualWidth / 2;
        int centreY = t / 2 - actualHeight / 2;
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(5 + actualWidth / 8 * 3 + centreX, actualHeight / 8 + actualHeight * 5 / 8 + centreY, actualWidth / 8 * 5 + centreX, actualHeight - actualHeight / 12 + centreY,
                paint);

        // Second bar, directly above the first. For a 96-high box, top = 4 + 48 = 52 and bottom =
        // 60 + 8 = 68, which leaves a 4-pixel gap above the first bar's top at 72.
        canvas.drawRect(5 + actualWidth / 8 * 3 + centreX,actualHeight/24+actualHeight*4/8+centreY , actualWidth / 8 * 5 + centreX, actualHeight * 5 / 8 + actualHeight / 12 + centreY,paint);
    }
}
