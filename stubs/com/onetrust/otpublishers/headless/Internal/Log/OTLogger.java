// Stand-in for the OneTrust consent SDK (no registry serves it): its internal log, which the SDK's
// own code in the app writes to with a tag, an android.util.Log priority (3 debug ... 6 error) and
// the message.
package com.onetrust.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {
    }

    public static void c(String tag, int priority, String message) {
        Log.println(priority, tag == null ? "OneTrust" : tag, String.valueOf(message));
    }

    public static void log(String tag, int priority, String message) {
        c(tag, priority, message);
    }
}
