/*
 * FrameLayout with a protected constructor, so only subclass code can construct it; onTouchEvent
 * throws NullPointerException for every event it receives.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

class HighlightBrushView protected constructor(context: Context) : FrameLayout(context) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        throw NullPointerException()
    }
}
