/*
 * Builds a lookup from ProDermRowItems ordinals to case numbers 1 to 5 for FIND_OUT_MORE,
 * BOOK_A_CONSULTATION, ADD_MY_RESULTS, MY_RESULTS and UNIQUE_ID; unlisted constants stay 0. The
 * first two numbers match ProDermUiRowItemsSwitchMap, which covers only those two items.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.navigation;

import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermRowItems;

// Maps ProDermRowItems ordinals to switch case numbers.
public abstract class ProDermNavigationRowItemsSwitchMap {
    public static final int[] $SwitchMap$com$boots$flagship$android$app$prodermskinscan$ui$screen$ProDermRowItems;

    static {
        // Sized to the enum's constant count so every ordinal is a valid index.
        int[] is = new int[ProDermRowItems.values().length];
        // Each entry is guarded on its own, so one missing constant leaves only its own slot at 0.
        try {
            is[ProDermRowItems.FIND_OUT_MORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProDermRowItems.BOOK_A_CONSULTATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProDermRowItems.ADD_MY_RESULTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProDermRowItems.MY_RESULTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProDermRowItems.UNIQUE_ID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$boots$flagship$android$app$prodermskinscan$ui$screen$ProDermRowItems = is;
    }
}
