/*
 * Stand-in for the log of the Airship messaging SDK, which no registry serves: messages are
 * formatted with String.format and written to the Android log under the tag "UALib".
 */
package com.urbanairship;

import android.util.Log;

public final class UALog {

    private static final String TAG = "UALib";

    private UALog() {
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public static void v(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void d(Throwable throwable, String message, Object... args) {
        Log.d(TAG, format(message, args), throwable);
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
