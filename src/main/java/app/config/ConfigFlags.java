/*
 * Holds one static boolean, true because its fixed string is non-empty.
 */
package app.config;

import android.text.TextUtils;

public abstract class ConfigFlags {
    public static final boolean hasContent = !TextUtils.isEmpty("uk");

    static {
        TextUtils.isEmpty("uk");
    }
}
