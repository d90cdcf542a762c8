/*
 * A no-argument action holding a session callback and a toggled flag; invoke uses neither of them.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import indicator.CaptureSessionCallback

internal class CountSessionToggleAction(
    private val constant : CaptureSessionCallback,
    private val toggled : Boolean
) : () -> Unit {
    override fun invoke() {
        // Never completes normally.
        throw NullPointerException()
    }

}
