/*
 * Shows the count guidance elements (shutter, progress bar, hint texts) over a data capture view
 * and turns native guidance callbacks into actions on shared models. Setup needs both a view from
 * setDataCaptureView and attachment to a window: whichever of the two happens second calls
 * setUpContainers. That method finds the view's overflowing container and hands it to the progress
 * and shutter models, then posts reset and overlay runnables. The shutter, progress and scan-state
 * models live in the companion object, so every instance and the one guidance handler work on the
 * same state.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.overlay

import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.ViewGroup

import com.belritra.datacapture.barcode.MoveCloserAction
import com.belritra.datacapture.barcode.MoveCloserFinished
import com.belritra.datacapture.barcode.MoveFurtherAction
import com.belritra.datacapture.barcode.MoveFurtherFinished
import com.belritra.datacapture.barcode.ScanningAction
import com.belritra.datacapture.barcode.ScanningFinished
import com.belritra.datacapture.barcode.ShutterAnimationAction
import com.belritra.datacapture.barcode.ShutterAnimationDeferredAction
import com.belritra.datacapture.barcode.ShutterAnimationFinished
import com.belritra.datacapture.barcode.ShutterStateAction
import com.belritra.datacapture.barcode.ShutterStateFinished
import com.belritra.datacapture.barcode.ShutterTintAction
import com.belritra.datacapture.barcode.ShutterTintFinished
import com.belritra.datacapture.barcode.TapToScanAction
import com.belritra.datacapture.barcode.TapToScanFinished
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountGuidanceHandler
import com.belritra.datacapture.core.internal.module.ui.DataCaptureViewOverflowingContainer
import com.belritra.datacapture.core.internal.sdk.ui.overlay.ViewBasedDataCaptureOverlay
import com.belritra.datacapture.core.ui.DataCaptureView

import app.belritra.datacapture.barcode.OverlayDispatcher
import app.belritra.datacapture.barcode.ProgressModel
import app.belritra.datacapture.barcode.ScanStateHandler
import app.belritra.datacapture.barcode.ShutterModel
import app.belritra.datacapture.barcode.module.count.impl.ui.overlay.GuidanceResetRunnable
import app.belritra.datacapture.barcode.module.count.impl.ui.overlay.OverlayRunnable
import app.belritra.datacapture.barcode.module.count.impl.ui.overlay.ProgressCompletedRunnable
import app.belritra.datacapture.core.ui.overlay.DataCaptureViewAwareOverlay

import java.lang.ref.WeakReference

internal class BarcodeCountBasicOverlay protected constructor() : ViewBasedDataCaptureOverlay(null), DataCaptureViewAwareOverlay {

    /**
     * A weak reference, so the overlay does not keep the view alive. If it is not yet set
     * when onAttachedToWindow runs, setup waits for setDataCaptureView.
     */
    private lateinit var viewRef: WeakReference<DataCaptureView>
    private lateinit var dispatcher: OverlayDispatcher

    /**
     * Stores the view weakly. If the overlay is already attached, setup runs now; otherwise
     * onAttachedToWindow runs it later. Calling this again while attached runs setUpContainers
     * again and posts both runnables a second time.
     */
    override fun setDataCaptureView(view: DataCaptureView) {
        this.viewRef = WeakReference(view)
        if (isAttachedToWindow) {
            setUpContainers()
        }
    }
    
    /**
     * Writes the preview size and a top offset into the shared shutter model, then attaches the
     * model to the given container before laying it out, so layout sees the new values.
     */
    override fun onSizesChanged(screenSizeInPx: Size, previewSizeInPx: Size, container: ViewGroup) {
        shutterModel.previewSize = previewSizeInPx
        // Size equality compares width and height. Equal sizes use the fixed 196. Otherwise the
        // result is half the height difference: a 2400 screen over a 1800 preview gives 300, and a
        // preview taller than the screen gives a negative offset. Same height but a different
        // width gives 0.
        val topOffset = if (screenSizeInPx == previewSizeInPx) {
            196
        } else {
            (screenSizeInPx.height - previewSizeInPx.height) / 2
        }
        shutterModel.topOffset = topOffset
        shutterModel.attach(container)
        shutterModel.layout()
    }

    /**
     * Takes the first child of the view that is a DataCaptureViewOverflowingContainer and gives
     * both the progress and shutter holders a weak reference to it. If no child matches, both
     * references wrap null. If the view is already gone, this step is skipped but the runnables
     * are still posted.
     */
    fun setUpContainers() {
        viewRef.get()?.let { 
            it.addListener(null)
            val container = (0 until it.childCount)
                    .firstNotNullOfOrNull { index -> 
                        it.getChildAt(index) as? DataCaptureViewOverflowingContainer
                    }
            progressModel.holder.containerRef = WeakReference(container)
            shutterModel.shutterHolder.containerRef = WeakReference(container)
        }
        
        // Both runnables are posted rather than run inline, so they execute later from the view's
        // message queue, after this call has returned.
        post(GuidanceResetRunnable)
        post(OverlayRunnable(this, 0))
    }

    var shouldShowHints: Boolean
        get() = throw NullPointerException()
        set(value) { throw NullPointerException() }

    var shouldShowScanAreaGuides: Boolean
        get() = throw NullPointerException()
        set(value) { throw NullPointerException() }

    /**
     * Setup only runs when setDataCaptureView has stored a view that is still reachable.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isInitialized check avoids the exception that lateinit throws when read before
        // setDataCaptureView has run.
        if (::viewRef.isInitialized && viewRef.get() != null) {
            setUpContainers()
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The guard matters when the overlay is detached without ever having received a view.
        if (::viewRef.isInitialized) {
            viewRef.get()?.let { it.listeners.remove(null) }
        }
    }

    /**
     * Everything here is static: all overlay instances and the single guidance handler share these
     * models and this handler.
     */
    companion object {
        /**
         * Main-looper handler that only posts the delayed completion runnable.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        private val scanStateHandler = ScanStateHandler()

        private val shutterModel: ShutterModel = ShutterModel()
        private val progressModel: ProgressModel = ProgressModel()

        /**
         * Runs once, when the companion is first initialised. It builds the guidance handler whose
         * overrides turn native guidance calls into queued model actions.
         */
        init {
            object : NativeBarcodeCountGuidanceHandler() {
                override fun setShutterDimmed(dimmed: Boolean) {
                    // The native side reports dimming, while the shutter actions take the inverse:
                    // dimmed true means enabled false.
                    val enabled = !dimmed
                    // State and tint go to the same shutter holder, state first and then tint.
                    shutterModel.shutterHolder.runWhenValidOrAttach(
                        ShutterStateAction(shutterModel, enabled, ShutterStateFinished)
                    )
                    
                    shutterModel.shutterHolder.runWhenValidOrAttach(
                        ShutterTintAction(shutterModel, enabled, ShutterTintFinished)
                    )
                }

                override fun setEnableShutterAnimation(enabled: Boolean) {
                    // With an animation holder present, the action goes there. Otherwise a
                    // deferred variant is queued on the shutter holder.
                    if (shutterModel.hasAnimationHolder) {
                        shutterModel.animationHolder.runWhenValidOrAttach(
                            ShutterAnimationAction(shutterModel, enabled, ShutterAnimationFinished)
                        )
                    } else {
                        shutterModel.shutterHolder.runWhenValidOrAttach(
                            ShutterAnimationDeferredAction(shutterModel, enabled, ShutterAnimationFinished)
                        )
                    }
                }

                override fun setMoveCloserAndRescan(needed: Boolean, text: String) {
                    // While the scan-state handler is disabled, hint actions are dropped rather
                    // than queued. The same gate applies to move-further, tap-to-scan and
                    // scanning.
                    if (scanStateHandler.enabled) {
                        scanStateHandler.hintHolder.runWhenValidOrAttach(
                            MoveCloserAction(needed, scanStateHandler, text, MoveCloserFinished)
                        )
                    }
                }

                override fun setMoveFurtherAndRescan(needed: Boolean, text: String) {
                    if (scanStateHandler.enabled) {
                        scanStateHandler.hintHolder.runWhenValidOrAttach(
                            MoveFurtherAction(needed, scanStateHandler, text, MoveFurtherFinished)
                        )
                    }
                }

                override fun setTapToScan(needed: Boolean, text: String) {
                    if (scanStateHandler.enabled) {
                        scanStateHandler.hintHolder.runWhenValidOrAttach(
                            TapToScanAction(needed, scanStateHandler, text, TapToScanFinished)
                        )
                    }
                }

                override fun setScanningProgress(progress: Int) {
                    // The percentage is scaled to a fraction, so 45 becomes 0.45. Values outside 0
                    // to 100 are scaled, not clamped: 150 becomes 1.5.
                    val fraction = progress / 100.0f
                    val model = scanStateHandler.progressView
                    // Without a progress view the update is skipped.
                    if (model != null) {
                        model.progressIndicator.setProgress(fraction)
                    }
                }

                override fun setProgressBarState(scanned: Int, total: Int) {
                    // The model receives every count, including the final one, before completion
                    // is checked.
                    progressModel.updateProgress(scanned, total)
                    
                    // Completion needs at least one scan: 0 of 0 is ignored, while 5 of 5 posts
                    // the completion runnable after 300 ms. Each further call with equal counts
                    // posts it again.
                    if (scanned != 0 && scanned == total) {
                        mainHandler.postDelayed(ProgressCompletedRunnable, 300)
                    }
                }

                override fun setEnableProgressBar(enabled: Boolean) {
                    progressModel.enabled = enabled
                }

                override fun setScanning(needed: Boolean, text: String) {
                    if (scanStateHandler.enabled) {
                        scanStateHandler.hintHolder.runWhenValidOrAttach(
                            ScanningAction(scanStateHandler, needed, text, ScanningFinished)
                        )
                    }
                }
            }
        }
    }
}
