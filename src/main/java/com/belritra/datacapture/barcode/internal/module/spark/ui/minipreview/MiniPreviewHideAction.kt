/*
 * Sets its MiniPreviewLayout to INVISIBLE, which hides it while keeping its layout space, then
 * throws a NullPointerException.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.view.View

internal class MiniPreviewHideAction(val receiver: MiniPreviewLayout) : Function0<Unit> {
    override fun invoke() {
        receiver.visibility = View.INVISIBLE

        throw NullPointerException()
    }
}
