package com.belritra.datacapture.core.internal.module.ui.hint

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view that shows the capture hint over the camera preview. HintViewHolder styles it,
 * and the hint animations fade it in and out through its alpha, keeping the running animator in a
 * view tag.
 */
class HintView(context: Context) : AppCompatTextView(context) {

    /** The step run once a posted hint change is done; null when none is waiting. */
    @JvmField
    var c: Function0<*>? = null
}
