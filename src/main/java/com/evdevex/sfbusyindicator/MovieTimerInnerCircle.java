/*
 * Draws a full ring with an arc laid over it that grows clockwise from the top in 10-degree steps,
 * driven by a Handler runnable rather than a View animation. Each lap flips swap, which exchanges
 * the ring and arc colours between the indicator's text and secondary colours. Geometry, colours
 * and step delay come from sfBusyIndicator; onDraw skips drawing while it is null, but the
 * runnable calls getDuration on every step. Stepping is posted from the constructor, restarted on
 * attach and cancelled on detach.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class MovieTimerInnerCircle extends View
{
    /**
     * Created with no arguments, so it runs posts on the thread that built the view, one step per
     * post.
     */
    Handler handler;
    Paint paint;
    boolean swap;
    boolean drawing;
    /**
     * Arc angle in degrees, which onDraw passes straight to drawArc.
     */
    float sweep;
    SfBusyIndicator sfBusyIndicator;

    public MovieTimerInnerCircle(Context context, AttributeSet attributeSet)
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
     * Field initialisers run before the constructor body, so runnable already exists when the
     * constructor calls startAnimation.
     */
    Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            sweep = sweep + 10;
            // Sweep goes 10, 20, ..., 360 and each value is drawn; only the step that reaches 370
            // wraps it to 0 and flips swap, so one lap takes 37 posts.
            if (sweep > 360)
            {
                // swap color
                if (sweep >= 360)
                {
                    swap = !swap;
                    sweep = 0;
                    invalidate();
                    // The delay is a fortieth of the duration; with a duration of 1000 each step
                    // waits 25 ms, so a 37-step lap takes about 925 ms.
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
            // This is the top of a view box of height rectangleHeight centred vertically, not the
            // centre itself.
            int verticalCenter = (canvasHeight / 2) - (rectangleHeight / 2);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(10);
            // When swap is true the ring uses the text colour and the arc the secondary colour;
            // otherwise they trade. MovieTimerOuterCircle uses the opposite pairing.
            if (swap)
            {
                paint.setColor(sfBusyIndicator.getTextColor());
                // The radius is inset 20 px from half the width, which keeps this ring inside the
                // outer circle's ring of radius w/2.
                canvas.drawCircle(horizontalCenter + (spinningRectangleWidth / 2), (canvasHeight / 2), (spinningRectangleWidth / 2) - 20, paint);
                paint.setColor(sfBusyIndicator.getSecondaryColor());
            }
            else
            {
                paint.setColor(sfBusyIndicator.getSecondaryColor());
                canvas.drawCircle(horizontalCenter + (spinningRectangleWidth / 2), (canvasHeight / 2), (spinningRectangleWidth / 2) - 20, paint);
                paint.setColor(sfBusyIndicator.getTextColor());
            }
            // The top works out to canvasHeight / 2 - w / 2 + 20; if the view box height equals w,
            // then with w = 200 on a 400 x 400 indicator the rect is 120..280 on both axes,
            // matching the ring of radius 80 centred at (200, 200).
            RectF shape = new RectF(horizontalCenter + 20, (verticalCenter + rectangleHeight / 2) - (spinningRectangleWidth / 2) + 20, horizontalCenter + spinningRectangleWidth - 20, verticalCenter + spinningRectangleWidth - 20);
            // Angle 270 points straight up because Android measures angles clockwise from three
            // o'clock; false draws only the stroked arc, with no lines to the centre.
            canvas.drawArc(shape, 270, sweep, false, paint);
        }
    }

    public void startAnimation()
    {
        drawing = true;
        // Queues the first step with no delay; every later step is scheduled by the runnable
        // itself.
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
        // Without this removal the self-rescheduling runnable would keep posting steps after the
        // view leaves the window.
        handler.removeCallbacks(runnable);
    }
}
