/*
 * Gives the hint view's current background tint on each call; null when none is set.
 */
package com.belritra.datacapture.core.internal.module.ui.hint

import android.content.res.ColorStateList
import ui.hint.HintViewHolder

/** The tint on the hint's background. */
internal class b(private val holder: HintViewHolder) : () -> ColorStateList? {
    override fun invoke(): ColorStateList? = holder.hintView.backgroundTintList
}
