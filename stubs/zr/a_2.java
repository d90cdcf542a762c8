// Stand-in for a short-named helper of the OneTrust consent SDK (no registry serves it): the value
// that a view model's LiveData holds, read where the SDK's screens need it at once; whether a
// default TC string is still to be made.
package zr;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;

public final class a_2 {
    private a_2() {
    }

    /** The value that the LiveData holds now; throws when it holds none yet. */
    public static Object a(LiveData<?> data) {
        Object value = data.getValue();
        if (value == null) {
            throw new IllegalStateException("LiveData holds no value");
        }
        return value;
    }

    /** True while the app's default preferences hold no IAB TC string yet, so a default one is made. */
    public static boolean f(Context context) {
        String tcString = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", "");
        return tcString == null || tcString.isEmpty();
    }
}
