/*
 * Builds the hidden status-icon tip image for AR annotations. It gets a fixed view id, a raised
 * elevation, and the tip drawable wrapped in a ripple so touches give visible feedback.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.tip

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.widget.ImageView
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.core.R as CoreR
import barcode.statusicon.StatusIcons

internal class ArStatusIconView(context: Context) : ImageView(context) {
    init {
        id = R.id.sc_ar_status_icon_tip
        // Starts GONE, so it takes no layout space until whatever owns it makes it visible.
        visibility = GONE
        // Elevation comes from StatusIcons.warningIcon, which sets the order in which overlapping
        // views are drawn.
        elevation = StatusIcons.warningIcon.value.toFloat()
        val tipDrawable = context.getDrawable(R.drawable.sc_barcode_ar_status_icon_tip)
        setImageDrawable(
            RippleDrawable(
                ColorStateList.valueOf(context.getColor(CoreR.color.sc_default_ripple)),
                tipDrawable,
                null
            )
        )
    }
}
