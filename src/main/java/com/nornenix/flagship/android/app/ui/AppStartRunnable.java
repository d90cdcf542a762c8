/*
 * One Runnable type that runs four AppStart start-up tasks, chosen by variant. Variant 0 starts
 * the splash-image zoom and schedules variant 2 to hide the image 1800 ms later. Variant 1 clears
 * a feature flag and, when the home redesign is off and the network is up, passes the application
 * and device-data config to a collector. Any other value starts a OneTrustTimer from the
 * configured consent timeout. Each task works on fields of the AppStart it was built with.
 */
package com.nornenix.flagship.android.app.ui;

import android.app.Application;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import features.FeatureState;
import keys.FeatureKey;

import com.nornenix.flagship.android.R;
import com.solretix.util.ae_2;

import lib.android.paypal.com.magnessdk.l_2;

public final class AppStartRunnable implements Runnable {
    public final int variant;
    public final AppStart activity;

    public AppStartRunnable(AppStart appStart, int variant) {
        this.variant = variant;
        this.activity = appStart;
    }

    @Override
    public final void run() {
        AppStart appStart = this.activity;
        switch (this.variant) {
            case 0: {
                int state = AppStart.DEFAULT_STATE;
                // Handler() with no argument binds to the current thread's looper, so variant 0
                // must run on a looper thread. The hide is scheduled before the animation starts.
                new Handler().postDelayed(new AppStartRunnable(appStart, 2), 1800L);
                appStart.splashScreenImage.startAnimation(AnimationUtils.loadAnimation(appStart.getApplicationContext(), R.anim.zoom_in));
                return;
            }
            case 1: {
                int state = AppStart.DEFAULT_STATE;
                FeatureState.setFlag(FeatureKey.PRIMARY, false);
                // parseBoolean returns false for null or for any text other than "true" (ignoring
                // case), so a missing config value counts as redesign off.
                if (!Boolean.parseBoolean(ShopUtils.lookupString("HomeRedesign", "HomePageRedesignEnabled")) && AppHelper.isNetworkConnected(appStart)) {
                    l_2 collector = new l_2(6);
                    Application application = appStart.getApplication();
                    ae_2 config = appStart.deviceDataConfig;
                    appStart.getString(R.string.device_resolution);
                    collector.l(application, config, AppHelper.getServiceUrl(2));
                }
                return;
            }
            case 2:
                // The image also stops taking layout space.
                appStart.splashScreenImage.setVisibility(View.GONE);
                return;
            default: {
                int state = AppStart.DEFAULT_STATE;
                // The config holds seconds: "30" becomes a 30000 ms countdown with 1000 ms ticks.
                // A value that is not a number throws NumberFormatException.
                int timeoutMillis = Integer.parseInt(ShopUtils.lookupString("AppConsent", "timeoutDurationInSeconds")) * 1000;
                // The running timer is kept in appStart.consentTimer. This two-argument
                // constructor gives variant 0, which reports a runtime error when the countdown
                // finishes.
                appStart.consentTimer = new OneTrustTimer(timeoutMillis, 1000L).start();
                return;
            }
        }
    }
}
