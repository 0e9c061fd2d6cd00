/*
 * Draws the right-hand square of the pulsing pair and, once sfBusyIndicator is set, plays a
 * reversing slide to the right that starts one duration later than the left square's slide. Both
 * squares are sized from the view box width and coloured with the indicator's text colour. At the
 * end of the slide, the shared animation is given a one-duration offset and started on a newly
 * built HorizontalPulsingLeft. Drawing reads sfBusyIndicator unchecked, so it must be set first.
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
 * Right square of the pulsing indicator, mirroring HorizontalPulsingLeft: it slides 80 px right
 * and back.
 */
public class HorizontalPulsingRight extends View
{
    /**
     * Built in RefreshAnimation and passed to the next view in the chain, so it is shared rather
     * than owned by this view alone.
     */
    TranslateAnimation pulsinganimation;
    HorizontalPulsingLeft horizontalPulsingLeft;
    SfBusyIndicator sfBusyIndicator;

    public HorizontalPulsingRight(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        RefreshAnimation();
    }

    protected void RefreshAnimation()
    {
        if (sfBusyIndicator != null)
        {
            // A positive X of 80 px slides the square right, away from the left square, which
            // moves the same distance the other way.
            pulsinganimation = new TranslateAnimation(0, 80, 0, 0);
            pulsinganimation.setInterpolator(new LinearInterpolator());
            pulsinganimation.setDuration(sfBusyIndicator.getDuration());
            // With a duration of 500, the left square slides out over 200..700 ms and this one over
            // 700..1200 ms.
            pulsinganimation.setStartOffset(sfBusyIndicator.getDuration() + 200);
            // One reversed repeat brings the square back to where it was drawn, so each pulse
            // lasts two durations after the offset.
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
                    horizontalPulsingLeft = new HorizontalPulsingLeft(getContext(), null);
                    // Resetting the offset to one duration before starting on the new
                    // HorizontalPulsingLeft replaces the duration plus 200 ms set above.
                    pulsinganimation.setStartOffset(sfBusyIndicator.getDuration());
                    horizontalPulsingLeft.startAnimation(pulsinganimation);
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
        // One tenth of the view box width is used for both the square's side and its spacing, so
        // the layout keeps its proportions at any size.
        int rectangleWidth = spinningRectangleWidth / 10;
        int horizontalCenter = (canvasWidth / 2) - (spinningRectangleWidth / 2);
        int verticalCenter = canvasHeight / 2;

        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // With w = 100 the square spans x offsets 60..70, mirroring the left square's 30..40 about
        // the region's middle at 50.
        canvas.drawRect(horizontalCenter + (rectangleWidth * 6), verticalCenter - (rectangleWidth / 2), horizontalCenter + (rectangleWidth * 7), verticalCenter + (rectangleWidth / 2), paint);
    }
}
