/*
 * Draws a printed sheet in the lower half of the view box and translates it down from inside the
 * printer body, restarting each duration. At the start of a cycle the sheet spans 1/10 to 6/10 of
 * the box height; at rest it spans from 1/2 to the bottom. sfBusyIndicator must be set before
 * drawing, and before RefreshAnimation can start the motion.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * The printed sheet, in the secondary colour with lines of print in the text colour. It slides
 * down out of the printer once per duration; Printer, added after it, hides it while it is inside.
 */
public class PrinterAnimation extends View {
    SfBusyIndicator sfBusyIndicator;

    public PrinterAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            // Starts 0.4 of the box height higher, inside the printer, and ends at rest.
            TranslateAnimation printAnimation = new TranslateAnimation(0, 0, -sfBusyIndicator.getViewBoxHeight() * 2 / 5, 0);
            printAnimation.setInterpolator(new LinearInterpolator());
            printAnimation.setDuration(sfBusyIndicator.getDuration());
            // The default repeat mode restarts, so the sheet jumps back up each cycle rather than
            // sliding back.
            printAnimation.setRepeatCount(Animation.INFINITE);
            startAnimation(printAnimation);
        }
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
        canvas.drawRect(left + width / 4, top + height / 2, left + width * 3 / 4, top + height, paint);
        paint.setColor(sfBusyIndicator.getTextColor());
        // For a box 200 high the print lines are 6 pixels thick; the +1 keeps them visible on very
        // small boxes.
        paint.setStrokeWidth(height / 40 + 1);
        // Four lines of print, a tenth of the height apart.
        for (int line = 6; line <= 9; line++) {
            // The lines sit at 6/10 to 9/10 of the height and span 5/16 to 11/16 of the width. The
            // sheet spans 1/4 to 3/4, so each line keeps a margin of width/16 on both sides.
            canvas.drawLine(left + width * 5 / 16, top + height * line / 10, left + width * 11 / 16, top + height * line / 10, paint);
        }
    }
}
