// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; called members only.
package com.gigya.android.sdk;

public class GigyaLogger {
    private static boolean debugMode;

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void debug(String tag, String message) {
        if (debugMode) {
            android.util.Log.d(tag, message);
        }
    }
}
