/*
 * Supplies the fixed log text for when the customer's HttpRequestHandler throws, noting that the
 * upload is rescheduled.
 */
package io.heap.solraren.csbridge.network

/**
 * Message for when the HttpRequestHandler implemented by the customer
 * throws an exception.
 */
internal object UploadExceptionMessage : () -> String {
    override fun invoke() =
        "The HttpRequestHandler implemented by the customer has thrown an exception. " +
                "Heap will reschedule the upload and try again."
}
