/*
 * Paints one solid rectangle over its own bounds in the colour last set. Index and colour are set
 * from outside; setColor redraws at once, while setIndex only records the starting cell.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One cell of BoxAnimation's 3x3 grid. It fills the size BoxAnimation gives it with its colour.
 */
public class BoxView extends View {
    int index;
    /**
     * ARGB colour; until setColor is called it is 0, which Paint draws as fully transparent.
     */
    int color;

    /**
     * boxAnimation is the grid that lays this cell out and moves it.
     */
    public BoxView(Context context, BoxAnimation boxAnimation) {
        super(context);
    }

    /**
     * The cell this view starts in, 0 to 8, row by row.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setColor(int color) {
        this.color = color;
        // invalidate schedules onDraw, so the new colour shows without waiting for another layout.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
