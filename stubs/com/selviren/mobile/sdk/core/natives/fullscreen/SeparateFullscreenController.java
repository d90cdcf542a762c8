// Stand-in for the Selviren mobile SDK (no registry serves it): the controller of a window that the
// SDK shows over the whole screen. It keeps the settings that its window was last clicked with and
// leaves touches on the window to the window's own views.
package com.selviren.mobile.sdk.core.natives.fullscreen;

import android.view.MotionEvent;
import android.view.View;

public class SeparateFullscreenController {
    public FullscreenConfiguration configuration;

    /** A touch on the window: not consumed, so the views beneath handle it. */
    public static boolean a(View view, MotionEvent event) {
        return false;
    }

    /** A click on the window's view. */
    public static void c(View owner, SeparateFullscreenController controller, FullscreenConfiguration configuration, View clicked) {
        controller.configuration = configuration;
    }
}
