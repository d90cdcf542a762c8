/*
 * Stand-in for the screen of an Airship HTML in-app message (the Airship messaging SDK, which no
 * registry serves). The SDK's message page is not available here, so a load closes the screen.
 */
package com.urbanairship.iam.adapter.html;

import android.app.Activity;

public class HtmlActivity extends Activity {
    /** Loads the message's page after the delay in milliseconds: with no page here, closes the screen. */
    public void h0(long delayMillis) {
        getWindow().getDecorView().postDelayed(this::finish, delayMillis);
    }
}
