package com.belritra.datacapture.barcode.internal.module.spark.data

/**
 * Invokes [action] with [ready].
 *
 * @param action The function to invoke.
 * @param ready The value to pass to the [action].
 */
internal class ValueDispatch(
    private val action: (Any?) -> Unit,
    private val ready: Any?,
) : () -> Unit {
    /**
     * ready is fixed at construction; a null value is passed to action unchanged.
     */
    override fun invoke() {
        action(ready)
    }
}
