/*
 * Builds the heartbeat path in drawTrace and strokes it here in the secondary colour. EcgAnimation
 * calls the same drawTrace, so both traces line up exactly. Every x position is a twentieth of the
 * view box width from its left edge. Every y offset is a fraction of the view box height from the
 * container's centre.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The still heartbeat trace of the ECG animation in the secondary colour. EcgAnimation draws the
 * same trace in the text colour over it.
 */
public class EcgLine extends View {
    SfBusyIndicator sfBusyIndicator;

    public EcgLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Strokes the heartbeat trace across the view box on its vertical centre: flat, a sharp peak
     * up and a dip down near the middle, then flat to the right edge.
     */
    static void drawTrace(Canvas canvas, SfBusyIndicator sfBusyIndicator, int color) {
        int width = sfBusyIndicator.getViewBoxWidth();
        int height = sfBusyIndicator.getViewBoxHeight();
        int left = sfBusyIndicator.getWidth() / 2 - width / 2;
        int centreY = sfBusyIndicator.getHeight() / 2;
        Path trace = new Path();
        trace.moveTo(left, centreY);
        trace.lineTo(left + width * 7 / 20, centreY);
        // For a 200 by 100 box the peak is at x left + 90, 40 pixels above centre, and the dip is
        // at left + 110, 30 pixels below it.
        trace.lineTo(left + width * 9 / 20, centreY - height * 2 / 5);
        trace.lineTo(left + width * 11 / 20, centreY + height * 3 / 10);
        trace.lineTo(left + width * 13 / 20, centreY);
        // The last segment ends exactly at the box's right edge, left + width.
        trace.lineTo(left + width, centreY);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 20 + 1);
        canvas.drawPath(trace, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrace(canvas, sfBusyIndicator, sfBusyIndicator.getSecondaryColor());
    }
}
