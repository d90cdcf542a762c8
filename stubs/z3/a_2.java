// Stand-in for a short-named helper of the OneTrust consent SDK (no registry serves it): saves a
// JSON object as text under a key of a consent store.
package z3;

import android.content.SharedPreferences;

import org.json.JSONObject;

public final class a_2 {
    private a_2() {
    }

    /** Puts the object's JSON text under key and applies the edit. */
    public static void c(JSONObject value, SharedPreferences.Editor editor, String key) {
        editor.putString(key, value.toString()).apply();
    }
}
