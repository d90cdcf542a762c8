// Stand-in for the capture SDK's native tracked barcode (its native engine is served by no
// registry): a barcode that the engine follows from frame to frame, known by its identifier. The
// engine stand-in decodes single frames and tracks nothing, so it makes none itself.
package com.belritra.datacapture.barcode.batch.internal.module.data;

public final class NativeTrackedBarcode {
    private final int identifier;

    public NativeTrackedBarcode(int identifier) {
        this.identifier = identifier;
    }

    public int getIdentifier() {
        return identifier;
    }
}
