/*
 * Builds a ColorStateList from color resources, with a disabled color, an optional pressed color
 * and a default for all other states.
 */
package com.selviren.mobile.sdk.core.klarnabutton.drawable

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

internal object KlarnaButtonDrawableUtil {

    @JvmStatic
    fun createColorStateList(
        context: Context?,
        @ColorRes defaultColorRes: Int?,
        @ColorRes pressedColorRes: Int?,
        @ColorRes disabledColorRes: Int?
    ): ColorStateList? {
        context ?: return null
        val states = arrayListOf<IntArray>()
        val colors = arrayListOf<Int>()

        // ColorStateList picks the first state set that matches, and the empty set matches any
        // state, so it must come last; with a pressed color given, the states are [-enabled],
        // [pressed], [] and the colors line up by index.
        states.apply {
            add(intArrayOf(-android.R.attr.state_enabled))
            // A null pressed resource skips both the state here and its color below, which keeps
            // the two lists the same length.
            pressedColorRes?.let { add(intArrayOf(android.R.attr.state_pressed)) }
            add(intArrayOf()) // default
        }

        colors.apply {
            // A null disabledColorRes or defaultColorRes throws NullPointerException at these !!
            // calls; a null context has already returned null.
            add(ContextCompat.getColor(context, disabledColorRes!!))
            pressedColorRes?.let { add(ContextCompat.getColor(context, it)) }
            add(ContextCompat.getColor(context, defaultColorRes!!))
        }

        return if (states.isNotEmpty() && colors.isNotEmpty()) {
            ColorStateList(states.toTypedArray(), colors.toIntArray())
        } else {
            null
        }
    }
}
