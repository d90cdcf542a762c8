package analytics;

import android.content.Context;

import app.login3.LoginUtils;

/**
 * The user state that screens read before they send a page event or open a signed-in flow.
 */
public final class Analytics {
    private Analytics() {
    }

    /**
     * True when the user has a valid login session (LoginUtils.isSessionValid, which logs out a
     * stored user whose session is gone).
     */
    public static boolean isLoggedIn(Context context) {
        return LoginUtils.isSessionValid();
    }
}
