// Stand-in for Firebase Performance Monitoring, which no registry here serves: the cache of its
// settings on the device. a(...) is the step that hands it the context; it then keeps the
// context's preferences and sends nothing anywhere.
package com.google.firebase.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceCacheManager {
    private static final String PREFS_NAME = "FirebasePerfSharedPrefs";

    private SharedPreferences sharedPref;

    /** Keeps the preferences of the given context; a null manager or context keeps nothing. */
    public static void a(DeviceCacheManager manager, Context context) {
        if (manager != null && context != null && manager.sharedPref == null) {
            manager.sharedPref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }
}
