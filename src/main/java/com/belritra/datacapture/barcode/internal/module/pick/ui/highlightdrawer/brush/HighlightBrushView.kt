package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import android.view.MotionEvent
import android.widget.FrameLayout

class HighlightBrushView protected constructor() : FrameLayout(null) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        throw NullPointerException()
    }
}
