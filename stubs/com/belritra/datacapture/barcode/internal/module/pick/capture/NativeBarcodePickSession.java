// Stand-in for the capture SDK's native barcode pick session (its native engine is served by no
// registry): the session of one barcode pick. The engine stand-in picks nothing, so the session
// holds no items.
package com.belritra.datacapture.barcode.internal.module.pick.capture;

public final class NativeBarcodePickSession {
    NativeBarcodePickSession() {
    }
}
