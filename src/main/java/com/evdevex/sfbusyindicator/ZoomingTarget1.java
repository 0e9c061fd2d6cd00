/*
 * Draws a small filled dot at the exact centre of the indicator and, once sfBusyIndicator is set,
 * fades it from transparent to opaque after a 200 ms delay. When the fade ends, the same
 * AlphaAnimation gets a one-duration offset and is started on a newly built ZoomingTarget2,
 * passing the fade along the chain. onDraw reads sfBusyIndicator without a null check, so it must
 * be set before drawing.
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

public class ZoomingTarget1 extends View
{
    AlphaAnimation zoomAnimation;
    ZoomingTarget2 zoomingTarget2;
    SfBusyIndicator sfBusyIndicator;

    public ZoomingTarget1(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        RefreshAnimation();
    }

    protected void RefreshAnimation()
    {
        if (sfBusyIndicator != null)
        {
            // Alpha goes from 0 to 1 with no fill-after set, so after the fade the view is drawn
            // at its own alpha again.
            zoomAnimation = new AlphaAnimation(0, 1);
            zoomAnimation.setInterpolator(new LinearInterpolator());
            zoomAnimation.setDuration(sfBusyIndicator.getDuration());
            zoomAnimation.setStartOffset(200);
            startAnimation(zoomAnimation);

            zoomAnimation.setAnimationListener(new Animation.AnimationListener()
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
                    zoomingTarget2 = new ZoomingTarget2(getContext(), null);
                    // The shared animation is changed in place, so the new one-duration offset
                    // replaces the 200 ms used for this view.
                    zoomAnimation.setStartOffset(sfBusyIndicator.getDuration());
                    zoomingTarget2.startAnimation(zoomAnimation);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int spinningCircleWidth = sfBusyIndicator.getViewBoxWidth();
        int canvasWidth = sfBusyIndicator.getWidth();
        int canvasHeight = sfBusyIndicator.getHeight();
        // Unlike the box and pulsing views, this is the true centre, canvasWidth / 2, not the left
        // edge of a view box region.
        int horizontalCenter = canvasWidth / 2;
        int verticalCenter = canvasHeight / 2;

        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // The radius is a twelfth of the view box width; with w = 120 the dot has a 10 px radius.
        canvas.drawCircle(horizontalCenter, verticalCenter, spinningCircleWidth / 12, paint);
    }
}
