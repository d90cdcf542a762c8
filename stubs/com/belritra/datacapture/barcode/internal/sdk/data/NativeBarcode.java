// Stand-in for the capture SDK's native barcode (its native engine is served by no registry):
// a barcode that the engine recognized in a frame.
package com.belritra.datacapture.barcode.internal.sdk.data;

import com.belritra.datacapture.barcode.internal.module.data.NativeBarcodeRecord;

public final class NativeBarcode {
    private final NativeBarcodeRecord record;

    public NativeBarcode(NativeBarcodeRecord record) {
        this.record = record;
    }

    public NativeBarcodeRecord getRecord() {
        return record;
    }
}
