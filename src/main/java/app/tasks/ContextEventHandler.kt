package app.tasks

import app.scanner.framesource.FrameSource
import barcode.bridge.BarcodeCaptureWrapper
import status.CaptureStatus

/**
 * A listener on a controller's context events; [kind] tells whose. Kind 1 is the controller's
 * own, which the controller registers with its native context: it keeps the controller's
 * observing flag and hands each event on to the controller's listeners. Kind 2 is a barcode
 * capture's: when the controller's frame source changes, the capture's battery saving is applied
 * to the new camera; the other events need nothing from it.
 */
class ContextEventHandler(private val owner: Any, private val kind: Int) : DataCaptureContextListener {

    /** The controller's own listener (kind 1). */
    constructor(controller: DataCaptureController) : this(controller, 1)

    private fun listenersOf(): Collection<DataCaptureContextListener> =
        if (kind == 1) (owner as DataCaptureController).listeners else emptyList()

    override fun onFrameSourceChanged(task: DataCaptureController, data: FrameSource?) {
        when (kind) {
            2 -> {
                val capture = owner as BarcodeCaptureWrapper
                BarcodeCaptureWrapper.applyBatterySaving(task, capture.batterySaving.isEnabled())
            }
        }
        listenersOf().forEach { it.onFrameSourceChanged(task, data) }
    }

    override fun onModeAdded(task: DataCaptureController, data: CaptureModeWrapper) =
        listenersOf().forEach { it.onModeAdded(task, data) }

    override fun onModeRemoved(task: DataCaptureController, data: CaptureModeWrapper) =
        listenersOf().forEach { it.onModeRemoved(task, data) }

    override fun onObservationStarted(task: DataCaptureController) {
        setObserving(true)
        listenersOf().forEach { it.onObservationStarted(task) }
    }

    override fun onObservationStopped(task: DataCaptureController) {
        setObserving(false)
        listenersOf().forEach { it.onObservationStopped(task) }
    }

    override fun onStatusChanged(task: DataCaptureController, data: CaptureStatus) =
        listenersOf().forEach { it.onStatusChanged(task, data) }

    // addObserver and removeObserver read the flag under the same lock.
    private fun setObserving(observing: Boolean) {
        if (kind == 1) {
            val controller = owner as DataCaptureController
            synchronized(controller.lock) { controller.observing = observing }
        }
    }
}
