/*
 * Draws the right-most square of the row at the far edge of the w-wide region and lifts it by w/8
 * after four animation durations, the last of the three staggered rises. Geometry, colour and
 * timing come from sfBusyIndicator, which must be set before RefreshIndicator or onDraw use it.
 * When the lift ends, the same animation is started on a newly built HorizontalBox1 with a
 * three-duration offset.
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

public class HorizontalBox7 extends View
{
    TranslateAnimation rectangleanimation;
    HorizontalBox1 horizontalBox1;
    SfBusyIndicator sfBusyIndicator;

    public HorizontalBox7(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        RefreshIndicator();
    }

    public void RefreshIndicator()
    {
        if (sfBusyIndicator != null)
        {
            // Lift distance of w/8, matching the square's side; with w = 96 it is 12 px.
            int rectangleHeight = sfBusyIndicator.getViewBoxWidth() / 8;
            rectangleanimation = new TranslateAnimation(0, 0, 0, -rectangleHeight);
            rectangleanimation.setInterpolator(new LinearInterpolator());
            rectangleanimation.setDuration(sfBusyIndicator.getDuration());
            // Four durations puts this rise half a duration after HorizontalBox6's 3.5; with a
            // duration of 400 it starts at 1600 ms.
            rectangleanimation.setStartOffset(sfBusyIndicator.getDuration() * 4);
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
                    // The chain continues to a new HorizontalBox1 built without attributes, and
                    // the shared animation is reused with its offset reset to three durations.
                    horizontalBox1 = new HorizontalBox1(getContext(), null);
                    rectangleanimation.setStartOffset(sfBusyIndicator.getDuration() * 3);
                    horizontalBox1.startAnimation(rectangleanimation);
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
        // Left edge of the centred w-wide region that all x positions are measured from.
        int horizontalCenter = (canvasWidth / 2) - (spinningRectangleWidth / 2);
        int verticalCenter = canvasHeight / 2;

        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // No margin is added here: the square fills the last w/8 of the region, x offsets 84..96
        // when w = 96, so its right edge lines up with the region's right edge.
        canvas.drawRect(horizontalCenter + (spinningRectangleWidth - (spinningRectangleWidth / 8)), verticalCenter - (spinningRectangleWidth / 16), horizontalCenter + spinningRectangleWidth, verticalCenter + (spinningRectangleWidth / 16), paint);
    }
}
