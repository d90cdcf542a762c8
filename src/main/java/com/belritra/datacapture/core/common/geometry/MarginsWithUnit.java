/*
 * Four lengths, one per side, each with its own unit, so sides may mix pixels, dips and fractions.
 */
package com.belritra.datacapture.core.common.geometry;

/**
 * Margins on the four sides of an area.
 */
public final class MarginsWithUnit {
    private final FloatWithUnit left;
    private final FloatWithUnit top;
    private final FloatWithUnit right;
    private final FloatWithUnit bottom;

    /**
     * Sides come in left, top, right, bottom order; swapped arguments still compile, since all
     * share one type.
     */
    public MarginsWithUnit(FloatWithUnit left, FloatWithUnit top, FloatWithUnit right, FloatWithUnit bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public FloatWithUnit getLeft() {
        return left;
    }

    public FloatWithUnit getTop() {
        return top;
    }

    public FloatWithUnit getRight() {
        return right;
    }

    public FloatWithUnit getBottom() {
        return bottom;
    }
}
