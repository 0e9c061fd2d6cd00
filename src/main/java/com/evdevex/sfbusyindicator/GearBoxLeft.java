/*
 * Draws a gear with GearBoxRight.drawGear in this view's own bounds and spins it anticlockwise,
 * opposite to GearBoxRight, so the two appear to mesh. It needs sfBusyIndicator set before
 * drawing; the colours come from that field, but the size comes from the view.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The smaller gear of the GearBox animation, the same gear as GearBoxRight's, turning
 * anticlockwise in the bounds its LinearLayout gives it.
 */
public class GearBoxLeft extends View {
    SfBusyIndicator sfBusyIndicator;

    public GearBoxLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshAnimation();
    }

    protected void RefreshAnimation() {
        if (sfBusyIndicator != null) {
            SingleCircleAnimation.spin(this, -360, sfBusyIndicator.getDuration());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        GearBoxRight.drawGear(this, canvas, sfBusyIndicator);
    }
}
