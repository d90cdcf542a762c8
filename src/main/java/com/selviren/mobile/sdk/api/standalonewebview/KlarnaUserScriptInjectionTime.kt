/*
 * Names the two moments at which a user script can be injected into a web view. Each constant
 * carries a string label that toString returns in place of the default enum rendering.
 */
package com.selviren.mobile.sdk.api.standalonewebview

/**
 * Enum values representing the point of time for when the script will be injected to the webview.
 */
enum class KlarnaUserScriptInjectionTime(private val value: String) {
    /**
     * The time point just after the web page started.
     */
    OnPageStarted("OnPageStarted"),

    /**
     * The time point just after the web page finished loading.
     */
    OnPageFinished("OnPageFinished");

    /**
     * String representation of enum values.
     */
    override fun toString(): String {
        // The stored label equals the constant's own name, so OnPageFinished prints as
        // "OnPageFinished".
        return value
    }
}
