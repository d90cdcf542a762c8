// Stand-in for the capture SDK's native barcode tracking session (its native engine is served by
// no registry): the session of one barcode tracking. The engine stand-in tracks nothing, so the
// session holds no tracked barcodes.
package com.belritra.datacapture.barcode.batch.internal.module.capture;

public final class NativeBarcodeTrackingSession {
    NativeBarcodeTrackingSession() {
    }
}
