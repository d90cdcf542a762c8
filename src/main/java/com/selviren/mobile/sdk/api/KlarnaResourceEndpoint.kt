package com.selviren.mobile.sdk.api

/**
 * Which set of hosts the SDK loads its resources from; alternative is the set's number in the
 * SDK configuration.
 */
enum class KlarnaResourceEndpoint(val alternative: Int) {
    ALTERNATIVE_1(1),
    ALTERNATIVE_2(2)
}
