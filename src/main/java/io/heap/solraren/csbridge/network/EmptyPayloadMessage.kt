/*
 * Supplies the fixed text for a POST attempted with an empty payload, which is not sent.
 */
package io.heap.solraren.csbridge.network

/**
 * Message for when a POST request is attempted with a payload containing nothing.
 */
internal object EmptyPayloadMessage : () -> String {
    override fun invoke() = "POST request attempted with no payload. POST request not sent."
}
