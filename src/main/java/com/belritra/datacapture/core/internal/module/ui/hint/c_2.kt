package com.belritra.datacapture.core.internal.module.ui.hint

import android.view.View
import ui.hint.HintViewHolder

/** The height of the layer that holds the hint, which fills the capture view. */
internal class c_2(private val holder: HintViewHolder) : () -> Int {
    override fun invoke(): Int = (holder.hintView.parent as View).height
}
