/*
 * Tracks whether the app has a visible activity from activity lifecycle callbacks, and on each
 * resume of any activity other than AppStart may show a stored upgrade notification.
 * onActivityResumed marks the app as in the foreground at once and notifies listeners only when it
 * was in the background. onActivityPaused posts a 500 ms delayed check on the shared handler,
 * which reports background only if no resume cleared isPaused in the meantime. isForeground,
 * isPaused and pendingBackgroundCheck are shared by these callbacks and the posted runnable. When
 * a cookie sync flag is set, a newly created activity restarts the task at AppStart.
 */
package com.nornenix.flagship.android.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.nornenix.flagship.android.app.ui.AppStart;
import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.mobile.android.appupgrade.R;

import app.common2.AppHelper;
import app.context.CookieHelper;
import com.calberel.android.application.model.PreferenceStore;
import modules.framework.base.common.logging.LogUtils;
import shared.mobile.common.app.lifecycle.BaseLifecycleCallbacks;
import shared.mobile.common.base.upgrade.notification.UpgradeNotificationHelper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>ForegroundBackgroundTester knows if your app is in the foreground or background.</p>
 *
 * <p>Listen for onWentForeground() on onWentBackground() callbacks to know when
 * your app has gone to the foreground from the background and vice versa.
 * <b>Callbacks are not guaranteed!</b> </p>
 */

public class ForegroundBackgroundTester extends BaseLifecycleCallbacks {
    public static ForegroundBackgroundTester instance;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        // The flag is cleared before the check, so only the first activity created after it is set
        // can trigger the restart.
        if (CookieHelper.syncing) {
            CookieHelper.syncing = false;
            // AppStart itself and activities whose local class name contains WagUriSchemeHandler
            // are not redirected; any other activity launches AppStart.
            if (!activity.getLocalClassName().contains("WagUriSchemeHandler")&& !(activity instanceof AppStart)) {
                Intent intent = new Intent(activity, AppStart.class);
                // CLEAR_TASK together with NEW_TASK clears the current task, so AppStart becomes
                // its root.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Callbacks for when the app goes to the foreground and background.
     */
    public interface ForegroundListener {
        /**
         * Called when we're confident the app has just gone to the foreground.
         */
        void onWentForeground();

        /**
         * Called when we're confident the app has just gone to the background (no visible activities for a bit).
         */
        void onWentBackground();
    }

    public static final String TAG = ForegroundBackgroundTester.class.getName();

    /**
     * A CopyOnWriteArrayList lets the loops below iterate while listeners are added or removed,
     * without ConcurrentModificationException.
     */
    public final List<ForegroundListener> listeners = new CopyOnWriteArrayList<ForegroundListener>();
    public boolean isForeground = false;
    /**
     * Starts true, is set false on resume and true on pause; the delayed runnable reads it to
     * decide whether a resume followed the pause.
     */
    public boolean isPaused = true;
    public final Handler handler = new Handler();
    /**
     * Holds the last posted check so that a later resume or pause can cancel it.
     */
    public Runnable pendingBackgroundCheck;


    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * Called when an activity is resumed.
     * {@inheritDoc}
     */
    @SuppressWarnings("null")
    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

        if (!(activity instanceof AppStart)) {
            String appId = UpgradeNotificationHelper.appIdentifier;
            try {
                // Any IOException or ClassNotFoundException from reading the stored notification
                // is caught below, so foreground tracking still runs.
                AppUpgradeNotification upgradeNotification = (AppUpgradeNotification) PreferenceStore.getUpgradeNotification(activity);

                if (upgradeNotification != null) {
                    boolean isAppVersionIdentified = false;
                    String appVersionInfo = AppHelper.getAppVersionName(activity);
                    // The installed version counts as identified if its name equals any version in
                    // the live list.
                    for (String currentVersion : upgradeNotification.getCurrentLiveVersions()) {
                        if (currentVersion.equals(appVersionInfo)) {
                            isAppVersionIdentified = true;
                        }
                    }


                    // Shows the notification only for a force message, and only if the installed
                    // version is not both listed and newer than getAppVersion (or it is a downtime
                    // message), and app use is allowed or it is an upgrade; e.g. installed "2.10",
                    // listed live, target "2.9" gives a positive comparison, so a non-downtime
                    // message is skipped.
                    if (upgradeNotification.isForceMessage() && (!(isAppVersionIdentified && compareVersions(appVersionInfo, upgradeNotification.getAppVersion()) > 0) || upgradeNotification.isDownTimeMessage()) && (upgradeNotification.isAllowAppUse() || upgradeNotification.isUpgrade())) {
                        UpgradeNotificationHelper.showUpgradeNotification(upgradeNotification, activity, null);
                        activity.getApplication();
                        AppHelper.trackResourceEvent(R.string.omnitureCodeForceUpgradeNotificationAndroid);
                    }
                }
            } catch (IOException e) {
                // no readable stored notification; continue with the foreground check
            } catch (ClassNotFoundException e) {
                // no readable stored notification; continue with the foreground check
            }
        }

        isPaused = false;
        boolean wasBackground = !isForeground;
        isForeground = true;

        // Cancelling the pending check means a pause followed by a resume within 500 ms, as when
        // switching activities, never reports background.
        if (pendingBackgroundCheck != null) {
            handler.removeCallbacks(pendingBackgroundCheck);
        }

        // Each listener call is wrapped so that one throwing listener does not stop the others
        // from being notified.
        if (wasBackground) {
            if ((LogUtils.debugEnabled))Log.i(TAG, "went foreground");
            for (ForegroundBackgroundTester.ForegroundListener listener : listeners) {
                try {
                    listener.onWentForeground();
                } catch (Exception e) {
                    if ((LogUtils.debugEnabled))Log.e(TAG, "Listener threw exception!", e);
                }
            }
        } else {
            if ((LogUtils.debugEnabled))Log.i(TAG, "still foreground");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);

        isPaused = true;

        if (pendingBackgroundCheck != null) {
            handler.removeCallbacks(pendingBackgroundCheck);
        }
        // Replaces any earlier check; if no resume arrives within 500 ms, isPaused is still true
        // and the runnable clears isForeground and notifies onWentBackground.
        handler.postDelayed(pendingBackgroundCheck = new Runnable() {
            @Override
            public void run() {
                if (isForeground && isPaused) {
                    isForeground = false;
                    if ((LogUtils.debugEnabled)) Log.i(TAG, "went background");
                    for (ForegroundBackgroundTester.ForegroundListener l : listeners) {
                        try {
                            l.onWentBackground();
                        } catch (Exception e) {
                            if ((LogUtils.debugEnabled)) Log.e(TAG, "Listener threw exception!", e);
                        }
                    }
                } else {
                    if ((LogUtils.debugEnabled)) Log.i(TAG, "still foreground");
                }
            }
        }, 500);
    }

    /**
     * Splits on dots, keeps each part's leading digits without leading zeros, and treats missing
     * parts as empty. A longer digit string is larger, and equal-length strings compare the same
     * way as numbers. Only the sign of the result matters. For example, "2.10" vs "2.9" gives 1
     * from the lengths of "10" and "9", and "1.0" vs "1" gives 0 because "0" reduces to "".
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].replaceAll("^0*(\\d*).*$", "$1") : "";
            String y = i < pb.length ? pb[i].replaceAll("^0*(\\d*).*$", "$1") : "";
            if (x.length() != y.length()) {
                return x.length() - y.length();
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }


}
