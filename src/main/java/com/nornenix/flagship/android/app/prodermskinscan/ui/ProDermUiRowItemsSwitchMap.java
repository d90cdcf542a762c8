/*
 * Builds a lookup from ProDermRowItems ordinals to case numbers: 1 for FIND_OUT_MORE and 2 for
 * BOOK_A_CONSULTATION. Every other constant maps to 0.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui;

import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermRowItems;

// Maps ProDermRowItems ordinals to switch case numbers.
public abstract class ProDermUiRowItemsSwitchMap {
    public static final int[] $SwitchMap$com$boots$flagship$android$app$prodermskinscan$ui$screen$ProDermRowItems;

    static {
        // Sized to the enum's constant count so every ordinal is a valid index.
        int[] is = new int[ProDermRowItems.values().length];
        // A NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            is[ProDermRowItems.FIND_OUT_MORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProDermRowItems.BOOK_A_CONSULTATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$boots$flagship$android$app$prodermskinscan$ui$screen$ProDermRowItems = is;
    }
}
