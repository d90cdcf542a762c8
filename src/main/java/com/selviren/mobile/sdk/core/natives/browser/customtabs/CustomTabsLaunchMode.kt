package com.selviren.mobile.sdk.core.natives.browser.customtabs

/**
 * How a Custom Tab is opened: through a bound Custom Tabs service session, which reports the
 * tab's state, or by a plain intent when no service can be bound.
 */
internal enum class CustomTabsLaunchMode {
    SERVICE_CONNECTION,
    DIRECT_INTENT
}
