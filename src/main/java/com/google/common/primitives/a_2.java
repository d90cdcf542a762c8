package com.google.common.primitives;

/**
 * The check that AppUtils.nanSafeMax makes on each value: whether it is not a number.
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean n(double value) {
        return Double.isNaN(value);
    }
}
