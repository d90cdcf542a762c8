// Stand-in for the 3-D Secure SDK's logger (no registry serves the SDK): one shared instance that
// writes the SDK's info messages to the Android log under their tag.
package com.solretix.a;

import android.util.Log;

public final class lf_2 {
    private static final lf_2 INSTANCE = new lf_2();

    private lf_2() {
    }

    /** The shared logger. */
    public static lf_2 k() {
        return INSTANCE;
    }

    /** Logs an info message under the tag. */
    public void i(String tag, String message) {
        Log.i(tag, message);
    }
}
