/*
 * Stand-in for the entry point of the Airship messaging SDK, which no registry serves. The app
 * does not take the SDK off itself, so the application context is the running process's
 * application; before there is one, asking for it throws IllegalStateException, as the SDK does
 * before take-off.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;

public final class UAirship {

    private UAirship() {
    }

    /** The application context. */
    public static Context b() {
        Application application = null;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            UALog.e(e, "No current application");
        }
        if (application == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return application.getApplicationContext();
    }
}
