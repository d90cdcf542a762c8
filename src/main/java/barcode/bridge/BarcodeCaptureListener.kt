package barcode.bridge

import com.belritra.datacapture.core.data.a_2

/**
 * Listener of a barcode capture mode: told of each frame in which barcodes were scanned and of
 * each session update, with the frame's data. The start and end of observation are optional;
 * by default they do nothing.
 */
interface BarcodeCaptureListener {

    fun onBarcodeScanned(barcodeCapture: BarcodeCaptureWrapper, session: BarcodeSession, data: a_2)

    fun onSessionUpdated(barcodeCapture: BarcodeCaptureWrapper, session: BarcodeSession, data: a_2)

    fun onObservationStarted(barcodeCapture: BarcodeCaptureWrapper) {}

    fun onObservationStopped(barcodeCapture: BarcodeCaptureWrapper) {}
}
