/*
 * Only two placements exist; setTitlePlacement takes one of them.
 */
package com.evdevex.sfbusyindicator.enums;

/**
 * Where the Header draws the title: just over the view box, or one line under it.
 */
public enum TitlePlacement {
    Top,
    Bottom
}
