package com.nornenix.flagship.android.app.utils;

/**
 * Process-wide flags of the app's state; AppResumeHandler clears backgroundResetFlag when the app
 * goes to the background.
 */
public final class AppStateFlags {
    public static boolean backgroundResetFlag;

    private AppStateFlags() {
    }
}
