/*
 * Strokes the battery body and fills its cap, both placed relative to the view box centred in the
 * container. It starts no animation of its own and needs sfBusyIndicator set before it draws.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The still outline of the Battery animation: a stroked body round the four segments that
 * BatteryAnimate1 to BatteryAnimate4 fill, and a small cap on top.
 */
public class Battery extends View {
    SfBusyIndicator sfBusyIndicator;

    public Battery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int actualWidth = sfBusyIndicator.getViewBoxWidth();
        int actualHeight = sfBusyIndicator.getViewBoxHeight();
        int l = sfBusyIndicator.getWidth();
        int t = sfBusyIndicator.getHeight();
        // The same offsets as BatteryAnimate1, so the body lines up with the segments.
        int centreX = l / 2 - actualWidth / 2;
        int centreY = t / 2 - actualHeight / 2;
        Paint paint = new Paint();
        paint.setColor(sfBusyIndicator.getTextColor());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke thickness grows with the box: a width of 200 gives 6 pixels, and the +1 keeps at
        // least one pixel for boxes under 40 wide.
        paint.setStrokeWidth(actualWidth / 40 + 1);
        // The segments span x 3w/8 + 5 to 5w/8 and y h/8 to h - h/12; the body keeps a margin of
        // w/16 and h/24 round them.
        int bodyTop = actualHeight / 8 - actualHeight / 24 + centreY;
        // For a 200 by 240 box the body runs from x 62 to 137 and from y 20 to 230, before the
        // centring offsets are added.
        canvas.drawRect(actualWidth * 5 / 16 + centreX, bodyTop, actualWidth * 11 / 16 + centreX, actualHeight - actualHeight / 24 + centreY, paint);
        paint.setStyle(Paint.Style.FILL);
        // The cap is the middle eighth of the width (x 87 to 112 for width 200) and h/24 tall. It
        // sits directly on the body's top edge.
        canvas.drawRect(actualWidth * 7 / 16 + centreX, bodyTop - actualHeight / 24, actualWidth * 9 / 16 + centreX, bodyTop, paint);
    }
}
