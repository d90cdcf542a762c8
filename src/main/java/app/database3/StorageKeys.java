/*
 * Holds a fixed array of four key strings named as excluded.
 */
package app.database3;

public abstract class StorageKeys {

    public static final String[] excludedKeys;

    static {
        excludedKeys = new String[] { "com.google.android.gcm", "INIT_DB", "DB_VERSION", "WebViewChromiumPrefs" };
    }
}
