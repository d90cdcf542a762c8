/*
 * Builds an array at class load, indexed by BarcodeArInfoAnnotationWidthPreset ordinal, that gives
 * SMALL 1, MEDIUM 2 and LARGE 3, and any other constant 0. Each store has its own try, so a
 * constant missing at run time (NoSuchFieldError) leaves only that slot at 0.
 */
package barcode.ar.switchmap;

import com.belritra.datacapture.barcode.ar.ui.annotations.info.BarcodeArInfoAnnotationWidthPreset;

public abstract class ArWidthSwitchMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$barcode$ar$ui$annotations$info$BarcodeArInfoAnnotationWidthPreset;

    static {
        int[] map = new int[BarcodeArInfoAnnotationWidthPreset.values().length];
        try {
            map[BarcodeArInfoAnnotationWidthPreset.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BarcodeArInfoAnnotationWidthPreset.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BarcodeArInfoAnnotationWidthPreset.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$barcode$ar$ui$annotations$info$BarcodeArInfoAnnotationWidthPreset = map;
    }
}
