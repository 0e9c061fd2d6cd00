/*
 * Draws the lower dot with GlobeAnimationTop.drawDot in direction (0, 1), so it sits width/2 below
 * the container's centre. sfBusyIndicator must be set before it draws.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dot below the globe. Globe drifts it downward while it fades out.
 */
public class GlobeAnimationBottom extends View {
    SfBusyIndicator sfBusyIndicator;

    public GlobeAnimationBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        GlobeAnimationTop.drawDot(canvas, sfBusyIndicator, 0, 1);
    }
}
