/*
 * FrameLayout with a protected constructor; its public onDraw does nothing with the canvas, while
 * onTouchEvent throws NullPointerException for every event.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.customview

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.FrameLayout

class CustomHighlightView protected constructor(context: Context) : FrameLayout(context) {
    public override fun onDraw(canvas: Canvas) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        throw NullPointerException()
    }
}
