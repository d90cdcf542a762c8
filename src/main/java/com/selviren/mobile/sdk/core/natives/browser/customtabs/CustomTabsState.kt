package com.selviren.mobile.sdk.core.natives.browser.customtabs

/**
 * Where a Custom Tab stands: prepared, warmed up, launched, then shown, hidden or minimized, until
 * the browser service disconnects.
 */
internal enum class CustomTabsState {
    PREPARED,
    WARMED_UP,
    LAUNCHED,
    SHOWN,
    HIDDEN,
    MINIMIZED,
    DISCONNECTED
}
