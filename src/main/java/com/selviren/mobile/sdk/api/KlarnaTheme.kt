package com.selviren.mobile.sdk.api

/**
 * The look of Klarna's views: light, dark, or following the system setting.
 */
enum class KlarnaTheme {
    LIGHT,
    DARK,
    AUTOMATIC
}
