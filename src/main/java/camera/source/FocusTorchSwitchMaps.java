/*
 * Builds, once at class load, five lookup tables that turn enum ordinals into small case numbers
 * for switches over the focus strategy, edge enhancement, noise reduction, macro autofocus mode
 * and torch state enums. Each table is sized to its enum's full constant count and filled only for
 * the listed constants, numbered from 1 in the order written, so every unlisted constant keeps 0.
 * The tables are independent of each other, so the order in which they are built does not matter.
 */
package camera.source;

import com.belritra.datacapture.core.internal.module.source.NativeEdgeEnhancement;
import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;
import com.belritra.datacapture.core.internal.module.source.NativeMacroAfMode;
import com.belritra.datacapture.core.internal.module.source.NativeNoiseReduction;
import com.belritra.datacapture.core.source.TorchState;

// Ordinal lookup tables used by enum switches.
public abstract class FocusTorchSwitchMaps {
    /**
     * Only FORCE_RETRIGGER (1) and RETRIGGER_UNTIL_SCAN (2) get numbers; other strategies, such as
     * the FORCE_CONTINUOUS returned by several device profiles, read 0.
     */
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeFocusStrategy;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction;
    /**
     * MACRO is 1 and MANUAL_THEN_CONTINUOUS is 2; any other macro mode reads 0.
     */
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeMacroAfMode;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$TorchState;

    static {
        int[] focusStrategies = new int[NativeFocusStrategy.values().length];
        // Catching NoSuchFieldError lets the table build even if a listed constant is absent from
        // the enum at run time; that slot then stays 0.
        try {
            focusStrategies[NativeFocusStrategy.FORCE_RETRIGGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            focusStrategies[NativeFocusStrategy.RETRIGGER_UNTIL_SCAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeFocusStrategy = focusStrategies;
        // Edge enhancement and noise reduction use the same numbering: OFF 1, FAST 2, HIGH_QUALITY
        // 3.
        int[] edgeEnhancements = new int[NativeEdgeEnhancement.values().length];
        try {
            edgeEnhancements[NativeEdgeEnhancement.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            edgeEnhancements[NativeEdgeEnhancement.FAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            edgeEnhancements[NativeEdgeEnhancement.HIGH_QUALITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement = edgeEnhancements;
        int[] noiseReductions = new int[NativeNoiseReduction.values().length];
        try {
            noiseReductions[NativeNoiseReduction.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            noiseReductions[NativeNoiseReduction.FAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            noiseReductions[NativeNoiseReduction.HIGH_QUALITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction = noiseReductions;
        int[] macroAfModes = new int[NativeMacroAfMode.values().length];
        try {
            macroAfModes[NativeMacroAfMode.MACRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            macroAfModes[NativeMacroAfMode.MANUAL_THEN_CONTINUOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeMacroAfMode = macroAfModes;
        // Example: the slot for TorchState.AUTO holds 3, so a switch reading this table lands on
        // its third case.
        int[] torchStates = new int[TorchState.values().length];
        try {
            torchStates[TorchState.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            torchStates[TorchState.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            torchStates[TorchState.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$source$TorchState = torchStates;
    }
}
