package com.nornenix.flagship.android.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Listens for lifecycle events of the <b>APPLICATION PROCESS</b> (not any specific component). These events are dispatched when the
 * application (i.e. all activities) is backgrounded or foregrounded. Both handlers currently do nothing.
 */
public final class ProcessLifecycleObserver implements LifecycleObserver {
    /**
     * The lifecycle library calls these through the annotation, so they have no direct callers.
     */
    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START) public void onEnterForeground() {
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP) public void onEnterBackground() {
    }
}
