/*
 * On each call, sends LoadingFinished and then ClearHighlights to the listener, in that order. A
 * null listener skips both.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.LoadHtmlContentUpdater

internal class CountEventListenerTwo(
    private var listener: LoadHtmlContentUpdater?,
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        listener?.notifyCountFlow(CountSdkEvent.LoadingFinished)
        listener?.notifyCountFlow(CountSdkEvent.ClearHighlights)
    }
}
