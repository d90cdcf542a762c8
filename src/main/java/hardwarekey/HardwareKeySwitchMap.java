/*
 * Maps HardwareKeyEvent ordinals to case numbers, with CLICK as 1 and any other event left at 0.
 */
package hardwarekey;

import com.belritra.datacapture.barcode.hardwarebutton.HardwareKeyEvent;

public abstract class HardwareKeySwitchMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$barcode$hardwarebutton$HardwareKeyEvent;

    static {
        int[] keyEventMap = new int[HardwareKeyEvent.values().length];
        // The guard keeps class setup going if CLICK is absent at runtime.
        try {
            keyEventMap[HardwareKeyEvent.CLICK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$barcode$hardwarebutton$HardwareKeyEvent = keyEventMap;
    }
}
