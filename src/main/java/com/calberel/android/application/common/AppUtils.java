package com.calberel.android.application.common;

import android.util.Log;

/**
 * Debug logging of the shared services: messages are written only in a debug build (DEBUG), errors
 * always.
 */
public final class AppUtils {
    public static boolean DEBUG = false;

    private AppUtils() {
    }

    public static void log(String method, String tag, String message) {
        if (DEBUG) {
            Log.d(tag, method + ": " + message);
        }
    }

    public static void logException(Exception exception, String tag) {
        Log.e(tag, String.valueOf(exception.getMessage()), exception);
    }
}
