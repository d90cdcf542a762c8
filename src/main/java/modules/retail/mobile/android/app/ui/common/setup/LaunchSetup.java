package modules.retail.mobile.android.app.ui.common.setup;

import android.content.Context;

import com.calberel.android.application.model.PreferenceStore;

/**
 * State reset at each launch of the process.
 */
public final class LaunchSetup {

    private LaunchSetup() {
    }

    /** A new process starts in the foreground: the flag that going to the background set is cleared. */
    public static void prepare(Context context) {
        PreferenceStore.putBoolean(context, "is_app_in_background", false);
    }
}
