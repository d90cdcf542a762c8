/*
 * Builds a table once, at class load, from each enum constant's ordinal to a case number from 1 to
 * 5, so that switches over the enum can branch on fixed ints.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

// Maps FontType ordinals to switch case indices.
public abstract class FontTypeOrdinalMap {
    public static final int[] $SwitchMap$com$boots$flagship$android$app$modernization$ui$components$FontType;

    static {
        // Sized to the number of constants. Any constant not assigned below keeps 0, which matches
        // none of the cases 1 to 5.
        int[] ordinals = new int[FontType.values().length];
        // Each lookup is guarded separately, so a constant missing at run time only leaves its own
        // slot at 0, and the other entries are still filled.
        try {
            ordinals[FontType.BootsSharpBold.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FontType.BootsSharpRegular.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FontType.RobotRegular.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FontType.RobotoMedium.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FontType.RobotoBold.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$boots$flagship$android$app$modernization$ui$components$FontType = ordinals;
    }
}
