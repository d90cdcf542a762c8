package com.belritra.datacapture.core.common.geometry;

/**
 * The unit of a {@link FloatWithUnit}: pixels, density-independent pixels or a fraction of a size.
 */
public enum MeasureUnit {
    PIXEL,
    DIP,
    FRACTION
}
