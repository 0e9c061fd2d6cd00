/*
 * Paints a small still square at the container's centre, sized from the view box width. It starts
 * no animation of its own and needs sfBusyIndicator set before drawing.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The still square of the pulsing indicator, side width/10 in the secondary colour, centred on
 * the view box midway between HorizontalPulsingLeft and HorizontalPulsingRight.
 */
public class HorizontalPulsingBox extends View {
    SfBusyIndicator sfBusyIndicator;

    public HorizontalPulsingBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rectangleWidth = sfBusyIndicator.getViewBoxWidth() / 10;
        int horizontalCenter = sfBusyIndicator.getWidth() / 2;
        int verticalCenter = sfBusyIndicator.getHeight() / 2;
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getSecondaryColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Half-sides are truncated: width 205 gives a side of 20, drawn from centre - 10 to centre
        // + 10.
        canvas.drawRect(horizontalCenter - rectangleWidth / 2, verticalCenter - rectangleWidth / 2, horizontalCenter + rectangleWidth / 2, verticalCenter + rectangleWidth / 2, paint);
    }
}
