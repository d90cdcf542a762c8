/*
 * Builds a lookup from FontType ordinals to case numbers 1 to 4 for the four listed constants; any
 * other constant stays at 0.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components;

// Maps FontType ordinals to switch case numbers.
public abstract class FontTypeSwitchMap {
    public static final int[] $SwitchMap$com$boots$flagship$android$app$prodermskinscan$ui$components$FontType;

    static {
        int[] is = new int[FontType.values().length];
        // A NoSuchFieldError for a missing constant is ignored, leaving that slot 0 instead of
        // breaking class initialisation.
        try {
            is[FontType.BootsSharpBold.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontType.BootsSharpRegular.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontType.RobotRegular.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontType.RobotoMedium.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$boots$flagship$android$app$prodermskinscan$ui$components$FontType = is;
    }
}
