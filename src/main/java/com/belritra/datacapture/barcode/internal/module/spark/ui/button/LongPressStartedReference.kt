/*
 * Adapts a LongPressListener into a no-argument callback that reports the start of a long press.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

import gesture.LongPressListener

internal class LongPressStartedReference(val receiver: LongPressListener) : Function0<Unit> {
    override fun invoke() {
        receiver.onLongPressStarted()
    }
}
