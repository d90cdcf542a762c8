/*
 * Drives a toggle image button that follows the camera torch. setModeChangeListener moves the
 * controller from one camera source to another: it removes its state filter and its weak torch
 * listener from the previous source, then adds a new StateFilter for STANDBY and ON and one weak
 * torch listener to the new source, and draws the current torch state. updateTorchState picks one
 * of four icons and a content description. The button's handlers are assigned in the last init
 * block.
 */
package app.camera.controls

import android.content.Context
import com.google.android.exoplayer2.upstream.x_2
import com.belritra.datacapture.core.R
import com.belritra.datacapture.core.internal.module.ui.control.ToggleImageButton
import com.belritra.datacapture.core.internal.module.ui.control.d_2
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.control.i
import com.belritra.datacapture.core.ui.control.j
import com.belritra.datacapture.core.ui.control.k
import app.scanner.framesource.CameraSourceAdapter
import app.scanner.framesource.FrameSource
import gesture.ZoomGesture
import handlers.IconSet
import handlers.StateFilter
import imaging.toBitmap
import app.tasks.DataCaptureController
import views.runOnView
import java.lang.ref.WeakReference

internal class TorchButtonController(context: Context) : ControlView {

    private val toggleButton: ToggleImageButton
    val icons: IconSet

    /**
     * Must run before the property initializers below, because torchOnDescription and
     * torchOffDescription read toggleButton.context.
     */
    init {
        val androidUIBundle = x_2(2)
        val iconSet = IconSet()
        iconSet.primary = androidUIBundle.a.toBitmap()
        iconSet.primaryHighlighted = androidUIBundle.b.toBitmap()
        iconSet.secondary = androidUIBundle.c.toBitmap()
        iconSet.secondaryHighlighted = androidUIBundle.d.toBitmap()
        toggleButton = ToggleImageButton(context)
        icons = iconSet
    }

    /**
     * Only camera sources are kept; null means no source is followed.
     */
    private var frameSource: CameraSourceAdapter? = null
    private var stateListener: StateFilter? = null
    private val torchOnDescription = toggleButton.context.getString(R.string.sc_cd_torch_on)
    private val torchOffDescription = toggleButton.context.getString(R.string.sc_cd_torch_off)

    /**
     * The torch holds its listeners only through WeakReference, so this field is the strong
     * reference that keeps the listener alive while the controller exists.
     */
    private val listener = TorchStateListener(this)

    override fun getToggleButton(): ToggleImageButton = toggleButton

    override fun attachView(view: DataCaptureView?) {}

    override fun setModeChangeListener(frameSource: FrameSource?) {
        // A non-camera source becomes null, so the controller detaches from the old source and
        // then follows nothing.
        val cameraSource = frameSource as? CameraSourceAdapter
        // Re-registration happens only when the source changes; passing the same source again only
        // refreshes the icon below.
        if (this.frameSource != cameraSource) {
            this.frameSource?.let {
                stateListener?.let { old -> it.removeListener(old) }
                val references = it.torch.listeners.references
                // filter builds a separate list of matches first, so removing from references does
                // not change the list being walked.
                references.filter { reference -> reference.get() == this.listener }
                    .forEach { reference -> references.remove(reference) }
            }
            this.frameSource = cameraSource
            // A new filter is built on every change, even when cameraSource is null; in that case
            // the safe call skips addListener.
            stateListener = StateFilter(setOf(FrameSourceState.STANDBY, FrameSourceState.ON), k(this))
            cameraSource?.addListener(stateListener)
            this.frameSource?.let {
                // The torch listener is held weakly and registered only once.
                val references = it.torch.listeners.references
                if (references.none { reference -> reference.get() == this.listener }) {
                    references.add(WeakReference(this.listener))
                }
            }
        }
        // Runs on every call, so the icon always matches the torch after a source change; a null
        // torchState leaves the button as it is.
        this.frameSource?.let {
            it.torch.torchState?.let { torchState -> updateTorchState(torchState) }
        }
    }

    fun updateTorchState(floatingTorchState: TorchState) {
        val iconSet = icons
        val highlighted = toggleButton.a
        // AUTO uses the same icons as OFF; when toggleButton.a is true, the highlighted variant of
        // each pair is chosen.
        val icon = when (floatingTorchState) {
            TorchState.ON -> if (!highlighted) iconSet.primary else iconSet.primaryHighlighted
            TorchState.OFF -> if (!highlighted) iconSet.secondary else iconSet.secondaryHighlighted
            TorchState.AUTO -> if (!highlighted) iconSet.secondary else iconSet.secondaryHighlighted
        }
        // An icon that was never set in the IconSet skips the redraw, but the content description
        // below is still updated.
        icon?.let {
            toggleButton.runOnView(d_2(it, toggleButton))
        }
        // Only ON gets the "on" description; OFF and AUTO both get the "off" one.
        this.toggleButton.contentDescription = when (floatingTorchState) {
            TorchState.ON -> torchOnDescription
            else -> torchOffDescription
        }
    }

    override fun setOverlay(zoomGesture: ZoomGesture?) {
    }

    override fun setListener(dataCaptureController: DataCaptureController?) {
    }

    /**
     * This block runs after every field above is initialized, so the handlers built from this see
     * a fully set-up controller.
     */
    init {
        toggleButton.c =
            i(this)
        toggleButton.b_2 =
            j(this)
    }
}
