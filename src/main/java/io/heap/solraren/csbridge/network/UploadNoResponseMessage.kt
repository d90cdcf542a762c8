/*
 * Supplies the fixed log text for when the customer's HttpRequestHandler gives no response, noting
 * that the upload is retried later.
 */
package io.heap.solraren.csbridge.network

/**
 * Message for when no response is received from the HttpRequestHandler
 * implemented by the customer.
 */
internal object UploadNoResponseMessage : () -> String {
    override fun invoke() =
        "Heap did not receive a response from the HttpRequestHandler implemented by " +
                "the customer. Heap will reschedule the upload and try again."
}
