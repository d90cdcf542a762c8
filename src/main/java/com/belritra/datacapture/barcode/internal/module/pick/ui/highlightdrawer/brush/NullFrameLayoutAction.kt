/*
 * Ignores the given FrameLayout and returns null on every call.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import android.widget.FrameLayout

object NullFrameLayoutAction : (FrameLayout) -> Any? {
    override fun invoke(frameLayoutParams: FrameLayout): Any? {

        return null
    }
}
