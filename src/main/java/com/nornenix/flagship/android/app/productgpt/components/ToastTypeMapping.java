/*
 * Maps ToastType constants to the case numbers used by switch statements over that enum.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import com.nornenix.flagship.android.app.productgpt.data.model.ToastType;

// Ordinal lookup table for switches over ToastType.
public abstract class ToastTypeMapping {
    /**
     * Indexed by ordinal: SUCCESS maps to 1, ERROR maps to 2, and any other constant stays 0.
     */
    public static final int[] $SwitchMap$com$boots$flagship$android$app$productgpt$data$model$ToastType;

    static {
        int[] mapping = new int[ToastType.values().length];
        // A NoSuchFieldError here means the enum at run time lacks that constant. It is caught so
        // the table is still built, with that entry left at 0.
        try {
            mapping[ToastType.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToastType.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$boots$flagship$android$app$productgpt$data$model$ToastType = mapping;
    }
}
