package com.calberel.android.application.model;

import android.content.Context;

/**
 * Time stamps kept in the app's preferences.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /** Stores the current time, in milliseconds, under key (read back to measure time away). */
    public static void markBackgroundTime(Context context, String key) {
        PreferenceStore.putLong(context, key, System.currentTimeMillis());
    }
}
