/*
 * Holds the endpoint, headers, and connect and read timeouts for one HTTP request, defaulting to
 * no headers, 1000 and 10000. fromLegacy builds one from the core options type.
 */
package com.solraren.internal

class RequestOptions(
    val endpoint: String,
    val headers: Map<String, String> = mapOf(),
    val timeoutConnect: Int = 1000,
    val timeoutRead: Int = 10000
) {

    companion object {
        internal fun fromLegacy(legacyOptions: com.solraren.android.core.features.http.RequestOptions) =
            RequestOptions(
                endpoint = legacyOptions.endpoint,
                headers = legacyOptions.headers,
                timeoutConnect = legacyOptions.timeoutConnect,
                timeoutRead = legacyOptions.timeoutRead
            )
    }
}
