package modules.framework.base.core.state;

import android.app.Application;

/**
 * Process-wide state set at start up.
 */
public final class AppState {

    public static Application application;
    public static boolean isInForeground;

    private AppState() {
    }
}
