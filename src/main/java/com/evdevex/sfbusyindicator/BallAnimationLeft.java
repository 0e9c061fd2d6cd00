/*
 * Draws the left ball of the two-ball animation and holds the drawing and movement helpers that
 * BallAnimationRight reuses with quarter 3. Both helpers read the view box width, the duration and
 * the colours from the sfBusyIndicator field. That field must be set before the view draws.
 * RefreshAnimation starts the back-and-forth translation once the field is non-null.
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
 * Left ball of the Ball animation, in the text colour a quarter into the view box. It moves half
 * the box to the right and back, so it swaps places with BallAnimationRight.
 */
public class BallAnimationLeft extends View {
    /**
     * Supplies sizes, colours and duration; onDraw uses it without a null check, so it must be
     * assigned before the first draw.
     */
    SfBusyIndicator sfBusyIndicator;

    public BallAnimationLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sfBusyIndicator is still null here, so nothing starts until it is set and this runs
        // again.
        RefreshAnimation();
    }

    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            moveBall(this, sfBusyIndicator, 1);
        }
    }

    /**
     * Moves the ball half the view box towards the other ball and back, one way per duration,
     * without end. quarter is where the ball sits: 1 moves right, 3 moves left.
     */
    static void moveBall(View ball, SfBusyIndicator sfBusyIndicator, int quarter) {
        int width = sfBusyIndicator.getViewBoxWidth();
        // The x offset is (2 - quarter) * width / 2. For a box 200 wide, quarter 1 gives +100 and
        // quarter 3 gives -100, so each ball ends where the other began.
        TranslateAnimation ballAnimation = new TranslateAnimation(0, (2 - quarter) * width / 2, 0, 0);
        ballAnimation.setInterpolator(new LinearInterpolator());
        ballAnimation.setDuration(sfBusyIndicator.getDuration());
        // REVERSE with INFINITE repeats plays every other pass backwards, so the ball travels back
        // over a second duration instead of jumping to its start.
        ballAnimation.setRepeatMode(Animation.REVERSE);
        ballAnimation.setRepeatCount(Animation.INFINITE);
        ball.startAnimation(ballAnimation);
    }

    /**
     * Draws a ball of radius width/8 the given number of quarters into the view box, on its
     * vertical centre.
     */
    static void drawBall(Canvas canvas, SfBusyIndicator sfBusyIndicator, int quarter, int color) {
        int width = sfBusyIndicator.getViewBoxWidth();
        // left is the view box's left edge, with the box centred in the container.
        int left = sfBusyIndicator.getWidth() / 2 - width / 2;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // With width 200 and quarter 1 the centre is left + 50 and the radius 25, so the ball
        // spans left + 25 to left + 75.
        canvas.drawCircle(left + width * quarter / 4, sfBusyIndicator.getHeight() / 2, width / 8, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBall(canvas, sfBusyIndicator, 1, sfBusyIndicator.getTextColor());
    }
}
