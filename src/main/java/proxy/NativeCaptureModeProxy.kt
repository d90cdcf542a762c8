package proxy

import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCapture
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode

/**
 * Holds the engine's barcode capture behind a barcode capture wrapper: as b_2 like the other
 * native proxies, and as c in its role of a data capture mode that a context runs.
 */
class NativeCaptureModeProxy(@JvmField val b_2: NativeBarcodeCapture) {
    @JvmField
    val c: NativeDataCaptureMode = b_2
}
