/*
 * Fills one still rectangle in the secondary colour above the printer body. It starts no animation
 * of its own and needs sfBusyIndicator set before drawing.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The blank sheet fed into the top of the printer, in the secondary colour.
 */
public class PrinterPaper extends View {
    SfBusyIndicator sfBusyIndicator;

    public PrinterPaper(Context context, AttributeSet attrs) {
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
        paint.setColor(sfBusyIndicator.getSecondaryColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The sheet covers the middle half of the box width and the top 2/5 of its height,
        // overlapping Printer's band, which starts at 7/20.
        canvas.drawRect(left + width / 4, top, left + width * 3 / 4, top + height * 2 / 5, paint);
    }
}
