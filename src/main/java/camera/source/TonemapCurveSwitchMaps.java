/*
 * Builds once at class load a table mapping NativeTonemapCurve ordinals to case numbers for
 * switches over tone-map curves.
 */
package camera.source;

import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve;

// Ordinal lookup table used by enum switches.
public abstract class TonemapCurveSwitchMaps {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeTonemapCurve;

    static {
        // LINEAR is 1, GAMMA22 2 and SRGB 3; other curves, or one missing at run time, keep 0.
        int[] iArr = new int[NativeTonemapCurve.values().length];
        try {
            iArr[NativeTonemapCurve.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NativeTonemapCurve.GAMMA22.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NativeTonemapCurve.SRGB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeTonemapCurve = iArr;
    }
}
