/*
 * Holds a number and the MeasureUnit it is in, fixed by the constructor; no conversion between
 * units happens here.
 */
package com.belritra.datacapture.core.common.geometry;

/**
 * A length with its unit.
 */
public final class FloatWithUnit {
    private final float value;
    private final MeasureUnit unit;

    public FloatWithUnit(float value, MeasureUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public MeasureUnit getUnit() {
        return unit;
    }
}
