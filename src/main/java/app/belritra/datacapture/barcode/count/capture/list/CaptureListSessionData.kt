package app.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureListSession

/**
 * A count capture list's session as the app's side sees it: a wrapper of the engine's session.
 */
class CaptureListSessionData(val nativeSession: NativeBarcodeCountCaptureListSession)
