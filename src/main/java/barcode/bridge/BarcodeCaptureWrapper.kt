/*
 * Wraps a native barcode capture mode, wiring its listener chain, its success sound and its
 * battery-saving behaviour. Construction registers a BarcodeCaptureListenerAdapter that feeds a
 * forwarder, and the forwarder reads this wrapper's listeners set, so callers subscribe by adding
 * to listeners. addToContext moves the mode observer from one DataCaptureController to another and
 * keeps the camera's battery-saving flag in step with the handler.
 */
package barcode.bridge

import com.belritra.datacapture.barcode.capture.a_2
import com.belritra.datacapture.barcode.capture.c_2
import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCapture
import com.belritra.datacapture.core.R
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.core.internal.sdk.source.NativeAndroidCamera
import com.belritra.datacapture.core.source.BatterySavingMode
import proxy.NativeCaptureModeProxy
import app.tasks.CaptureModeWrapper
import app.tasks.DataCaptureController
import app.tasks.ContextEventHandler
import app.scanner.framesource.FrameSource
import app.scanner.framesource.CameraSourceAdapter
import powersaving.BatterySavingHandler
import id.FeedbackSource
import id.ItemId
import feedback.CaptureFeedback
import capturefeedback.FeedbackHolder
import java.util.concurrent.CopyOnWriteArraySet

class BarcodeCaptureWrapper(
    impl: NativeBarcodeCapture,
    batterySavingHandler: BatterySavingHandler
) : CaptureModeWrapper {
    val batterySaving: BatterySavingHandler = batterySavingHandler
    val listeners: CopyOnWriteArraySet<BarcodeCaptureListener>
    var dataCaptureMode: DataCaptureController? = null
    val modeListener: ContextEventHandler
    val session: BarcodeSession
    val nativeCapture: NativeCaptureModeProxy

    init {
        nativeCapture = NativeCaptureModeProxy(impl)
        // The callback is installed and then fired once with the handler's current state, so the
        // initial setting is applied without waiting for a change.
        batterySavingHandler.onBatterSavingEnable = a_2(this)
        batterySavingHandler.onBatterSavingEnable?.invoke(batterySavingHandler.isEnabled())
        modeListener = ContextEventHandler(this, 2)
        val feedbackSource = FeedbackSource()
        val itemId = ItemId(R.raw.sc_beep)
        val captureState = CaptureFeedback(feedbackSource, itemId)
        val feedbackHolder = FeedbackHolder()
        feedbackHolder.feedback = captureState
        // BarcodeFeedback casts the holder's feedback to CaptureFeedback, so it must be set
        // before any feedback fires.
        val feedback = BarcodeFeedback(feedbackHolder)
        val barcodeCapture = nativeCapture.b_2 as NativeBarcodeCapture
        barcodeCapture.setSuccessFeedback(feedback)
        // Assigned before the adapter is registered below, because the forwarder reads this set on
        // every scan and session update.
        listeners = CopyOnWriteArraySet()
        val forwarder = BarcodeCaptureListenerForwarder(
            this
        )
        barcodeCapture.addListenerAsync(
            BarcodeCaptureListenerAdapter(
                forwarder,
                this
            )
        )
        // The handler's mode is seeded from the native settings' batterySavingMode here at
        // construction only.
        val batterySavingMode: BatterySavingMode = barcodeCapture.settings.batterySavingMode
        batterySavingHandler.setMode(batterySavingMode)
        val captureSettings = c_2(impl)
        session = BarcodeSession(captureSettings)
    }

    override fun getNativeMode(): NativeDataCaptureMode {
        return this.nativeCapture.c as NativeDataCaptureMode
    }

    override fun addToContext(controller: DataCaptureController?) {
        // Order matters: the outgoing controller's camera has battery saving switched off and
        // loses the observer before the new controller is stored. For example, moving from
        // controller A to B turns A's flag off, then sets B's to batterySaving.isEnabled().
        // Passing null detaches the mode and leaves no camera enabled.
        Companion.applyBatterySaving(this.dataCaptureMode, false)
        val previous = this.dataCaptureMode
        val listener = modeListener
        previous?.removeObserver(listener)
        this.dataCaptureMode = controller
        controller?.addObserver(listener)
        Companion.applyBatterySaving(controller, batterySaving.isEnabled())
    }

    companion object {
        @JvmStatic
        fun applyBatterySaving(controller: DataCaptureController?, enabled: Boolean) {
            // Acts only when the frame source is a CameraSourceAdapter. Any other source, or a
            // null controller, leaves every camera untouched.
            val frameSource: FrameSource? = controller?.frameSource
            val cameraSource = frameSource as? CameraSourceAdapter
            var camera: NativeAndroidCamera? = null
            if (cameraSource != null) {
                camera = cameraSource.source.target as NativeAndroidCamera?
            }
            camera?.setBatterySavingMode(enabled)
        }
    }
}
