/*
 * Stand-in for the touch helper of Airship layouts (the Airship messaging SDK, which no registry
 * serves). Called members only.
 */
package com.urbanairship.android.layout.util;

import android.view.MotionEvent;

public final class u_2 {
    private u_2() {
    }

    /** True when the event ends the gesture with the finger lifted, which makes it a tap. */
    public static boolean f(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_UP;
    }
}
