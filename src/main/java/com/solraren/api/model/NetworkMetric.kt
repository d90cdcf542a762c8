/*
 * Records one HTTP exchange for error analysis by wrapping a metric obtained from ErrorAnalysis.
 * Measurement starts as soon as the object is built. Callers then fill the public fields, and
 * stopAndSend copies them to the delegate and stops it. The fields are held here rather than
 * written straight to the delegate, so values set after stopAndSend never reach it.
 */
package com.solraren.api.model

import com.solraren.android.error.analysis.ErrorAnalysis

/**
 * Network metric.
 *
 * @property url The request url.
 * @property httpMethod The request http method.
 * @property statusCode The response status code. This is one of your HTTP return code.
 * @property requestTime The request time.
 * @property responseTime The response time.
 * @property requestBody The request body as a byte array.
 * @property responseBody The response body as a byte array.
 * @property requestHeaders The request headers. This is a map of the key/value headers.
 * @property responseHeaders The response headers. This is a map of the key/value headers.
 */
class NetworkMetric(

    val url: String,

    val httpMethod: HttpMethod
) {
    var statusCode: Int? = null
    var requestTime: Long? = null
    var responseTime: Long? = null
    var requestBody: ByteArray? = null
    var responseBody: ByteArray? = null
    var requestHeaders: Map<String, String>? = null
    var responseHeaders: Map<String, String>? = null

    /**
     * The legacy network metric this one delegates to. Its measurement is started on creation.
     */
    private val delegate = ErrorAnalysis.getInstance().newNetworkMetric(url, httpMethod.name)

    /**
     * This block must stay after the delegate declaration so that delegate already holds its
     * metric when start is called.
     */
    init {
        delegate.start()
    }

    /**
     * Copies the values set on this metric to the delegate, then stops it.
     * Note: This is an API internal method, you should not call it.
     * @suppress
     */
    internal fun stopAndSend() {
        // Only non-null fields are copied, so a field left unset keeps whatever the delegate
        // already holds instead of being cleared.
        statusCode?.let { delegate.statusCode = it }
        requestTime?.let { delegate.requestTime = it }
        responseTime?.let { delegate.responseTime = it }
        requestBody?.let { delegate.requestBody = it }
        responseBody?.let { delegate.responseBody = it }
        requestHeaders?.let { delegate.requestHeaders = it }
        responseHeaders?.let { delegate.responseHeaders = it }

        delegate.stop()
    }
}
