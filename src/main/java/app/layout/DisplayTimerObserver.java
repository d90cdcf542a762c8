/*
 * Lifecycle observer that drives one DisplayTimer. On resume it stamps the current time; on pause
 * it adds the elapsed span to accumulated and clears the stamp; on destroy it unregisters itself
 * from the lifecycle.
 */
package app.layout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.urbanairship.UALog;

import java.lang.ref.WeakReference;

public final class DisplayTimerObserver implements DefaultLifecycleObserver {

    /**
     * Held weakly so that the observer, which stays registered with the lifecycle, does not keep
     * the timer alive. Once the timer is gone, pause and resume only log a warning.
     */
    public final WeakReference ownerRef;

    public DisplayTimerObserver(DisplayTimer owner) {
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DisplayTimer displayTimer = (DisplayTimer)this.ownerRef.get();
        if (displayTimer != null) {
            displayTimer.accumulated += System.currentTimeMillis() - displayTimer.resumedAt;
            // Zeroing resumedAt marks the timer as stopped, so getElapsedTime does not add this
            // span a second time.
            displayTimer.resumedAt = 0L;
            return;
        }
        UALog.w("DisplayTimer ref was null!");
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DisplayTimer displayTimer = (DisplayTimer)this.ownerRef.get();
        if (displayTimer != null) {
            displayTimer.resumedAt = System.currentTimeMillis();
            return;
        }
        UALog.w("DisplayTimer ref was null!");
    }
}
