/*
 * Draws the title text in the container's coordinates, placed relative to the view box that the
 * animations use. Size, typeface, colour, placement and text all come from sfBusyIndicator, which
 * must be set before it draws.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.sfbusyindicator.enums.TitlePlacement;

/**
 * Draws sfBusyIndicator's title, centred horizontally, one line under the view box or just over
 * it, as getTitlePlacement says.
 */
public class Header extends View {
    SfBusyIndicator sfBusyIndicator;

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = sfBusyIndicator.getViewBoxHeight();
        int textSize = sfBusyIndicator.getTextSize();
        // top is the view box's upper edge. For a box 100 high in a 300-high container it is 100,
        // so a text size of 40 puts a Top baseline at 80 and a Bottom one at 240.
        int top = sfBusyIndicator.getHeight() / 2 - height / 2;
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        // A null typeface keeps the default one.
        paint.setTypeface(sfBusyIndicator.getFontface());
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is already in pixels. Bottom puts the baseline one text size under the
        // box; Top puts it half a text size over the box.
        int baseline = sfBusyIndicator.getTitlePlacement() == TitlePlacement.Top
                ? top - textSize / 2
                : top + height + textSize;
        // With centre alignment the x argument marks the middle of the text, so passing the
        // container's centre centres the title over the box.
        canvas.drawText(sfBusyIndicator.getTitle(), sfBusyIndicator.getWidth() / 2, baseline, paint);
    }
}
