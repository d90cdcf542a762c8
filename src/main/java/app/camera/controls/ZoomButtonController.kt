/*
 * Drives the zoom toggle button and keeps it in step with the zoom state. The volatile state field
 * holds PassThroughMapper for zoom on and PassThroughReducer for zoom off. ZoomGestureListener
 * flips it on gesture events, FrameSourceStateListener resets it when a source starts, and
 * setModeChangeListener resets it when the source changes; each change is followed by
 * updateZoomIcon. attachView and setOverlay both move the gesture listener to a new zoom gesture
 * and zoom that gesture out. The view and the frame source are held only weakly.
 */
package app.camera.controls

import android.content.Context
import com.google.android.exoplayer2.upstream.x_2
import com.belritra.datacapture.core.R
import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView
import com.belritra.datacapture.core.internal.module.ui.NativeSwipeToZoom
import com.belritra.datacapture.core.internal.module.ui.control.ToggleImageButton
import com.belritra.datacapture.core.internal.module.ui.control.d_2
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.control.m
import com.belritra.datacapture.core.ui.control.n
import app.scanner.framesource.FrameSource
import gesture.ZoomGesture
import gesture.ZoomGestureImpl
import handlers.IconSet
import imaging.toBitmap
import app.tasks.DataCaptureController
import app.checkout.util.ViewUtils
import views.runOnView
import java.lang.ref.WeakReference

internal class ZoomButtonController(context: Context) : ControlView {

    private val toggleButton: ToggleImageButton
    val icons: IconSet

    init {
        val androidUIBundle = x_2(3)
        val iconSet = IconSet()
        iconSet.primary = androidUIBundle.a.toBitmap()
        iconSet.primaryHighlighted = androidUIBundle.b.toBitmap()
        iconSet.secondary = androidUIBundle.c.toBitmap()
        iconSet.secondaryHighlighted = androidUIBundle.d.toBitmap()
        toggleButton = ToggleImageButton(context)
        icons = iconSet
    }

    private val zoomOnDescription = toggleButton.context.getString(R.string.sc_cd_zoom_on)
    private val zoomOffDescription = toggleButton.context.getString(R.string.sc_cd_zoom_off)
    /**
     * Written by ZoomGestureListener, FrameSourceStateListener and setModeChangeListener and read
     * by updateZoomIcon; marking it volatile makes each write visible to other threads.
     */
    @Volatile
    var state: ViewUtils = PassThroughReducer
    @Volatile
    private var zoomGesture: ZoomGesture? = null
    /**
     * A single listener instance is used, so removing it from the old gesture matches the one that
     * was added.
     */
    private val zoomListener = ZoomGestureListener(this)
    /**
     * Weak references keep the controller from holding the view or the frame source alive; both
     * start empty.
     */
    private var viewRef: WeakReference<DataCaptureView> = WeakReference<DataCaptureView>(null)
    private var frameSourceRef: WeakReference<FrameSource?> = WeakReference<FrameSource?>(null)
    private var frameSourceListener: FrameSourceStateListener? = null

    override fun getToggleButton(): ToggleImageButton = toggleButton

    /**
     * The view is remembered even when its gesture is unchanged, so setModeChangeListener can zoom
     * it out later.
     */
    override fun attachView(dataCaptureView: DataCaptureView?) {
        viewRef = WeakReference(dataCaptureView)
        val newZoomGesture = dataCaptureView?.zoomGesture
        // When the gesture is unchanged, nothing is re-registered and no zoom-out is triggered.
        // Otherwise the listener is removed from the old gesture first, so it never receives
        // events from two gestures.
        if (zoomGesture != newZoomGesture) {
            zoomGesture?.let {
                val listener = zoomListener
                (it as ZoomGestureImpl).listeners.remove(listener)
            }
            zoomGesture = newZoomGesture
            zoomGesture?.let {
                val listener = zoomListener
                (it as ZoomGestureImpl).listeners.add(listener)
            }
            // A newly attached gesture is always zoomed out; a null gesture skips this step.
            zoomGesture?.let {
                ((it as ZoomGestureImpl).swipeToZoom.nativeHandle as NativeSwipeToZoom).triggerZoomOut()
            }
        }
    }

    /**
     * Order matters: the view is zoomed out, then state and icon are reset, and only then is the
     * listener moved to the new source.
     */
    override fun setModeChangeListener(frameSource: FrameSource?) {
        val dataCaptureView = viewRef.get()
        // A view that was never attached, or has been collected, skips the zoom-out.
        dataCaptureView?.let {
            (it.c.b_2 as NativeDataCaptureView).performUiTriggeredZoomOut()
        }
        this.state = PassThroughReducer
        updateZoomIcon()
        frameSourceListener?.let {
            // The old listener is removed only if the previous source still exists; a collected
            // source needs no removal.
            val previousFrameSource = frameSourceRef.get()
            previousFrameSource?.removeListener(it)
        }
        frameSourceRef = WeakReference(frameSource)
        // A fresh listener is created on every call, even when frameSource is null; in that case
        // addListener is skipped but the listener is still stored.
        val nextFrameSourceListener = FrameSourceStateListener(this)
        val currentFrameSource = frameSourceRef.get()
        currentFrameSource?.addListener(nextFrameSourceListener)
        frameSourceListener = nextFrameSourceListener
    }

    /**
     * Performs the same gesture swap and zoom-out as attachView, without touching the remembered
     * view.
     */
    override fun setOverlay(zoomGesture: ZoomGesture?) {
        if (this.zoomGesture != zoomGesture) {
            this.zoomGesture?.let {
                val listener = zoomListener
                (it as ZoomGestureImpl).listeners.remove(listener)
            }
            this.zoomGesture = zoomGesture
            this.zoomGesture?.let {
                val listener = zoomListener
                (it as ZoomGestureImpl).listeners.add(listener)
            }
            this.zoomGesture?.let {
                ((it as ZoomGestureImpl).swipeToZoom.nativeHandle as NativeSwipeToZoom).triggerZoomOut()
            }
        }
    }

    override fun setListener(dataCaptureController: DataCaptureController?) {
    }

    /**
     * Synchronized so concurrent calls from gesture and frame-source callbacks do not interleave.
     * state is read once into a local, so the icon and the description come from the same value.
     */
    @Synchronized
    fun updateZoomIcon() {
        val iconSet = icons
        val currentState = state
        val highlighted = toggleButton.a
        val icon = if (currentState is PassThroughReducer && !highlighted) {
            iconSet.primary
        } else if (currentState is PassThroughReducer && highlighted) {
            iconSet.primaryHighlighted
        } else if (currentState is PassThroughMapper && !highlighted) {
            iconSet.secondary
        } else if (currentState is PassThroughMapper && highlighted) {
            iconSet.secondaryHighlighted
        } else {
            null
        }
        // An icon that was never set skips the redraw, but the description is still updated.
        icon?.let {
            toggleButton.runOnView(d_2(it, toggleButton))
        }
        this.toggleButton.contentDescription = when (currentState) {
            PassThroughMapper -> zoomOnDescription
            PassThroughReducer -> zoomOffDescription
        }
    }

    /**
     * Runs after every field above is initialized, before the handlers receive this.
     */
    init {
        toggleButton.c =
            m(this)
        toggleButton.b_2 =
            n(this)
    }
}
