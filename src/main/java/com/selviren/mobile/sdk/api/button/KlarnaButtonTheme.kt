package com.selviren.mobile.sdk.api.button

/**
 * The colours of a Klarna button: Klarna's own, dark, light, or following the system setting.
 */
enum class KlarnaButtonTheme {
    KLARNA,
    DARK,
    LIGHT,
    AUTO
}
