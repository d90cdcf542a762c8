// Stand-in for Firebase Crashlytics, which no registry here serves; a crash-reporting service is
// not rebuilt: this keeps the collection switch and the custom keys in the process and writes
// each recorded exception to the log, where nothing is uploaded. Called members only.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private boolean collectionEnabled = true;
    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) {
            Log.w(TAG, "non-fatal " + customKeys, throwable);
        }
    }

    public void recordException(Throwable throwable, CustomKeysAndValues keysAndValues) {
        if (collectionEnabled && throwable != null) {
            Map<String, String> keys = new LinkedHashMap<>(customKeys);
            keys.putAll(keysAndValues.keysAndValues);
            Log.w(TAG, "non-fatal " + keys, throwable);
        }
    }
}
