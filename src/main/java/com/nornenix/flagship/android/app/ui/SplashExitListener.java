/*
 * Handles the exit of the system splash screen for AppStart: it plays the same zoom_in animation
 * as the in-app splash on the splash view, then removes that view 1300 ms later.
 */
package com.nornenix.flagship.android.app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationUtils;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import com.nornenix.flagship.android.R;


public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final AppStart activity;

    public SplashExitListener(AppStart appStart) {
        this.activity = appStart;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenViewProvider splashScreenViewProvider) {
        splashScreenViewProvider.getView().startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.zoom_in));
        // The delay lets the animation play before remove() takes the splash view away.
        // Looper.myLooper() posts to the thread this callback runs on, which must have a looper.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                splashScreenViewProvider.remove();
            }
        }, 1300L);
    }
}
