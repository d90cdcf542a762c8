package modules.framework.base.common.logging;

import android.content.res.Resources;
import android.util.Log;

/**
 * Debug logging, on only while debugEnabled is set (the start up turns it off in release builds).
 */
public final class LogUtils {

    public static boolean debugEnabled;
    public static Resources resources;

    private LogUtils() {
    }

    public static void logError(String tag, String label, String message) {
        if (debugEnabled) {
            Log.e(tag, label + ": " + message);
        }
    }

    public static void logDebug(String method, String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, method + ": " + message);
        }
    }
}
