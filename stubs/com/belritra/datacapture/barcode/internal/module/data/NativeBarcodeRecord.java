// Stand-in for the capture SDK's native barcode record (its native engine is served by no
// registry): the symbology and text of one recognized barcode.
package com.belritra.datacapture.barcode.internal.module.data;

import com.belritra.datacapture.barcode.data.Symbology;

public final class NativeBarcodeRecord {
    private final Symbology symbology;
    private final String utf8String;

    public NativeBarcodeRecord(Symbology symbology, String utf8String) {
        this.symbology = symbology;
        this.utf8String = utf8String;
    }

    public Symbology getSymbology() {
        return symbology;
    }

    public String getUtf8String() {
        return utf8String;
    }
}
