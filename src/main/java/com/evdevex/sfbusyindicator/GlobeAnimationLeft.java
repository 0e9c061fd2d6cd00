/*
 * Draws the left dot with GlobeAnimationTop.drawDot in direction (-1, 0), so it sits width/2 left
 * of the container's centre. sfBusyIndicator must be set before it draws.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dot left of the globe. Globe drifts it leftward while it fades out.
 */
public class GlobeAnimationLeft extends View {
    SfBusyIndicator sfBusyIndicator;

    public GlobeAnimationLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        GlobeAnimationTop.drawDot(canvas, sfBusyIndicator, -1, 0);
    }
}
