/*
 * Applies a style and label to a button: the background comes from the style, the label text is
 * chosen by buttonLabel, and the label takes the style's foreground color when one is given. The
 * three lateinit fields must be set before render runs, or reading them throws
 * UninitializedPropertyAccessException.
 */
package com.selviren.mobile.sdk.core.klarnabutton

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.expressbutton.ExpressButtonRenderer

internal abstract class KlarnaButtonRenderer {

    lateinit var buttonTheme: KlarnaButtonTheme
    lateinit var buttonShape: KlarnaButtonShape
    lateinit var buttonLabel: KlarnaButtonLabel

    /**
     * The cast on the next line throws ClassCastException unless this is an ExpressButtonRenderer;
     * after it, Kotlin smart-casts this, which is how style, labelView and the label texts resolve
     * in the rest of the method.
     */
    fun render() {
        (this as ExpressButtonRenderer).buttonView?.background = style.getBackgroundDrawable(context = buttonView?.context)

        // KLARNA_PAYNOW joins the two label texts with a single space into one SpannableString;
        // KLARNA_CHECKOUT shows klarnaLabelText alone.
        val labelResult = when (buttonLabel) {
            KlarnaButtonLabel.KLARNA_PAYNOW -> SpannableString(
                SpannableStringBuilder()
                    .append(klarnaLabelText)
                    .append(" ")
                    .append(expressCheckoutLabelText)
            )
            KlarnaButtonLabel.KLARNA_CHECKOUT -> klarnaLabelText
        }

        labelView.text = labelResult
        // When the style gives no foreground color, the label keeps whatever text color it already
        // has.
        style.getForegroundColor(buttonView?.context)?.let { foregroundColor ->
            labelView.setTextColor(foregroundColor.toInt())
        }
    }
}
