/*
 * Sends the StartCount event to the listener when invoked with Unit. A null listener makes the
 * call do nothing.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.LoadHtmlContentUpdater

internal class CountEventListenerOne(
    private var listener: LoadHtmlContentUpdater?
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        listener?.notifyCountFlow(CountSdkEvent.StartCount)
    }
}
