/*
 * No-argument callback bound to a MiniPreviewLayout; invoking it throws a NullPointerException
 * without touching the receiver.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

internal class MiniPreviewClearAction(val receiver: MiniPreviewLayout) : Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
