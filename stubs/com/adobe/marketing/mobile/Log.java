// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** The SDK's log; writes at debug level when the level allows it. */
public class Log {
    public static LoggingMode b = LoggingMode.ERROR;

    public static void a(String tag, String format, Object... args) {
        if (b.id >= LoggingMode.DEBUG.id) {
            android.util.Log.d("AdobeExperienceSDK", tag + " - " + String.format(format, args));
        }
    }
}
