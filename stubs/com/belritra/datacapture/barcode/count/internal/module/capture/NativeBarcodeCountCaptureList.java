// Stand-in for the capture SDK's native capture list of the barcode count (its native engine is
// served by no registry): the list of barcodes a count is to find; it holds its session and hands
// it out.
package com.belritra.datacapture.barcode.count.internal.module.capture;

public class NativeBarcodeCountCaptureList {
    private final NativeBarcodeCountCaptureListSession session = new NativeBarcodeCountCaptureListSession();

    public NativeBarcodeCountCaptureListSession getSession() {
        return session;
    }
}
