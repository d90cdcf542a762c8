/*
 * Builds a table from BarcodeCountScreenRatioForUi ordinals to case numbers, with LARGE mapped to
 * 1 and every other constant left at 0.
 */
package barcodecount;

import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountScreenRatioForUi;
import com.belritra.datacapture.barcode.hardwarebutton.HardwareKeyEvent;

public abstract class BarcodeCountRatioSwitchMap {
    /**
     * Its length equals the enum's constant count, so any ordinal of that enum is a valid index.
     */
    public static final int[] $SwitchMap$com$belritra$datacapture$barcode$count$ui$view$BarcodeCountScreenRatioForUi;

    static {
        int[] ratioMap = new int[BarcodeCountScreenRatioForUi.values().length];
        // The guard lets class setup finish even if LARGE does not exist in the enum present at
        // runtime.
        try {
            ratioMap[BarcodeCountScreenRatioForUi.LARGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        int[] keyEventMap = new int[HardwareKeyEvent.values().length];
        try {
            keyEventMap[HardwareKeyEvent.CLICK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$barcode$count$ui$view$BarcodeCountScreenRatioForUi = ratioMap;
    }
}
