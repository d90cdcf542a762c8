/*
 * Submits a task to a shared executor, fetches its result and walks the returned map of record
 * states.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import indicator.BackPressListener
import indicator.ClickLambda
import indicator.CaptureSessionCallback
import states.RecordStates

internal class BarcodeStateLoader(
    private val stateLoader: CaptureSessionCallback
) : () -> Unit {
    override fun invoke() {
        // The loop starts only after get() has returned the submitted task's result.
        for ((key, value) in BackPressListener.executor.submit(ClickLambda()).get()) {
            // Any entry whose state equals pending ends the method at once; the key is never read.
            if (value != RecordStates.skipped && value == RecordStates.pending) {
                throw NullPointerException()
            }
        }
        // Never completes normally.
        throw NullPointerException()
    }

}
