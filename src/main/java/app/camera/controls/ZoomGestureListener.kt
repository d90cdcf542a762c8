/*
 * A single listener type whose role is fixed by its constructor. Built for a ZoomButtonController,
 * zoomIn sets PassThroughMapper and zoomOut sets PassThroughReducer, and each then redraws the
 * icon. Built for a ZoomGestureImpl, it holds that gesture weakly and relays each event to every
 * listener registered on it.
 */
package app.camera.controls

import gesture.ZoomGesture
import gesture.ZoomGestureImpl
import java.lang.ref.WeakReference

/**
 * Listener for zoom gestures which forwards the zoom events to the [ZoomButtonController] or to the
 * listeners of the [ZoomGestureImpl] that created it.
 */
internal class ZoomGestureListener private constructor(private val owner: Any) {

    constructor(controller: ZoomButtonController) : this(owner = controller)

    constructor(zoomGesture: ZoomGestureImpl) : this(owner = WeakReference(zoomGesture))

    fun zoomIn(zoomGesture: ZoomGesture) {
        // owner is typed Any, so these branches choose the behaviour. Once the gesture has been
        // collected, get() returns null and the event is dropped.
        when (owner) {
            is ZoomButtonController -> {
                owner.state = PassThroughMapper
                owner.updateZoomIcon()
            }
            is WeakReference<*> ->
                (owner.get() as ZoomGestureImpl?)?.listeners?.let { listeners ->
                    for (listener in listeners) {
                        listener.zoomIn(zoomGesture)
                    }
                }
        }
    }

    fun zoomOut(zoomGesture: ZoomGesture) {
        when (owner) {
            is ZoomButtonController -> {
                owner.state = PassThroughReducer
                owner.updateZoomIcon()
            }
            is WeakReference<*> ->
                (owner.get() as ZoomGestureImpl?)?.listeners?.let { listeners ->
                    for (listener in listeners) {
                        listener.zoomOut(zoomGesture)
                    }
                }
        }
    }
}
