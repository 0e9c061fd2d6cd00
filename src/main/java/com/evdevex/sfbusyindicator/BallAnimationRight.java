/*
 * Reuses BallAnimationLeft's static drawBall and moveBall with quarter 3, so any change to their
 * geometry moves both balls together. sfBusyIndicator must be set before drawing, and
 * RefreshAnimation must run again after it is set to start the motion.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Right ball of the Ball animation, in the secondary colour three quarters into the view box. It
 * moves half the box to the left and back, mirroring BallAnimationLeft.
 */
public class BallAnimationRight extends View {
    SfBusyIndicator sfBusyIndicator;

    public BallAnimationRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            // Quarter 3 gives an offset of -width/2, which carries the ball to the first quarter.
            BallAnimationLeft.moveBall(this, sfBusyIndicator, 3);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BallAnimationLeft.drawBall(canvas, sfBusyIndicator, 3, sfBusyIndicator.getSecondaryColor());
    }
}
