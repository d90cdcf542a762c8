package app.tasks

import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContextFrameListener
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

/**
 * Registered by a controller with its native context, as ListenerAdapter is for context events:
 * the start and end of each frame's processing are handed to [listener] in the controller's terms
 * (the controller and the frame's data). As a CaptureDataListener it hands on what it is told.
 */
class FrameListenerAdapter(
    private val listener: CaptureDataListener,
    private val controller: DataCaptureController,
) : NativeDataCaptureContextFrameListener(), CaptureDataListener {

    override fun onFrameProcessingStarted(context: NativeDataCaptureContext, frame: NativeFrameData) =
        listener.onDataStarted(controller, a_2(frame))

    override fun onFrameProcessingFinished(context: NativeDataCaptureContext, frame: NativeFrameData) =
        listener.onDataFinished(controller, a_2(frame))

    override fun onDataStarted(task: DataCaptureController, captureLoadLiveData: a_2) =
        listener.onDataStarted(task, captureLoadLiveData)

    override fun onDataFinished(task: DataCaptureController, captureLoadLiveData: a_2) =
        listener.onDataFinished(task, captureLoadLiveData)
}
