package com.solraren.android.core.features.http

/**
 * Where and how the SDK's HTTP layer sends one request: the endpoint, extra headers, and the
 * connect and read timeouts in milliseconds.
 */
class RequestOptions(
    val endpoint: String,
    val headers: Map<String, String>,
    val timeoutConnect: Int,
    val timeoutRead: Int
)
