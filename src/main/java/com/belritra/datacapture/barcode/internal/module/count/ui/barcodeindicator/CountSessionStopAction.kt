/*
 * A no-argument action holding one session callback, which invoke does not use.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import indicator.CaptureSessionCallback

internal class CountSessionStopAction(
    private val stop : CaptureSessionCallback
) : () -> Unit {
    override fun invoke() {
        // Never completes normally.
        throw NullPointerException()
    }

}
