/*
 * Sends the Reset event to the listener on each call. With no listener the call has no effect.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.LoadHtmlContentUpdater

internal class CountEventListenerThree(
    private var listener: LoadHtmlContentUpdater?,
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        listener?.notifyCountFlow(CountSdkEvent.Reset)
    }
}
