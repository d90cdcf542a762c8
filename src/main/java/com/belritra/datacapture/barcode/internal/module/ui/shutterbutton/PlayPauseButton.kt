/*
 * Draws a shutter button from a fixed foreground drawable, with a pulsing child view behind it
 * that starts and stops through Animatable. The pulsing view is centred and sized from one shared,
 * lazily computed pixel size.
 */
package com.belritra.datacapture.barcode.internal.module.ui.shutterbutton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.view.Gravity
import android.widget.FrameLayout
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.internal.module.ui.animation.PulsingView

internal class PlayPauseButton(
    context: Context
) : FrameLayout(context, null, 0), Animatable {

    /**
     * This block runs before the pulsingView initializer, which needs foreground to be non-null.
     * Setting clipChildren to false lets the child draw past the frame's bounds.
     */
    init {
        foreground = context.getDrawable(R.drawable.sc_button_shutter_play_pause)
        clipChildren = false
    }

    val pulsingView: PulsingView = PulsingView(
        context = this.context,
        size = sizeLazy.value,
        clipRadius = checkNotNull(foreground).intrinsicWidth,
        colors = intArrayOf(
            CheckoutHelper.applyAlpha(Color.WHITE, 0),
            CheckoutHelper.applyAlpha(Color.WHITE, 0),
            Color.WHITE
        )
    ).also {
        // Index 0 puts it beneath any later children, and FrameLayout paints the foreground over
        // it.
        addView(it, 0)
        it.layoutParams = LayoutParams(
            sizeLazy.value,
            sizeLazy.value
        ).also { layoutParams ->
            layoutParams.gravity = Gravity.CENTER
        }
    }

    override fun isRunning(): Boolean = pulsingView.running

    /**
     * Parent measure specs are ignored, and both sides are forced EXACTLY to the drawable's
     * intrinsic size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = checkNotNull(foreground).intrinsicWidth
        val height = checkNotNull(foreground).intrinsicHeight

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun start() {
        pulsingView.start()
    }

    override fun stop() {
        pulsingView.stop()
    }

    companion object {

        /**
         * Computed on first use and then shared by every instance.
         */
        private val sizeLazy: Lazy<Int> = lazy(ButtonSizeProvider)
    }
}
