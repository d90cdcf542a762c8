/*
 * Builds a horizontal button row with an icon followed by a bold white 14sp label, both vertically
 * centered, inside 12dp padding on a ripple background. The label text and the accessibility
 * description both come from NativeBarcodeCountViewDefaults, and BarcodeCountViewStrings is read
 * before either is queried. Changing the enabled state also rewrites the view's alpha.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belritra.datacapture.barcode.R
import barcodecount.ui.defaults.BarcodeCountViewStrings
import app.checkout.util.ViewUtils

/**
 * The button that clears the highlights, showing an icon followed by a text. It is drawn half
 * transparent while disabled.
 */
internal class ClearHighlightsButton(context: Context) : LinearLayout(context) {
    init {
        val icon = ImageView(context)
        val text = TextView(context)
        orientation = HORIZONTAL
        setPadding(
            ViewUtils.dpToPxApp(12),
            ViewUtils.dpToPxApp(12),
            ViewUtils.dpToPxApp(12),
            ViewUtils.dpToPxApp(12)
        )

        // Passing the context theme lets the ripple drawable resolve theme attributes when it is
        // inflated.
        background = resources.getDrawable(R.drawable.sc_button_clear_ripple, context.theme)
        // Touches the defaults holder before the native defaults are queried
        BarcodeCountViewStrings.nextButtonText
        // Screen readers announce this description, which is fetched separately from the visible
        // label text.
        contentDescription =
            NativeBarcodeCountViewDefaults.clearHighlightsButtonContentDescription()

        icon.setImageResource(R.drawable.sc_ic_clear_screen)
        icon.adjustViewBounds = true
        val iconLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The 8dp end margin separates icon and label, and marginEnd moves to the left side in
        // right-to-left layouts.
        iconLayoutParams.marginEnd = ViewUtils.dpToPxApp(8)
        iconLayoutParams.gravity = Gravity.CENTER_VERTICAL
        // The icon is added before the label, so it takes the start position in the horizontal
        // row.
        addView(icon, iconLayoutParams)
        text.text = NativeBarcodeCountViewDefaults.clearHighlightsButtonText()
        text.setTextColor(Color.WHITE)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        text.setTypeface(text.typeface, Typeface.BOLD)
        val textLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textLayoutParams.gravity = Gravity.CENTER_VERTICAL
        addView(text, textLayoutParams)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Alpha is overwritten on every call, so an alpha set elsewhere is replaced; for example,
        // setEnabled(true) restores 1.
        alpha = if (enabled) 1f else 0.5f
    }
}
