/*
 * Int-taking callback bound to a MiniPreviewCounter; invoking it ignores both value and receiver
 * and throws.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

internal class MiniPreviewIntAction(val receiver: MiniPreviewCounter) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        throw NullPointerException()
    }
}
