/*
 * Draws the outer ring of the timer at half the view box width, with an arc sweeping clockwise
 * from the top that a Handler runnable grows by 10 degrees per step. Each completed lap toggles
 * swap, which exchanges the ring and arc colours, using the opposite pairing to
 * MovieTimerInnerCircle. onDraw does nothing until sfBusyIndicator is set, while the runnable
 * reads its duration on each step. Stepping is posted from the constructor, reposted once on
 * attach and removed on detach.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class MovieTimerOuterCircle extends View
{
    Handler handler;
    Paint paint;
    boolean swap;
    boolean drawing;
    /**
     * Degrees of arc drawn, starting at 0 and wrapped back to 0 by the runnable after each lap.
     */
    float sweep;
    SfBusyIndicator sfBusyIndicator;

    public MovieTimerOuterCircle(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        handler = new Handler();
        paint = new Paint();
        swap = true;
        drawing = false;
        sweep = 0;
        startAnimation();
    }

    /**
     * Initialised as a field, so it is already set by the time the constructor body calls
     * startAnimation.
     */
    Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            sweep = sweep + 10;
            // Values up to 360 are drawn in turn; the step reaching 370 resets the sweep to 0 and
            // toggles swap, giving 37 posts per lap.
            if (sweep > 360)
            {
                // swap color
                if (sweep >= 360)
                {
                    swap = !swap;
                    sweep = 0;
                    invalidate();
                    // Each step waits a fortieth of the duration, for example 25 ms when the
                    // duration is 1000.
                    handler.postDelayed(this, sfBusyIndicator.getDuration() / 40);
                }
                else
                {
                    // break
                    drawing = false;
                    sweep = 0;
                }
            }
            else
            {
                invalidate();
                handler.postDelayed(this, sfBusyIndicator.getDuration() / 40);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (sfBusyIndicator != null)
        {
            super.onDraw(canvas);
            int spinningRectangleWidth = sfBusyIndicator.getViewBoxWidth();
            int rectangleHeight = sfBusyIndicator.getViewBoxHeight();
            int canvasWidth = sfBusyIndicator.getWidth();
            int canvasHeight = sfBusyIndicator.getHeight();
            int horizontalCenter = (canvasWidth / 2) - (spinningRectangleWidth / 2);
            int verticalCenter = (canvasHeight / 2) - (rectangleHeight / 2);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            // This stroke of 15 px is wider than the inner circle's 10 px.
            paint.setStrokeWidth(15);
            // A true swap gives a secondary-coloured ring with a text-coloured arc; false reverses
            // them.
            if (swap)
            {
                paint.setColor(sfBusyIndicator.getSecondaryColor());
                canvas.drawCircle(horizontalCenter + (spinningRectangleWidth / 2), (canvasHeight / 2), spinningRectangleWidth / 2, paint);
                paint.setColor(sfBusyIndicator.getTextColor());
            }
            else
            {
                paint.setColor(sfBusyIndicator.getTextColor());
                canvas.drawCircle(horizontalCenter + (spinningRectangleWidth / 2), (canvasHeight / 2), spinningRectangleWidth / 2, paint);
                paint.setColor(sfBusyIndicator.getSecondaryColor());
            }
            // The arc's bounds are the w x w view box itself; with w equal to the box height, w =
            // 200 and a 400 x 400 indicator, they span 100..300 on both axes, matching the ring of
            // radius 100 centred at (200, 200).
            RectF shape = new RectF(horizontalCenter, verticalCenter, horizontalCenter + spinningRectangleWidth, verticalCenter + spinningRectangleWidth);
            // Starts at 270 degrees, the top, and sweeps clockwise by sweep degrees as an open
            // stroke.
            canvas.drawArc(shape, 270, sweep, false, paint);
        }
    }

    public void startAnimation()
    {
        drawing = true;
        handler.post(runnable);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Posts the steps once, whether or not the constructor's post is still waiting.
        handler.removeCallbacks(runnable);
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops the loop of self-posted steps once the view is no longer in a window.
        handler.removeCallbacks(runnable);
    }
}
