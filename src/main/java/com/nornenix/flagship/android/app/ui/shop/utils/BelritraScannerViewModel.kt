package com.nornenix.flagship.android.app.ui.shop.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import barcode.bridge.BarcodeCaptureListener
import barcode.bridge.BarcodeCaptureWrapper
import barcode.bridge.BarcodeSession
import barcode.wrapper.BarcodeHolder
import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.source.FrameSourceState
import com.nornenix.flagship.android.app.ui.shop.helper.BelritraScannerDataCaptureManager

/**
 * Keeps the scanner's capture state for the scanner screen across configuration changes: the
 * shared capture context and barcode mode of [BelritraScannerDataCaptureManager], the camera in
 * use (0 back, 1 front), the torch setting, and the screen that takes the scanned codes.
 */
class BelritraScannerViewModel : ViewModel() {

    interface Listener {
        fun onCodeAdded(barcodeHolder: BarcodeHolder)

        fun onResetCodes()

        fun onInactiveTimeout()

        fun clearTimeoutOverlay()
    }

    private val manager = BelritraScannerDataCaptureManager.instance
    private val mainHandler = Handler(Looper.getMainLooper())

    val dataCaptureContext get() = manager.captureContext

    val barcodeCapture: BarcodeCaptureWrapper get() = manager.barcodeMode

    /** The screen that shows the codes; null while it is paused. */
    var listener: Listener? = null

    var cameraPosition: Int = 0
        private set

    /** The torch setting the screen shows; the stand-in camera has no torch to switch. */
    var torchMode: Boolean = false

    var isInTimeoutState: Boolean = false
        private set

    private val captureListener = object : BarcodeCaptureListener {
        override fun onBarcodeScanned(barcodeCapture: BarcodeCaptureWrapper, session: BarcodeSession, data: a_2) {
            val codes = session.newlyRecognized
            // Scans arrive on the capture thread; the screen takes them on the main thread.
            mainHandler.post {
                for (code in codes) {
                    listener?.onCodeAdded(code)
                }
            }
        }

        // Only newly recognised codes matter to the screen; a session update without them adds none.
        override fun onSessionUpdated(barcodeCapture: BarcodeCaptureWrapper, session: BarcodeSession, data: a_2) = Unit
    }

    init {
        barcodeCapture.listeners.add(captureListener)
    }

    fun switchCamera() {
        manager.switchCamera()
        cameraPosition = if (cameraPosition == 0) 1 else 0
    }

    fun startFrameSource() {
        manager.frameSource?.applyDesiredState(FrameSourceState.ON, null)
    }

    fun stopFrameSource() {
        manager.frameSource?.applyDesiredState(FrameSourceState.OFF, null)
    }

    /** Leaves the timed-out state and takes the overlay down, so scanning goes on. */
    fun resumeScanning() {
        isInTimeoutState = false
        listener?.clearTimeoutOverlay()
        startFrameSource()
    }

    override fun onCleared() {
        barcodeCapture.listeners.remove(captureListener)
        listener = null
        super.onCleared()
    }
}
