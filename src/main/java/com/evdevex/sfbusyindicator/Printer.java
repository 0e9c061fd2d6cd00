/*
 * Fills a full-width band across the middle of the view box as the printer body. It starts no
 * animation of its own and needs sfBusyIndicator set before drawing.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The printer body, the full view box wide, in the text colour. It is added last, so it covers the
 * part of each sheet that is inside it.
 */
public class Printer extends View {
    SfBusyIndicator sfBusyIndicator;

    public Printer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = sfBusyIndicator.getViewBoxWidth();
        int height = sfBusyIndicator.getViewBoxHeight();
        int left = sfBusyIndicator.getWidth() / 2 - width / 2;
        int top = sfBusyIndicator.getHeight() / 2 - height / 2;
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The band spans 7/20 to 7/10 of the box height: for a box 200 high, from top + 70 to top
        // + 140.
        canvas.drawRect(left, top + height * 7 / 20, left + width, top + height * 7 / 10, paint);
    }
}
