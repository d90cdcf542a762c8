/*
 * Builds at class load a table from ScoreType ordinals to case numbers, with NUMBER_RANGE as 1 and
 * every other constant left at 0.
 */
package com.urbanairship.android.layout.view;

import com.urbanairship.android.layout.property.ScoreType;

// Ordinal lookup table for switch statements over ScoreType.
public abstract class ScoreTypeSwitchMap {
    public static final int[] $SwitchMap$com$urbanairship$android$layout$property$ScoreType;

    static {
        int[] iArr = new int[ScoreType.values().length];
        // If NUMBER_RANGE is missing at run time, the whole table stays zero.
        try {
            iArr[ScoreType.NUMBER_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$urbanairship$android$layout$property$ScoreType = iArr;
    }
}
