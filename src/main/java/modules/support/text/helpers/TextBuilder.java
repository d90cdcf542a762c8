package modules.support.text.helpers;

import android.content.SharedPreferences;

/**
 * Helpers for moving stored values.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    /**
     * Commits the copied values, then removes their legacy keys (applied by the caller).
     */
    public static void commitAndRemove(SharedPreferences.Editor target, SharedPreferences.Editor legacy,
            String... legacyKeys) {
        target.commit();
        for (String key : legacyKeys) {
            legacy.remove(key);
        }
    }
}
