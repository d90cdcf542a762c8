// Stand-in for the log of the Adobe Experience Platform Mobile SDK's core (no registry serves it),
// under the short name that the SDK's code in the app calls: writes to logcat as
// "extension/source", a at debug, b at warning and d at error priority, with the message
// formatted from its arguments.
package u;

import android.util.Log;

public final class h_2 {
    private h_2() {
    }

    public static void a(String extension, String source, String format, Object... args) {
        Log.d(extension + "/" + source, format(format, args));
    }

    public static void b(String extension, String source, String format, Object... args) {
        Log.w(extension + "/" + source, format(format, args));
    }

    public static void d(String extension, String source, String format, Object... args) {
        Log.e(extension + "/" + source, format(format, args));
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
