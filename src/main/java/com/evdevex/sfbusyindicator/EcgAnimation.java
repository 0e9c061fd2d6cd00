/*
 * Animates the ECG trace by scaling this view horizontally from zero to full width, so the trace
 * appears to be drawn from left to right. The trace itself comes from EcgLine.drawTrace; this view
 * adds only colour and motion. It needs sfBusyIndicator set before it draws or animates.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * The heartbeat trace in the text colour, revealed from the view box's left edge to its right
 * once per duration, over EcgLine's still trace.
 */
public class EcgAnimation extends View {
    SfBusyIndicator sfBusyIndicator;

    public EcgAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            // Pivots on the box's left edge, so the trace grows from there. The edge moves with
            // the container's width, which RefreshValues passes on after each layout.
            int left = sfBusyIndicator.getWidth() / 2 - sfBusyIndicator.getViewBoxWidth() / 2;
            // X scales from 0 to 1 while Y stays at 1, so only the horizontal extent grows; the y
            // pivot has no effect because y never scales.
            ScaleAnimation ecgAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.ABSOLUTE, left, Animation.ABSOLUTE, 0);
            ecgAnimation.setInterpolator(new LinearInterpolator());
            ecgAnimation.setDuration(sfBusyIndicator.getDuration());
            // No repeat mode is set, so each cycle restarts from zero width rather than shrinking
            // back.
            ecgAnimation.setRepeatCount(Animation.INFINITE);
            startAnimation(ecgAnimation);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        EcgLine.drawTrace(canvas, sfBusyIndicator, sfBusyIndicator.getTextColor());
    }
}
