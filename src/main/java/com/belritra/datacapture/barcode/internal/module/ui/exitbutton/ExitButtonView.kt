/*
 * Builds the exit button as a RelativeLayout with two children: a 40 dp square ripple view pinned
 * to the top centre, and a one-line white 12 sp label pinned to the bottom centre. The parent
 * itself is clickable, focusable and carries the content description, so it, rather than either
 * child, is what gets clicked and announced.
 */
package com.belritra.datacapture.barcode.internal.module.ui.exitbutton

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.checkout.util.ViewUtils
import barcodecount.ui.defaults.BarcodeCountViewStrings
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.internal.module.count.ui.NativeBarcodeCountViewDefaults

internal class ExitButtonView(context: Context) : RelativeLayout(context, null, 0) {

    init {
        // Child view (for ripple)
        val innerRipple = View(context, null, 0).apply {
            // The drawable is resolved against the context theme, so any theme attributes it uses
            // take effect.
            background = getResources().getDrawable(R.drawable.sc_button_exit_ripple, context.theme)
            layoutParams = RelativeLayout.LayoutParams(
                ViewUtils.dpToPxApp(40),
                ViewUtils.dpToPxApp(40)
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        // Text view
        val textView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            // Capped at the ripple's 40 dp width. With one line, no hyphenation and an END
            // ellipsis, a longer label is cut short with an ellipsis instead of wrapping.
            maxWidth = ViewUtils.dpToPxApp(40)
            maxLines = 1
            hyphenationFrequency = android.text.Layout.HYPHENATION_FREQUENCY_NONE
            ellipsize = TextUtils.TruncateAt.END

            val nextButtonText = BarcodeCountViewStrings.nextButtonText
            text = NativeBarcodeCountViewDefaults.exitButtonText()

            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        // Accessibility
        isClickable = true
        isFocusable = true
        contentDescription = context.getString(R.string.sc_button_exit_contentDescription)

        // Assemble everything
        addView(innerRipple)
        addView(textView)
    }
}
