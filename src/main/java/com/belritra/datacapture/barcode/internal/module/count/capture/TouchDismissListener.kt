/*
 * A no-argument callback that throws NullPointerException whenever it is invoked; the constructor
 * argument is not kept, and dismissTarget starts as null.
 */
package com.belritra.datacapture.barcode.internal.module.count.capture

import feedback.BarcodeCountCustomBarcodeFeedbackDelegate

internal class TouchDismissListener(
    delegate: BarcodeCountCustomBarcodeFeedbackDelegate
) : Function0<Unit> {

    // Never assigned here
    var dismissTarget: BarcodeCountCustomBarcodeFeedbackDelegate? = null

    override fun invoke() {
        throw NullPointerException()
    }
}
