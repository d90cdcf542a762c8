/*
 * Turns a HighlightPresenter into an AugmentationHighlight whose content is a rectangle view, then
 * passes the result to the stored ArBinderCallback. The presenter must be a BarcodeHighlight,
 * because its context, stroke drawable and barcode text shape the view.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import augmentation.AugmentationHighlight
import com.belritra.datacapture.barcode.R
import app.highlight.BarcodeHighlight
import app.highlight.HighlightPresenter

internal class HighlightRectangleFactory(private val callback: ArBinderCallback) : (HighlightPresenter?) -> Unit {

    override fun invoke(presenter: HighlightPresenter?) {
        callback.invoke(
            presenter?.let {
                // This cast is unchecked: any presenter that is not a BarcodeHighlight throws
                // ClassCastException here.
                val highlight = it as BarcodeHighlight
                AugmentationHighlight(
                    presenter = it,
                    content = highlight.context.rectangleHighlightView(highlight)
                )
            }
        )
    }

    /**
     * The layout uses the highlight's stroke as its background and reads the barcode record as
     * UTF-8 text for its accessibility description.
     */
    private fun Context.rectangleHighlightView(highlight: BarcodeHighlight): RelativeLayout {
        return RelativeLayout(this).apply {
            background = highlight.strokeDrawable
            contentDescription = resources.getString(
                R.string.sc_barcode_ar_highlight_rectangle_content_description,
                highlight.barcode.record.value.utf8String
            )
        }.apply {
            // The same value sets the icon's width and its height, so the icon is always square.
            val iconSize = BarcodeHighlight.frameHighlightFactory
            addView(
                ImageView(context).apply { id = R.id.sc_ar_rectangle_highlight_icon },
                RelativeLayout.LayoutParams(iconSize.value, iconSize.value).apply {
                    // Keeps the icon centred in the rectangle, whatever size the highlight frame
                    // takes.
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
            )
        }
    }
}
