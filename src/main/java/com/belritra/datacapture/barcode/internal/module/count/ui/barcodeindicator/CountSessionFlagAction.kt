/*
 * A no-argument action holding a session callback and two Boolean flags; invoke reads none of
 * them.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import indicator.CaptureSessionCallback

internal class CountSessionFlagAction(
    private val flag : CaptureSessionCallback,
    private val flag2 : Boolean,
    private val flag3 : Boolean
) : () -> Unit {
    override fun invoke() {
        // Never completes normally.
        throw NullPointerException()
    }
}
