/*
 * Four static methods write formatted messages to Android's log under the tag AdobeExperienceSDK,
 * at debug, error, verbose and warning priority. Each one reads the shared config built by
 * ServiceConfigHolder and stays silent while that config's f field is null. It then compares the
 * fixed logLevel with its own level before it formats anything. If formatting fails, it logs the
 * raw pattern instead.
 */
package app.adobe;

import android.util.Log;

import com.adobe.marketing.mobile.LoggingMode;
import com.nornenix.flagship.android.app.utils.AnalyticsManager2;
import com.google.android.exoplayer2.l0_2;

public abstract class AdobeLog {
    /**
     * This is set once at class load and is the only threshold the four methods consult, so it
     * decides which of them ever write.
     */
    public static final LoggingMode logLevel = LoggingMode.ERROR;
    public static void logDebug(final String className, final String functionName, final String format, final Object... args) {
        l0_2 config = ServiceConfigHolder.serviceConfig;
        // The field is read on every call rather than once, so the check follows its current
        // value.
        if ((AnalyticsManager2)config.f == null) {
            return;
        }
        // Returning here, before any string is built, means a filtered message costs no
        // formatting.
        if (AdobeLog.logLevel.id < LoggingMode.DEBUG.id) {
            return;
        }
        try {
            final String source = className + "/" + functionName;
            // String.format throws on a malformed pattern or a mismatched argument, such as "%d"
            // given a String, and the catch below then handles it.
            final String msgContent = String.format(format, args);
            Log.d("AdobeExperienceSDK", source + " - " + msgContent);
        } catch (Exception e) {
            // The fallback drops className and the arguments and logs the unformatted pattern, so
            // a bad format still leaves a trace.
            Log.d("AdobeExperienceSDK", functionName + " - " + format);
        }
    }

    public static void logError(final String className, final String functionName, final String format, final Object... args) {
        l0_2 config = ServiceConfigHolder.serviceConfig;
        if ((AnalyticsManager2)config.f == null) {
            return;
        }
        if (AdobeLog.logLevel.ordinal() < LoggingMode.ERROR.id) {
            return;
        }
        try {
            final String source = className + "/" + functionName;
            final String msgContent = String.format(format, args);
            Log.e("AdobeExperienceSDK", source + " - " + msgContent);
        } catch (Exception e) {
            Log.e("AdobeExperienceSDK", functionName + " - " + format);
        }
    }

    public static void logVerbose(final String className, final String functionName, final String format, final Object... args) {
        l0_2 config = ServiceConfigHolder.serviceConfig;
        if ((AnalyticsManager2)config.f == null) {
            return;
        }
        if (AdobeLog.logLevel.id < LoggingMode.VERBOSE.id) {
            return;
        }
        try {
            final String source = className + "/" + functionName;
            final String msgContent = String.format(format, args);
            Log.v("AdobeExperienceSDK", source + " - " + msgContent);
        } catch (Exception e) {
            Log.v("AdobeExperienceSDK", functionName + " - " + format);
        }
    }

    public static void logWarning(final String className, final String functionName, final String format, final Object... args) {
        l0_2 config = ServiceConfigHolder.serviceConfig;
        if ((AnalyticsManager2)config.f == null) {
            return;
        }
        if (AdobeLog.logLevel.ordinal() < LoggingMode.WARNING.id) {
            return;
        }
        try {
            final String source = className + "/" + functionName;
            final String msgContent = String.format(format, args);
            Log.w("AdobeExperienceSDK", source + " - " + msgContent);
        } catch (Exception e) {
            Log.w("AdobeExperienceSDK", functionName + " - " + format);
        }
    }

}
