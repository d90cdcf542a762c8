package logging;

import android.util.Log;

import app.misc2.ToolkitHelper;

public interface Logger2 {
    void log(String message);

    /**
     * Interface fields are implicitly static final, so every implementor shares this one instance.
     */
    ToolkitHelper DEFAULT_BUFFER = new ToolkitHelper(6);

    /**
     * Logs a caught exception under the tag of the class that caught it.
     */
    static void logError(Throwable e, String tag) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    static void logException(Throwable e, String tag) {
        logError(e, tag);
    }
}
