/*
 * Builds, once when the class loads, lookup tables indexed by overlay style ordinal, so a switch
 * over a style can use FRAME as case 1 and every other style as 0.
 */
package app.barcode;

import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlayStyle;
import com.belritra.datacapture.barcode.ui.overlay.NativeBarcodeCaptureOverlayStyle;

/**
 * Switch lookup tables for barcode capture overlay styles.
 */
public abstract class BarcodeOverlayStyleMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$barcode$ui$overlay$BarcodeCaptureOverlayStyle;

    static {
        int[] styleMap = new int[BarcodeCaptureOverlayStyle.values().length];
        // Catching NoSuchFieldError keeps class initialization going if FRAME is missing from the
        // enum at run time; its slot then stays 0.
        try {
            styleMap[BarcodeCaptureOverlayStyle.FRAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$barcode$ui$overlay$BarcodeCaptureOverlayStyle = styleMap;
        int[] nativeStyleMap = new int[NativeBarcodeCaptureOverlayStyle.values().length];
        try {
            nativeStyleMap[NativeBarcodeCaptureOverlayStyle.FRAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
