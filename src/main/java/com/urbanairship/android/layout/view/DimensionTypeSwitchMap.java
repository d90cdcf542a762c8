/*
 * Builds, once at class load, a table that turns each Size$DimensionType ordinal into a small case
 * number: AUTO becomes 1, ABSOLUTE 2 and PERCENT 3.
 */
package com.urbanairship.android.layout.view;

import com.urbanairship.android.layout.property.Size$DimensionType;

// Ordinal lookup table for switch statements over Size.DimensionType.
public abstract class DimensionTypeSwitchMap {
    public static final int[] $SwitchMap$com$urbanairship$android$layout$property$Size$DimensionType;

    static {
        // Sized by values().length so each constant has a slot, and any constant not assigned
        // below keeps 0, which matches no case.
        int[] iArr = new int[Size$DimensionType.values().length];
        // Each assignment has its own try so that a constant missing at run time raises
        // NoSuchFieldError, leaves just its slot at 0, and lets the rest fill.
        try {
            iArr[Size$DimensionType.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Size$DimensionType.ABSOLUTE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Size$DimensionType.PERCENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$urbanairship$android$layout$property$Size$DimensionType = iArr;
    }
}
