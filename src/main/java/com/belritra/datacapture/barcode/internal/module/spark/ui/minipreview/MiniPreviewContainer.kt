/*
 * Base RelativeLayout for mini previews that holds a single ImageView, centered and sized from a
 * shared constant. Subclasses get this image view and the container's enabled-state handling
 * without adding code.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import ui.UiConstants

@SuppressLint("ViewConstructor")
internal abstract class MiniPreviewContainer(context: Context) : RelativeLayout(context) {
    internal val imageView = ImageView(context)

    init {
        // Width and height both come from the same lazy value, so the image area is always square
        // whatever the container's own size.
        val params = RelativeLayout.LayoutParams(
            UiConstants.scrollLazy.value.toInt(),
            UiConstants.scrollLazy.value.toInt()
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        addView(imageView, params)
    }

    /**
     * A ViewGroup's setEnabled does not reach its children by itself, so the image view is updated
     * explicitly to keep the two in the same state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        imageView.isEnabled = enabled
    }
}
