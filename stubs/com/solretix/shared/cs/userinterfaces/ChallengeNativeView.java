// Stand-in for the 3-D Secure SDK's native challenge screen (no registry serves the SDK): the
// app's broadcast receiver closes it on "finish_activity" and on "challenge_timeout_activity".
// A ticked challenge option enables the screen's submit control (u0 finds it, m0 sets it).
package com.solretix.shared.cs.userinterfaces;

import android.app.Activity;
import android.view.View;

public class ChallengeNativeView extends Activity {
    public View submitButton;

    public static View u0(ChallengeNativeView view) {
        return view.submitButton;
    }

    public static void m0(ChallengeNativeView view, View submit, boolean enabled) {
        if (submit != null) {
            submit.setEnabled(enabled);
        }
    }
}
