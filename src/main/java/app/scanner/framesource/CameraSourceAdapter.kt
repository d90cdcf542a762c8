package app.scanner.framesource

import app.dispatch2.CallbackHandler
import com.braintreepayments.api.n
import com.belritra.datacapture.core.internal.module.source.NativeFrameSource
import com.belritra.datacapture.core.internal.sdk.source.NativeAndroidCamera
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The camera as a frame source: the native camera at one position, held through its proxy
 * ([source]), the state last asked for, its torch, and the listeners told when its state changes.
 * [factory] makes one for a facing; [sourceRef] holds the last one made.
 */
class CameraSourceAdapter private constructor(position: CameraPosition, settings: ArSettingsBuilder?) : FrameSource {

    val source: CallbackHandler = CallbackHandler(NativeAndroidCamera(position))

    val cameraInfo = Info(position)

    val torch = Torch()

    private val listeners = CopyOnWriteArrayList<FrameSourceListener>()

    private var desiredState = FrameSourceState.OFF

    init {
        // Null settings leave the camera on the native defaults.
        if (settings != null) {
            source.buildCameraSettings(settings)
        }
    }

    override fun getNativeSource(): NativeFrameSource = source.payload as NativeFrameSource

    fun nativeFrameSource(): NativeFrameSource = nativeSource

    override fun addListener(listener: FrameSourceListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: FrameSourceListener) {
        listeners.remove(listener)
    }

    override fun getState(): FrameSourceState = source.cameraState

    override fun getDesiredState(): FrameSourceState = desiredState

    /**
     * The camera is switched to the state, and each listener then gets the state it is in. Every
     * caller passes a null callback.
     */
    override fun setDesiredState(desiredState: FrameSourceState, callback: n?) {
        this.desiredState = desiredState
        (source.target as NativeAndroidCamera).applyStateAsyncWrapped(desiredState).then {
            val state = source.cameraState
            for (listener in listeners) {
                listener.onStateChanged(this, state)
            }
        }
    }

    fun applyDesiredState(desiredState: FrameSourceState, callback: n?) = setDesiredState(desiredState, callback)

    /** Which way the camera faces. */
    class Info(private val position: CameraPosition) {
        fun getPosition(): CameraPosition = position
    }

    /** The torch: its state once one is known, and the listeners that follow it, held weakly. */
    class Torch {
        var torchState: TorchState? = null
        val listeners = Listeners()
    }

    class Listeners {
        val references: MutableList<WeakReference<*>> = CopyOnWriteArrayList()
    }

    /** Makes a camera for the facing; a camera of unspecified facing can't be opened. */
    object Factory {
        fun a(position: CameraPosition, settings: ArSettingsBuilder?): CameraSourceAdapter? {
            if (position == CameraPosition.UNSPECIFIED) {
                return null
            }
            val camera = CameraSourceAdapter(position, settings)
            sourceRef = WeakReference(camera)
            return camera
        }
    }

    companion object {
        @JvmField
        val factory = Factory

        @JvmField
        var sourceRef: WeakReference<CameraSourceAdapter>? = null
    }
}
