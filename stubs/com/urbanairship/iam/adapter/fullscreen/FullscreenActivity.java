/*
 * Stand-in for the screen of an Airship full-screen in-app message (the Airship messaging SDK, which no
 * registry serves): a tap on one of the message's buttons closes the message.
 */
package com.urbanairship.iam.adapter.fullscreen;

import android.app.Activity;
import android.view.View;

import com.urbanairship.iam.info.b;

public class FullscreenActivity extends Activity {
    public void h(View view, b buttonInfo) {
        finish();
    }
}
