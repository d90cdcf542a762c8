/*
 * Adapts a LongPressHandler into a no-argument callback that calls onLongPressStarted each time it
 * is invoked.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import touch.LongPressHandler

internal class MiniPreviewLongPressReference(val receiver: LongPressHandler) : Function0<Unit> {
    override fun invoke() {
        receiver.onLongPressStarted()
    }
}
