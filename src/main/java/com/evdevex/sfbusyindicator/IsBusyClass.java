/*
 * Has no fields or drawing code and only a Context constructor, so it can be created in code but
 * not inflated from XML.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.view.View;

/**
 * The view SfBusyIndicator shows while it is not busy. It draws nothing, so only the container's
 * white background shows.
 */
public class IsBusyClass extends View {

    public IsBusyClass(Context context) {
        super(context);
    }
}
