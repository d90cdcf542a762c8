// Stand-in for the capture SDK's native barcode tracking mode (its native engine is served by no
// registry): it holds its session and hands it out.
package com.belritra.datacapture.barcode.batch.internal.module.capture;

public class NativeBarcodeTracking {
    private final NativeBarcodeTrackingSession session = new NativeBarcodeTrackingSession();

    public NativeBarcodeTrackingSession getSession() {
        return session;
    }
}
