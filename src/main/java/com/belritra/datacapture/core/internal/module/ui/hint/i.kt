package com.belritra.datacapture.core.internal.module.ui.hint

import ui.hint.HintViewHolder

/** The hint's text size, in pixels. */
internal class i(private val holder: HintViewHolder) : () -> Float {
    override fun invoke(): Float = holder.hintView.textSize
}
