/*
 * Optionally writes tagged debug messages and exceptions to the Android log. The switch is read
 * once from the system property "galbera.debug.mode", so both methods do nothing unless it was
 * "true" when the class loaded. Each message is tagged with the caller's simple class name.
 */
package app.debug;

import android.util.Log;

public abstract class DebugLog {
    public static final boolean debugMode = Boolean.valueOf(System.getProperty("galbera.debug.mode", Boolean.FALSE.toString()));

    /**
     * Levels 1 to 3 map to info, warning and error. Level 0 hands the message, prefix and tag to a
     * helper, and any other level logs nothing.
     */
    public static void logDebug(int level, Class aClass, String message) {
        if (debugMode) {
            switch (level) {
                case 0: androidx.core.graphics.a_2.y("****GALBERA DEBUGGING MESSAGE**** : ", message, aClass.getSimpleName()); break;
                case 1: Log.i((aClass.getSimpleName()), "****GALBERA DEBUGGING MESSAGE**** : " + message); break;
                case 2: Log.w((aClass.getSimpleName()), "****GALBERA DEBUGGING MESSAGE**** : " + message); break;
                case 3:if (debugMode) { Log.e((aClass.getSimpleName()), "****GALBERA DEBUGGING MESSAGE**** : " + message); } break;
            }
        }
    }

    public static void logException(Class aClass, Throwable e) {
        if (debugMode) {
            if (debugMode) {
                // The throwable is passed as well, so its stack trace is logged with the message.
                Log.e((aClass.getSimpleName()), "****GALBERA DEBUGGING MESSAGE**** : " + e.getMessage(), e);
            }
        }
    }
}
