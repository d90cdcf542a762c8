// Stand-in for the capture SDK's native capture list session of the barcode count (its native
// engine is served by no registry): the session of one capture list. The engine stand-in counts
// nothing, so the session holds no barcodes.
package com.belritra.datacapture.barcode.count.internal.module.capture;

public final class NativeBarcodeCountCaptureListSession {
    NativeBarcodeCountCaptureListSession() {
    }
}
