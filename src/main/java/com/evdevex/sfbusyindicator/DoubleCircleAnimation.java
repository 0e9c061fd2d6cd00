/*
 * Draws a smaller copy of the single-circle ring with SingleCircleAnimation's shared helpers and
 * spins it the opposite way. The sfBusyIndicator field must be set before drawing, and before
 * RefreshAnimation can start the spin.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Inner ring of the DoubleCircle animation: SingleCircleAnimation's ring at half the radius,
 * turning anticlockwise over it.
 */
public class DoubleCircleAnimation extends View {
    SfBusyIndicator sfBusyIndicator;

    public DoubleCircleAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            SingleCircleAnimation.spin(this, -360, sfBusyIndicator.getDuration());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = sfBusyIndicator.getViewBoxWidth();
        // The radius is half the outer ring's: width 200 gives (100 - 20) / 2 = 40, against the
        // outer ring's 80.
        SingleCircleAnimation.drawRing(canvas, sfBusyIndicator, (width / 2 - width / 10) / 2);
    }
}
