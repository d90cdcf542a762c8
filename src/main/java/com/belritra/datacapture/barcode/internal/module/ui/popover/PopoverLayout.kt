/*
 * Sets up the popover container with a themed background drawable, hides it as INVISIBLE until
 * shown, and clips children to the background's outline.
 */
package com.belritra.datacapture.barcode.internal.module.ui.popover

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.belritra.datacapture.barcode.R

internal class PopoverLayout(context: Context) : LinearLayout(context) {

    init {
        setBackground(resources.getDrawable(R.drawable.sc_count_popup_background, context.theme))
        visibility = View.INVISIBLE
        setClipToOutline(true)
        val defaults = PopoverDefaults
    }

    companion object {
        /**
         * Shared across all instances: PopoverValueProvider runs on first access, and its result
         * is cached after that.
         */
        val lazyValue = lazy(PopoverValueProvider)
    }
}
