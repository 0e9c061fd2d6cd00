/*
 * Strokes one circle centred in the container, sized from the view box width, as a frame for the
 * ECG trace. It starts no animation of its own and needs sfBusyIndicator set before drawing.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The still ring of radius width/2 round the ECG trace, in the text colour.
 */
public class EcgCircle extends View {
    SfBusyIndicator sfBusyIndicator;

    public EcgCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = sfBusyIndicator.getViewBoxWidth();
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Uses the same stroke rule as the trace: width 200 gives 11 pixels, and the +1 keeps the
        // ring visible when width/20 is 0.
        paint.setStrokeWidth(width / 20 + 1);
        canvas.drawCircle(sfBusyIndicator.getWidth() / 2, sfBusyIndicator.getHeight() / 2, width / 2, paint);
    }
}
