package app.exchange

import app.tasks.CaptureDataListener
import app.tasks.DataCaptureController
import com.belritra.datacapture.core.data.a_2

/**
 * The controller's own frame listener, which the controller registers with its native context:
 * each frame's start and end are handed on to the controller's frame listeners.
 */
class ExchangeListener(private val controller: DataCaptureController) : CaptureDataListener {

    override fun onDataStarted(task: DataCaptureController, captureLoadLiveData: a_2) =
        controller.frameListeners.forEach { it.onDataStarted(task, captureLoadLiveData) }

    override fun onDataFinished(task: DataCaptureController, captureLoadLiveData: a_2) =
        controller.frameListeners.forEach { it.onDataFinished(task, captureLoadLiveData) }
}
