/*
 * Builds a clickable, focusable button from a 40dp ring view centered at the top and a white 12sp
 * count badge placed at the ring's end and top-aligned with it. The badge's layout rules refer to
 * the ring by its generated id, so the ring must receive its id before the badge's params are
 * built. The accessibility description comes from NativeBarcodeCountViewDefaults, after
 * BarcodeCountViewStrings is read.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.belritra.datacapture.barcode.R
import barcodecount.ui.defaults.BarcodeCountViewStrings
import app.checkout.util.ViewUtils

/**
 * The list button, drawn as a ring with a count badge next to its top end. The badge starts
 * hidden.
 */
internal class ListButton(context: Context) : RelativeLayout(context) {
    init {
        val ringView = View(context).apply {
            background = resources.getDrawable(R.drawable.sc_button_list_ripple, context.theme)
            val layoutParams = LayoutParams(ViewUtils.dpToPxApp(40), ViewUtils.dpToPxApp(40))
            layoutParams.addRule(ALIGN_PARENT_TOP)
            layoutParams.addRule(CENTER_HORIZONTAL)
            this.layoutParams = layoutParams
            // The generated id is what the badge's END_OF and ALIGN_TOP rules anchor to, so it
            // must be assigned here, before the badge is created.
            id = generateViewId()
        }

        val countBadge = TextView(context).apply {
            background = resources.getDrawable(R.drawable.sc_button_list_badge, context.theme)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            val padding = ViewUtils.dpToPxApp(1)
            setPadding(padding, padding, padding, padding)
            val layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(END_OF, ringView.id)
            layoutParams.addRule(ALIGN_TOP, ringView.id)
            this.layoutParams = layoutParams
            // GONE removes the badge from layout entirely, so it takes no space until it is made
            // visible.
            visibility = View.GONE
        }

        // Click and focus are enabled on the container, so the whole button, badge included,
        // receives taps and keyboard focus.
        isClickable = true
        isFocusable = true
        // Touches the defaults holder before the native defaults are queried
        BarcodeCountViewStrings.nextButtonText
        contentDescription =
            NativeBarcodeCountViewDefaults.listButtonContentDescription()
        addView(ringView)
        addView(countBadge)
    }

    /**
     * This property is separate from the local ringView built in init, and it starts as null.
     */
    var ringView: View? = null
}
