// Stand-in for the capture SDK's native barcode capture session (its native engine is served by
// no registry): the barcodes recognized in the frame just processed. A capture mode keeps one
// session and refreshes it with each frame.
package com.belritra.datacapture.barcode.internal.module.capture;

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode;

import java.util.ArrayList;

public final class NativeBarcodeCaptureSession {
    private volatile ArrayList<NativeBarcode> newlyRecognizedBarcodes;

    NativeBarcodeCaptureSession(ArrayList<NativeBarcode> newlyRecognizedBarcodes) {
        this.newlyRecognizedBarcodes = newlyRecognizedBarcodes;
    }

    void update(ArrayList<NativeBarcode> newlyRecognizedBarcodes) {
        this.newlyRecognizedBarcodes = newlyRecognizedBarcodes;
    }

    public ArrayList<NativeBarcode> getNewlyRecognizedBarcodes() {
        return new ArrayList<>(newlyRecognizedBarcodes);
    }
}
