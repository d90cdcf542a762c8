/*
 * FrameLayout with a protected constructor whose onDraw is widened to public and throws
 * NullPointerException for any Canvas passed in.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush.viewholder

import android.content.Context
import android.graphics.Canvas
import android.widget.FrameLayout

class BrushViewHolderView protected constructor(context: Context) : FrameLayout(context) {
    public override fun onDraw(canvas: Canvas) {
        throw NullPointerException()
    }
}
