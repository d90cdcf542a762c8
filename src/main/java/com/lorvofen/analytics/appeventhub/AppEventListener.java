package com.lorvofen.analytics.appeventhub;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * Listens to the app's and its activities' lifecycle: the app's creation, an activity created,
 * started or resumed, and the app moving to the background (the events SessionManager keeps its
 * session current with).
 */
public interface AppEventListener {
    void onAppCreated(@NotNull Application application);

    void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState);

    void onActivityStarted(@NotNull Activity activity);

    void onActivityResumed(@NotNull Activity activity);

    void onAppMovedToBackground(@NotNull Application application);
}
