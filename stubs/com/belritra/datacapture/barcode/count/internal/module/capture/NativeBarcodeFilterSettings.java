// Stand-in for the capture SDK's native barcode filter settings of the barcode count (its native
// engine is served by no registry): which barcodes a count leaves out. The engine stand-in counts
// nothing, so it makes none.
package com.belritra.datacapture.barcode.count.internal.module.capture;

public final class NativeBarcodeFilterSettings {
    NativeBarcodeFilterSettings() {
    }
}
