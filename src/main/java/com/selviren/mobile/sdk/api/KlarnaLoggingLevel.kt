package com.selviren.mobile.sdk.api

/**
 * How much the SDK writes to the console: nothing, errors only, or everything.
 */
enum class KlarnaLoggingLevel {
    Off,
    Error,
    Verbose
}
