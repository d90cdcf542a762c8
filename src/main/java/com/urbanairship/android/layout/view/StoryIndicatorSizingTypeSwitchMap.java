/*
 * Builds at class load a table from linear progress sizing type ordinals to case numbers, with
 * EQUAL as 1 and PAGE_DURATION as 2.
 */
package com.urbanairship.android.layout.view;

import com.urbanairship.android.layout.property.StoryIndicatorStyle$LinearProgress$SizingType;

// Ordinal lookup table for switch statements over the linear progress sizing type.
public abstract class StoryIndicatorSizingTypeSwitchMap {
    public static final int[] $SwitchMap$com$urbanairship$android$layout$property$StoryIndicatorStyle$LinearProgress$SizingType;

    static {
        // There is a slot for each constant, and any constant not assigned below keeps 0, so a
        // switch sends it to its default.
        int[] iArr = new int[StoryIndicatorStyle$LinearProgress$SizingType.values().length];
        // Separate try blocks keep one missing constant from blocking the other's entry.
        try {
            iArr[StoryIndicatorStyle$LinearProgress$SizingType.EQUAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StoryIndicatorStyle$LinearProgress$SizingType.PAGE_DURATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$urbanairship$android$layout$property$StoryIndicatorStyle$LinearProgress$SizingType = iArr;
    }
}
