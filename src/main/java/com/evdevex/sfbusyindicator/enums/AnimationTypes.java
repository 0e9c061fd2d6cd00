/*
 * Lists the animation kinds as plain constants with no fields or behaviour; their order fixes each
 * ordinal, with Ball as 0.
 */
package com.evdevex.sfbusyindicator.enums;

/**
 * The busy animations that SfBusyIndicator can show, one value for each set of views it builds.
 */
public enum AnimationTypes {
    Ball,
    Battery,
    Box,
    DoubleCircle,
    ECG,
    GearBox,
    Globe,
    HorizontalPulsingBox,
    MovieTimer,
    Print,
    Rectangle,
    RollingBall,
    SingleCircle,
    SlicedCircle,
    ZoomingTarget
}
