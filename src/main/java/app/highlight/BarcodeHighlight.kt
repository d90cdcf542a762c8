/*
 * Wraps a barcode with its context and a ready-made stroked drawable built from the default
 * highlight style.
 */
package app.highlight

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import app.checkout.util.ViewUtils
import barcode.wrapper.BarcodeHolder
import styles.DefaultHighlightStyles

class BarcodeHighlight(
    val context: Context,
    val barcode: BarcodeHolder
) : Highlight {

    companion object {
        /**
         * These three factories are shared by all instances and created lazily on first access.
         */
        val dotHighlightFactory = lazy(com.belritra.datacapture.barcode.ar.ui.highlight.d_2.a)
        val rectHighlightFactory = lazy(com.belritra.datacapture.barcode.ar.ui.highlight.c_2.a)
        val frameHighlightFactory = lazy(com.belritra.datacapture.barcode.ar.ui.highlight.b.a)
    }

    /**
     * Built once per instance at construction; the stroke width goes through
     * ViewUtils.dpFloatToPxApp and toInt then drops any fraction, so a result of 2.75 becomes 2.
     */
    val strokeDrawable: GradientDrawable =
        GradientDrawable().apply {
            val highlightStyle = DefaultHighlightStyles.brush
            setStroke(
                ViewUtils.dpFloatToPxApp(highlightStyle.strokeWidth).toInt(),
                ColorStateList.valueOf(highlightStyle.strokeColor)
            )
            setColor(highlightStyle.fillColor)
        }
}
