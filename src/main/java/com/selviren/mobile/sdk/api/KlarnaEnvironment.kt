package com.selviren.mobile.sdk.api

/**
 * The Klarna environment that a component talks to; value is its name in the SDK configuration.
 */
enum class KlarnaEnvironment(val value: String) {
    PRODUCTION("production"),
    PLAYGROUND("playground"),
    STAGING("staging"),
    DEMO("demo")
}
