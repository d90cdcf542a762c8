/*
 * A no-argument action holding one session callback, which invoke does not use.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import indicator.CaptureSessionCallback

internal class CountSessionResetAction(
    private val reset: CaptureSessionCallback
) : () -> Unit {
    override fun invoke() {
        // Never completes normally.
        throw NullPointerException()
    }

}
