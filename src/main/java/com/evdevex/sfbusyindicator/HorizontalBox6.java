/*
 * Draws the middle square of a row of three, between HorizontalBox5 and HorizontalBox7, and lifts
 * it by w/8 once 3.5 animation durations have passed. All sizes, the colour and the timing are
 * read from sfBusyIndicator, which must be set before RefreshIndicator or onDraw use it. When the
 * lift ends, the shared TranslateAnimation gets a three-duration offset and is started on a newly
 * built HorizontalBox7.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class HorizontalBox6 extends View
{
    TranslateAnimation rectangleanimation;
    HorizontalBox7 horizontalBox7;
    SfBusyIndicator sfBusyIndicator;

    public HorizontalBox6(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        RefreshIndicator();
    }

    public void RefreshIndicator()
    {
        if (sfBusyIndicator != null)
        {
            // The rise is w/8, the same as the square's side, so the box moves up by exactly its
            // own height.
            int rectangleHeight = sfBusyIndicator.getViewBoxWidth() / 8;
            rectangleanimation = new TranslateAnimation(0, 0, 0, -rectangleHeight);
            rectangleanimation.setInterpolator(new LinearInterpolator());
            rectangleanimation.setDuration(sfBusyIndicator.getDuration());
            // Multiplying by 3.5 gives a double, so the result is cast to long; with a duration of
            // 400 this box waits 1400 ms, 200 ms after HorizontalBox5 and 200 ms before
            // HorizontalBox7.
            rectangleanimation.setStartOffset((long) (sfBusyIndicator.getDuration() * 3.5));
            startAnimation(rectangleanimation);

            rectangleanimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    horizontalBox7 = new HorizontalBox7(getContext(), null);
                    // The offset drops from the 3.5 durations used above to three before the
                    // animation moves on to the new HorizontalBox7.
                    rectangleanimation.setStartOffset(sfBusyIndicator.getDuration() * 3);
                    horizontalBox7.startAnimation(rectangleanimation);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int spinningRectangleWidth = sfBusyIndicator.getViewBoxWidth();
        int rectangleHeight = sfBusyIndicator.getViewBoxHeight();
        int canvasWidth = sfBusyIndicator.getWidth();
        int canvasHeight = sfBusyIndicator.getHeight();
        // This is the left edge of the centred w-wide region, not its centre.
        int horizontalCenter = (canvasWidth / 2) - (spinningRectangleWidth / 2);
        int verticalCenter = canvasHeight / 2;

        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // (w / 48) * 5 is the gap for this box; with w = 96 it is 10, two more than
        // HorizontalBox5's margin of 8, which leaves a 2 px space between the two squares.
        int margin = (spinningRectangleWidth / 48) * 5;
        // With w = 96 the square covers x offsets 70..82 and y from verticalCenter - 6 to + 6.
        canvas.drawRect(horizontalCenter + ((spinningRectangleWidth / 8) * 5) + margin, verticalCenter - (spinningRectangleWidth / 16), horizontalCenter + ((spinningRectangleWidth / 4) * 3) + margin, verticalCenter + (spinningRectangleWidth / 16), paint);
    }
}
