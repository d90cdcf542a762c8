/*
 * Builds once at class load a table mapping FrameSourceState ordinals to switch case numbers.
 */
package camera.source;

import com.belritra.datacapture.core.source.FrameSourceState;

// Ordinal lookup table used by enum switches.
public abstract class FrameSourceStateSwitchMaps {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState;

    static {
        // ON maps to 1 and STANDBY to 2; any other state keeps 0, as does a constant missing at
        // run time.
        int[] iArr = new int[FrameSourceState.values().length];
        try {
            iArr[FrameSourceState.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FrameSourceState.STANDBY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState = iArr;
    }
}
