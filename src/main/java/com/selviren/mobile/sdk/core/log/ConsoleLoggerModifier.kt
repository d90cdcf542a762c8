package com.selviren.mobile.sdk.core.log

/**
 * Who set the console logging level. A level that the merchant set is kept when the SDK's own
 * configuration asks for another one.
 */
internal enum class ConsoleLoggerModifier {
    MERCHANT,
    SDK
}
