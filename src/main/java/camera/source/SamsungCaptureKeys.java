/*
 * Declares one camera2 capture-request key looked up by name and typed as primitive int.
 */
package camera.source;

import android.hardware.camera2.CaptureRequest;

// Vendor-specific capture request key.
public abstract class SamsungCaptureKeys {
    public static final CaptureRequest.Key<Integer> SET_BARCODE_APP_KEY = new CaptureRequest.Key<>("samsung.android.control.setBarcodeApp", Integer.TYPE);
}
