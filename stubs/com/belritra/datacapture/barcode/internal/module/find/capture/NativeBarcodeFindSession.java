// Stand-in for the capture SDK's native barcode find session (its native engine is served by no
// registry): the session of one barcode find. The engine stand-in finds nothing in this mode, so
// the session holds no barcodes.
package com.belritra.datacapture.barcode.internal.module.find.capture;

public final class NativeBarcodeFindSession {
    NativeBarcodeFindSession() {
    }
}
