package com.google.zxing.oned.rss.expanded.decoders;

/**
 * One dimension of a layout size: its kind (a Size.DimensionType, or a
 * ConstrainedSize.ConstrainedDimensionType for a minimum or maximum) and its value, a share of the
 * parent for a percent dimension or dp for an absolute one. AppUtils.resolveSize and
 * MultiTaskHandler.constrainSize read it.
 */
public class f {
    private final float value;
    public final Object b;

    public f(Object type, float value) {
        this.b = type;
        this.value = value;
    }

    /** The value as a share of the parent (0.5 is half). */
    public float a() {
        return value;
    }

    /** The value in dp. */
    public int b() {
        return (int) value;
    }
}
