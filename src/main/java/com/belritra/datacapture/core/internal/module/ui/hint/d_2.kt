package com.belritra.datacapture.core.internal.module.ui.hint

import android.graphics.Typeface

/** The hint's default font, the bold one that a style without a font falls back to. */
internal class d_2 : () -> Typeface {
    override fun invoke(): Typeface = Typeface.DEFAULT_BOLD

    companion object {
        @JvmField
        val a = d_2()
    }
}
