// Stand-in for a short-named class of the capture SDK (no registry serves it): the proxy around a
// native barcode capture overlay, as the barcode overlay (b_2) and as a data capture overlay (c_4).
package ht;

import com.belritra.datacapture.barcode.internal.module.ui.NativeBarcodeCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;

public class a_2 {
    public final NativeBarcodeCaptureOverlay b_2;
    public final NativeDataCaptureOverlay c_4;

    public a_2(NativeBarcodeCaptureOverlay overlay) {
        b_2 = overlay;
        c_4 = overlay;
    }
}
