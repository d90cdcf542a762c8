/*
 * Callback that ActivityLifecycleTracker calls on resume when its mode is not 0.
 */
package com.nornenix.flagship.android.app;

public interface ForegroundListener {
    void onForeground();
}
