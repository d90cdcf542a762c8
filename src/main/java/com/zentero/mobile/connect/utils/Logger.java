/*
 * Writes to Android's log under the single tag held in TAG. The two-argument forms put the
 * caller's tag in front of the message instead of using it as the log tag.
 */
package com.zentero.mobile.connect.utils;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * The SDK's log, under one tag.
 */
public final class Logger {

    private static final String TAG = "ZenteroConnect";

    private Logger() {
    }

    public static void info(@NonNull String message) {
        Log.i(TAG, message);
    }

    public static void info(@NonNull String tag, @NonNull String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void error(@NonNull String message) {
        Log.e(TAG, message);
    }

    public static void error(@NonNull String tag, @NonNull String message) {
        Log.e(TAG, tag + ": " + message);
    }

    public static void error(@NonNull Throwable throwable) {
        // getMessage can return null; String.valueOf then gives the text "null". The stack trace
        // goes to the log as well.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
