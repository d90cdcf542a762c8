/*
 * When its MiniPreviewLayout is VISIBLE or GONE, meaning anything but INVISIBLE, it constructs a
 * hide action and throws. An INVISIBLE layout returns without effect.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.view.View

internal class MiniPreviewVisibilityAction(val receiver: MiniPreviewLayout) : Function0<Unit> {
    override fun invoke() {
        if (receiver.visibility != View.INVISIBLE) {
            MiniPreviewHideAction(receiver)
            throw NullPointerException()
        }
    }
}
