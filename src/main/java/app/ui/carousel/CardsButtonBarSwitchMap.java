/*
 * Builds a lookup table from each ButtonBarShowMode constant's ordinal to a case number: Never
 * gives 1, WhileExpanded gives 2 and Always gives 3.
 */
package app.ui.carousel;

import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.ButtonBarShowMode;

public abstract class CardsButtonBarSwitchMap {
    /**
     * Indexed by ordinal, and sized to the enum's constant count; any slot not set below stays 0.
     */
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$sdk$ui$cardscarousel$ButtonBarShowMode;

    static {
        int[] showModeMap = new int[ButtonBarShowMode.values().length];
        // Each assignment has its own guard, so a constant absent from the enum at runtime only
        // leaves its slot at 0 and class setup still finishes.
        try {
            showModeMap[ButtonBarShowMode.Never.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            showModeMap[ButtonBarShowMode.WhileExpanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            showModeMap[ButtonBarShowMode.Always.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$sdk$ui$cardscarousel$ButtonBarShowMode = showModeMap;
    }
}
