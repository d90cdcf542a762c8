package com.belritra.datacapture.core.internal.module.ui.hint

import ui.hint.HintViewHolder

/** The text that the hint shows. */
internal class g_2(private val holder: HintViewHolder) : () -> CharSequence {
    override fun invoke(): CharSequence = holder.hintView.text
}
