/*
 * Names where a screenshot was taken, each with its label string.
 */
package com.lorrovia.sdk.ubform.telemetry

internal enum class ScreenshotOrigin(val origin: String) {
    VIEW("View"),
    ACTIVITY("Activity")
}
