/*
 * Wraps text in a SpannableString with one CustomTypefaceSpan over the whole length, so the given
 * typeface covers every character.
 */
package com.selviren.mobile.sdk.core.klarnabutton

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import com.selviren.mobile.sdk.core.ui.CustomTypefaceSpan

internal object KlarnaButtonUtil {
    @JvmStatic
    fun createTypefaceString(content: String, typeface: Typeface?): SpannableString {
        val spannableString = SpannableString(content)
        val customTypefaceSpan = CustomTypefaceSpan(typeface)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end outside the span.
        spannableString.setSpan(customTypefaceSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
