package shared.mobile.common.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.nornenix.flagship.android.app.ActivityLifecycleTracker;

/**
 * Adapter for the app's activity lifecycle callbacks: a subclass overrides the events it handles
 * and calls these for created, resumed and paused, which keep the last activity and the
 * foreground state (ActivityLifecycleTracker.lastActivityRef and inBackground), as the tracker's
 * base does; the other events pass.
 */
public abstract class BaseLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final ActivityLifecycleTracker base = new ActivityLifecycleTracker((byte) 0);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        base.recordActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        base.recordActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        base.onPauseTracking(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
