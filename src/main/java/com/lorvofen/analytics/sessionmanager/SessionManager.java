/*
 * Session contract that takes app and activity lifecycle events as an AppEventListener and hands
 * out the session's ClickLambda data. It redeclares five listener callbacks, from app creation
 * through activity resume to moving to the background, and adds endSession. getSessionData is
 * marked NotNull, so an implementation must return data even before any event arrives.
 */
package com.lorvofen.analytics.sessionmanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorvofen.analytics.appeventhub.AppEventListener;

import org.jetbrains.annotations.NotNull;

public interface SessionManager extends AppEventListener {
    @NotNull
    ClickLambda getSessionData();

    @Override
    void onAppCreated(@NotNull Application application);

    @Override
    void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState);

    @Override
    void onActivityStarted(@NotNull Activity activity);

    @Override
    void onActivityResumed(@NotNull Activity activity);

    @Override
    void onAppMovedToBackground(@NotNull Application application);

    void endSession();
}
