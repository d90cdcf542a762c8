package com.nornenix.flagship.android.app;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The delayed check that ActivityLifecycleTracker posts when an activity pauses: if no activity
 * resumed in the meantime, the app went to the background. For the app tracker (type 0) each
 * AppResumeHandler listener records the background state; the shop tracker's ForegroundListeners
 * hear only of coming back, so for it the foreground flag is just cleared.
 */
public final class BackgroundCheck implements Runnable {
    public final ActivityLifecycleTracker tracker;

    public BackgroundCheck(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        ActivityLifecycleTracker tracker = this.tracker;
        if (!tracker.wasResumed || !tracker.paused) {
            return;
        }
        tracker.wasResumed = false;
        if (tracker.type == 0) {
            for (AppResumeHandler handler : (CopyOnWriteArrayList<AppResumeHandler>) tracker.listeners) {
                try {
                    handler.recordBackgroundState();
                } catch (Exception e) {
                    // a failing listener must not stop the others
                }
            }
        }
    }
}
