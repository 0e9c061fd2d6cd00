/*
 * Draws a small square left of the indicator's middle and, once sfBusyIndicator is set, slides it
 * sideways and back with a reversing translate. The square's size and colour scale with the view
 * box width, but the slide distance is a fixed 80 px. When both passes end, the same animation
 * object gets a one-duration offset and is started on a newly built HorizontalPulsingRight, whose
 * own listener does the mirror step. onDraw reads sfBusyIndicator with no null check, so it must
 * be set before drawing.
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

/**
 * Left square of the pulsing indicator; it slides 80 px left once the 200 ms delay passes, and
 * back after the delay again.
 */
public class HorizontalPulsingLeft extends View
{
    TranslateAnimation pulsinganimation;
    HorizontalPulsingRight horizontalPulsingRight;
    SfBusyIndicator sfBusyIndicator;

    public HorizontalPulsingLeft(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        RefreshAnimation();
    }

    protected void RefreshAnimation()
    {
        if (sfBusyIndicator != null)
        {
            // X moves from 0 to -80 px, so the slide does not scale with the view box size.
            pulsinganimation = new TranslateAnimation(0, -80, 0, 0);
            pulsinganimation.setInterpolator(new LinearInterpolator());
            pulsinganimation.setDuration(sfBusyIndicator.getDuration());
            pulsinganimation.setStartOffset(200);
            // REVERSE with one repeat makes the square go out over one duration and come back over
            // a second, ending where it started.
            pulsinganimation.setRepeatMode(Animation.REVERSE);
            pulsinganimation.setRepeatCount(1);
            startAnimation(pulsinganimation);

            pulsinganimation.setAnimationListener(new Animation.AnimationListener()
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
                    horizontalPulsingRight = new HorizontalPulsingRight(getContext(), null);
                    // The animation object is shared, not copied, so this new offset also applies
                    // if the animation is run again on this view.
                    pulsinganimation.setStartOffset(sfBusyIndicator.getDuration());
                    horizontalPulsingRight.startAnimation(pulsinganimation);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int spinningRectangleWidth = sfBusyIndicator.getViewBoxWidth();
        int canvasWidth = sfBusyIndicator.getWidth();
        int canvasHeight = sfBusyIndicator.getHeight();
        // The square's side is a tenth of the view box width; with w = 100 it is 10 px.
        int rectangleWidth = spinningRectangleWidth / 10;
        int horizontalCenter = (canvasWidth / 2) - (spinningRectangleWidth / 2);
        int verticalCenter = canvasHeight / 2;

        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // With w = 100 the square covers x offsets 30..40 from the region's left edge and y from
        // verticalCenter - 5 to + 5; the right square sits at 60..70, leaving a 20 px gap between
        // the two.
        canvas.drawRect(horizontalCenter + (rectangleWidth * 3), verticalCenter - (rectangleWidth / 2), horizontalCenter + (rectangleWidth * 4), verticalCenter + (rectangleWidth / 2), paint);
    }
}
