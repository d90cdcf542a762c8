// Stand-in for the 3-D Secure SDK's native challenge screen (no registry serves the SDK): the
// app's broadcast receiver closes it on "finish_activity" and on "challenge_timeout_activity".
package com.solretix.shared.cs.userinterfaces;

import android.app.Activity;

public class ChallengeNativeView extends Activity {
}
