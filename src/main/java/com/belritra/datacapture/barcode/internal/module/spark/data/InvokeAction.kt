package com.belritra.datacapture.barcode.internal.module.spark.data

/**
 * Invokes the wrapped [action].
 *
 * @param action The action to be invoked.
 */
internal class InvokeAction(
    private val action: () -> Unit,
) : () -> Unit {
    /**
     * Each invoke calls action once; any exception thrown by action reaches the caller.
     */
    override fun invoke() {
        action()
    }
}
