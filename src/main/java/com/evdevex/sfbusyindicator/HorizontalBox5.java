/*
 * Draws one small filled square just right of the indicator's middle and, after waiting three
 * animation durations, lifts it by one eighth of the view box width. Size, position, colour and
 * timing all come from the shared SfBusyIndicator, which must be set before RefreshIndicator or
 * onDraw can use it. When the lift ends, the same animation object is started on a newly built
 * HorizontalBox6, so the lift is handed along a chain of boxes.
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

public class HorizontalBox5 extends View
{
    /**
     * Created in RefreshIndicator and shared with the next box in the chain, so changing its
     * settings affects every view it is started on.
     */
    TranslateAnimation rectangleanimation;
    HorizontalBox6 horizontalBox6;
    SfBusyIndicator sfBusyIndicator;
    
    public HorizontalBox5(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        RefreshIndicator();
    }

    public void RefreshIndicator()
    {
        if (sfBusyIndicator != null)
        {
            // The lift equals the box's own side of w/8; with a view box width of 96 the box rises
            // 12 px.
            int rectangleHeight = sfBusyIndicator.getViewBoxWidth() / 8;
            rectangleanimation = new TranslateAnimation(0, 0, 0, -rectangleHeight);
            rectangleanimation.setInterpolator(new LinearInterpolator());
            rectangleanimation.setDuration(sfBusyIndicator.getDuration());
            // Three durations of delay puts this rise half a duration before HorizontalBox6, which
            // waits 3.5, and a full duration before HorizontalBox7, which waits 4.
            rectangleanimation.setStartOffset(sfBusyIndicator.getDuration() * 3);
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
                    // The new HorizontalBox6 is built with no attributes, and the offset is set
                    // back to three durations before the shared animation starts on it.
                    horizontalBox6 = new HorizontalBox6(getContext(), null);
                    rectangleanimation.setStartOffset(sfBusyIndicator.getDuration() * 3);
                    horizontalBox6.startAnimation(rectangleanimation);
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
        // Despite its name this is the left edge of a w-wide region centred in the indicator;
        // every x coordinate below is an offset from it.
        int horizontalCenter = (canvasWidth / 2) - (spinningRectangleWidth / 2);
        int verticalCenter = canvasHeight / 2;

        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        int margin = (spinningRectangleWidth / 12);
        // With w = 96 the box spans x offsets 56..68 and y from verticalCenter - 6 to + 6;
        // HorizontalBox6 and HorizontalBox7 continue the row at 70..82 and 84..96.
        canvas.drawRect(horizontalCenter + (spinningRectangleWidth / 2) + margin, verticalCenter - (spinningRectangleWidth / 16), horizontalCenter + ((spinningRectangleWidth / 8) * 5) + margin, verticalCenter + (spinningRectangleWidth / 16), paint);
    }
}
