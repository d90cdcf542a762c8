/*
 * Exposes Android's activity lifecycle callbacks under an app-level interface name, adding
 * nothing.
 */
package app.callbacks6;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
