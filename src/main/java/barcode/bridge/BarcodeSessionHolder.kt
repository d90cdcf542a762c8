package barcode.bridge

import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCaptureSession
import app.testing.InstantiatorHolder

/**
 * BarcodeSession reads newly recognized barcodes from this native session.
 */
class BarcodeSessionHolder(val nativeSession: NativeBarcodeCaptureSession) {
    init {
        // The shared proxy cache is read here but not kept.
        InstantiatorHolder.proxyCache
    }
}
