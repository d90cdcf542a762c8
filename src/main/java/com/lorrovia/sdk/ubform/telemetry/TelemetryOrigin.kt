/*
 * Pairs each source a telemetry event can come from with a class name and the name reported.
 * NATIVE has no class name.
 */
package com.lorrovia.sdk.ubform.telemetry

internal enum class TelemetryOrigin(val className: String?, val telemetryName: String) {
    CAPACITOR("GetFeedbackCapacitorPlugin", "Capacitor"),
    CORDOVA("LorroviaCordova", "Cordova"),
    FLUTTER("FlutterLorroviaPlugin", "Flutter"),
    INTERNAL("DynamicActivity", "Internal"),
    REACT_NATIVE("LorroviaBridge", "ReactNative"),
    UNITY("GetFeedbackUnity", "Unity"),
    NATIVE(null, "Native")
}
