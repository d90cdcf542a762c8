/*
 * Builds a table indexed by SlideState ordinal for switching over slide states: EXPANDED maps to
 * 1, ANCHORED to 2, and any other constant stays 0.
 */
package com.calberel.android.cui.widget.parallax;

public abstract class SlideStateSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$calberel$android$cui$widget$parallax$ParallaxLayout$SlideState;

    static {
        int[] iArr = new int[ParallaxLayout.SlideState.values().length];
        $SwitchMap$com$calberel$android$cui$widget$parallax$ParallaxLayout$SlideState = iArr;
        // Each entry is guarded on its own, so a NoSuchFieldError leaves only that entry at 0.
        try {
            iArr[ParallaxLayout.SlideState.EXPANDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$calberel$android$cui$widget$parallax$ParallaxLayout$SlideState[ParallaxLayout.SlideState.ANCHORED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
