/*
 * Wraps a batch ComposableContentLambda in a no-argument action that can be stored and run later.
 */
package com.belritra.datacapture.barcode.internal.module.batch.ui.overlay

import batchcontent.ComposableContentLambda

internal class BatchDeferredAction(private val holder: ComposableContentLambda) : () -> Unit {
    override fun invoke() {
        // Reads the holder's static value before failing.
        ComposableContentLambda.DEFAULT_VALUE
        throw NullPointerException()
    }
}
