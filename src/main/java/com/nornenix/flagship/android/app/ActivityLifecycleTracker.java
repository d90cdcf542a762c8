/*
 * Follows every activity's create, pause and resume to keep a static flag for whether the app is
 * in the background, a weak reference to the latest created or resumed activity, and a paused
 * state for this instance. A pause posts a check 500 ms later and a resume cancels it, so moving
 * from one activity to the next does not count as leaving the app. The type field picks one of two
 * modes. Mode 0 also restarts the task at AppStart after a cookie sync, may show a stored
 * forced-upgrade dialog on resume, and calls AppResumeHandler listeners. Any other mode calls
 * ForegroundListener listeners.
 */
package com.nornenix.flagship.android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.nornenix.flagship.android.app.ui.AppStart;
import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.ui.impl.ReminderDeleteCallback;
import com.calberel.mobile.android.appupgrade.R;
import app.context.CookieHelper;
import app.common2.AppHelper;
import app.common2.DialogActionHandler;
import com.calberel.android.cui.Alert;
import com.nornenix.flagship.android.app.utils.DialogManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Tracks activity lifecycle events to tell when the app moves between background and foreground.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * True from construction and after each pause, false after each resume.
     */
    public boolean paused;
    /**
     * Set on every resume. Its value just before the resume decides whether the listeners are
     * called, and the shown code only ever sets it to true.
     */
    public boolean wasResumed;
    /**
     * Created in the int constructor on that thread's looper; it runs the delayed background
     * checks.
     */
    public Handler handler;
    /**
     * The latest delayed check. A new pause replaces it and any resume removes it, so this class
     * keeps at most one queued.
     */
    public Runnable pendingCheck;
    /**
     * Raw list, read as AppResumeHandler in mode 0 and as ForegroundListener otherwise. Every
     * element must suit the mode, or the loop's cast throws ClassCastException outside the
     * per-listener try. Because it is copy-on-write, it can change while a loop runs over a
     * snapshot.
     */
    public CopyOnWriteArrayList listeners;


    public static ActivityLifecycleTracker shopInstance;

    /**
     * Static, so all trackers share it. It starts true, a create or resume clears it and a pause
     * sets it, each only when no configuration change is under way.
     */
    public static boolean inBackground = true;
    /**
     * Weak, so holding the last activity here does not keep it from being collected once it is
     * destroyed.
     */
    public static WeakReference<Activity> lastActivityRef = null;
    /**
     * Copied from the activity on each pause and kept until the next pause. In a rotation the
     * pause sees true, so inBackground stays false; the recreated activity's create and resume
     * also see true and leave it alone.
     */
    public boolean isChangingConfigurations;

    /**
     * Only resets the configuration-change flag. The handler, listener list and paused state are
     * set up by the int constructor, which calls this one first.
     */
    public ActivityLifecycleTracker(byte b) {
        isChangingConfigurations = false;
    }

    /**
     * Records the activity and marks the app foregrounded, unless the last pause was part of a
     * configuration change.
     */
    public void recordActivityCreated(Activity activity, Bundle savedInstanceState) {
        lastActivityRef = new WeakReference<>(activity);
        if (inBackground && !isChangingConfigurations) {
            inBackground = false;
        }

    }

    private void onActivityCreatedHook(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Stores the activity's configuration-change state first, because both this check and the next
     * create or resume read it.
     */
    public void onPauseTracking(Activity activity) {
        isChangingConfigurations = activity.isChangingConfigurations();
        if (!inBackground && !isChangingConfigurations) {
            inBackground = true;
        }

    }

    private void onActivityPausedHook(Activity activity) {
    }

    /**
     * Same rule as a create: records the activity and clears inBackground unless a configuration
     * change is in progress.
     */
    public void recordActivityResumed(Activity activity) {
        lastActivityRef = new WeakReference<>(activity);
        if (inBackground && !isChangingConfigurations) {
            inBackground = false;
        }
    }

    private void onActivityResumedHook(Activity activity) {
    }

    private void onActivityStartedHook(Activity activity) {
    }

    private void onActivityStoppedHook(Activity activity) {
    }

    private void onActivitySaveStateHook(Activity activity, Bundle bundle) {

    }

    private void onActivityDestroyedHook(Activity activity) {
    }

    private void onActivityFinishedHook(Activity activity) {
    }

    public int type;

    /**
     * Sets the mode and starts in the paused, never-resumed state, so the first resume calls the
     * listeners.
     */
    public ActivityLifecycleTracker(int ctype) {
        this((byte) 0);
        this.type = ctype;
        listeners = new CopyOnWriteArrayList();
        wasResumed = false;
        paused = true;
        handler = new Handler();
    }

    public static ActivityLifecycleTracker sharedInstance;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Both branches record the activity and consume the sync flag; only mode 0 restarts the
        // task.
        switch (type) {
            case 0:
                recordActivityCreated(activity, savedInstanceState);
                // The flag is reset before the activity starts, so the restart happens once per
                // sync rather than on every later create.
                if (CookieHelper.syncing) {
                    CookieHelper.syncing = false;
                    // The URI scheme handler and AppStart open normally, which also stops the
                    // AppStart started here from starting itself again.
                    if (!activity.getLocalClassName().contains("WagUriSchemeHandler") && !(activity instanceof AppStart)) {
                        // NEW_TASK together with CLEAR_TASK empties the current task, so AppStart
                        // becomes its only activity.
                        Intent intent = new Intent(activity, AppStart.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); //32768
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //67108864
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //268435456
                        activity.startActivity(intent);
                    }
                }
                break;

            default:
                recordActivityCreated(activity, savedInstanceState);
                if (CookieHelper.syncing) {
                    CookieHelper.syncing = false;
                }

        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Both modes behave the same on pause.
        switch (type) {
            case 0:
                onPauseTracking(activity);
                paused = true;
                // Drops the earlier check so that repeated pauses leave only one pending.
                if (pendingCheck != null)
                    handler.removeCallbacks(pendingCheck);
                pendingCheck = new BackgroundCheck(this);
                // If no resume comes within 500 ms, the check runs. Going from activity A to B
                // pauses A and resumes B well inside that window, so the check is cancelled.
                handler.postDelayed(pendingCheck, 500);
                break;
            default:
                onPauseTracking(activity);
                paused = true;
                if (pendingCheck != null)
                    handler.removeCallbacks(pendingCheck);
                pendingCheck = new BackgroundCheck(this);
                handler.postDelayed(pendingCheck, 500);
                break;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (type) {
            case 0:
                recordActivityResumed(activity);
                // The upgrade dialog is never shown over AppStart.
                if (!(activity instanceof AppStart)) {
                    AppUpgradeNotification mAppUpgradeNotification = null;
                    try {
                        // A failure to read the stored notification is caught below and skips the
                        // dialog; the resume bookkeeping after the try still runs.
                        mAppUpgradeNotification = (AppUpgradeNotification) PreferenceStore.readUpgradeNotification(activity);
                        if (mAppUpgradeNotification != null) {
                            String currentAppVersion = AppHelper.getAppVersionName(activity);
                            String[] currentAppVersions = mAppUpgradeNotification.getCurrentLiveVersions();
                            boolean isAppVersionLive = false;
                            // The version counts as live if any listed entry equals the installed
                            // version name exactly; the loop does not stop early.
                            for (String appVersion : currentAppVersions) {
                                if (appVersion.equals(currentAppVersion)) {
                                    isAppVersionLive = true;
                                }
                            }

                            // Versions compare part by part on their dotted numeric parts, so
                            // "5.10" is greater than "5.9".
                            if (mAppUpgradeNotification.isForceMessage() && ((!isAppVersionLive)
                                    || !(compareVersionNames(currentAppVersion, mAppUpgradeNotification.getAppVersion()) > 0)
                                    || mAppUpgradeNotification.isDownTimeMessage())
                                    && (mAppUpgradeNotification.isAllowAppUse() || mAppUpgradeNotification.isUpgrade())) {
                                // Reached for a forced message that allows use or offers an
                                // upgrade, when the installed version is not listed as live, is
                                // not newer than the notification's version, or downtime is
                                // flagged. For example, installed 5.9 against 5.10 compares below
                                // zero, so the dialog applies.
                                String firstButton = null;
                                String secondButton = null;
                                DialogActionHandler firstButtonHandler = null;
                                DialogActionHandler secondButtonHandler = null;

                                // When the notification is cancelled, the buttons are still built
                                // and the event still tracked, but no dialog is shown.
                                boolean unableToCreateAppUpradeDailog = mAppUpgradeNotification.isCancelled();

                                // Allow-use with upgrade gives Cancel plus Upgrade. Allow-use
                                // alone gives OK with a callback. Upgrade alone gives only the
                                // Upgrade button, as the second one.
                                if (mAppUpgradeNotification.isAllowAppUse()) {

                                    if (mAppUpgradeNotification.isUpgrade()) {
                                        firstButton = activity.getString(R.string.common_ui_button_Cancel);
                                        firstButtonHandler = new DialogActionHandler(activity, mAppUpgradeNotification, 444, new ReminderDeleteCallback(26, mAppUpgradeNotification, false, activity));
                                    } else {
                                        firstButton = activity.getString(R.string.common_ui_button_OK);
                                        firstButtonHandler = new DialogActionHandler(activity, mAppUpgradeNotification, 111, new com.urbanairship.remotedata.m(29, mAppUpgradeNotification, false, activity));
                                    }
                                }
                                if (!mAppUpgradeNotification.isAllowAppUse() && !mAppUpgradeNotification.isUpgrade()) {
                                    firstButton = activity.getString(R.string.common_ui_button_OK);
                                    firstButtonHandler = new DialogActionHandler(activity, mAppUpgradeNotification, 111, null);
                                }
                                if (mAppUpgradeNotification.isUpgrade()) {
                                    secondButton = activity.getString(R.string.common_ui_button_upgrade);
                                    secondButtonHandler = new DialogActionHandler(activity, mAppUpgradeNotification, 333, null);
                                }

                                // The manager keeps one dialog at a time, so any dialog it already
                                // holds is dismissed before the new one replaces it.
                                if (!unableToCreateAppUpradeDailog) {
                                    DialogManager.getInstance().dismissDialog();
                                    DialogManager.getInstance().dialog = Alert.showCustomDialog(activity, mAppUpgradeNotification.getTitle(), mAppUpgradeNotification.getMessage(), firstButton,
                                            firstButtonHandler, secondButton, secondButtonHandler);
                                    DialogManager.getInstance().dialog.setOwnerActivity(activity);
                                }
                                activity.getApplication();
                                // Tracked whenever the message applies, whether or not a dialog
                                // was shown.
                                AppHelper.trackResourceEvent(R.string.omnitureCodeForceUpgradeNotificationAndroid);
                            }
                        }
                    } catch (IOException | ClassNotFoundException e) {
                        // no readable upgrade notification stored; nothing to show
                    }
                }
                paused = false;
                // Holds wasResumed from before this resume; false means the listeners below are
                // called.
                boolean wasPaused = this.wasResumed;
                this.wasResumed = true;
                // A resume within 500 ms of a pause cancels the background check that pause
                // posted.
                if (this.pendingCheck != null) {
                    this.handler.removeCallbacks(this.pendingCheck);
                }

                if (!wasPaused) {
                    // Each listener runs in its own try, so one that throws does not stop the
                    // rest.
                    for (AppResumeHandler f : (CopyOnWriteArrayList<AppResumeHandler>) listeners) {
                        try {
                            f.handleAppResume();
                        } catch (Exception e) {
                            // a failing listener must not stop the others
                        }
                    }

                }
                break;
            default:
                // Same bookkeeping as mode 0 without the upgrade dialog; here the listeners are
                // called as ForegroundListener.
                recordActivityResumed(activity);
                this.paused = false;
                boolean wasPaused2 = this.wasResumed;
                this.wasResumed = true;
                if (this.pendingCheck != null) {
                    this.handler.removeCallbacks(this.pendingCheck);
                }

                if (!wasPaused2) {
                    for (ForegroundListener f : (CopyOnWriteArrayList<ForegroundListener>) listeners) {
                        try {
                            f.onForeground();
                        } catch (Exception e) {
                            "Listener threw exception!".concat(String.valueOf(e.getMessage()));
                        }
                    }

                }
                break;
        }

    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Compares dotted version names part by part, and only the sign of the result matters. Each
     * part keeps only its digits, with leading zeros removed, and a missing part is empty. So "5"
     * equals "5.0", and "5.01" equals "5.1".
     */
    private static int compareVersionNames(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            // A longer digit string is the larger number, and equal lengths compare as text, which
            // matches numeric order without parsing, so very long parts cannot overflow. For
            // "5.10" against "5.9", the second parts give 2 minus 1, a positive result.
            int c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }


}
