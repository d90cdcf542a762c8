/*
 * Reacts to the app leaving and re-entering the foreground. Going to the background stores the
 * current time and several flags in preferences. Coming back reads that time and, together with
 * the launch source and the basket cookie, decides whether to send the user to the home route or
 * only refresh configuration and start an upgrade check. It then refreshes the stored analytics
 * session id and resets a menu click counter. handleAppResume runs from onWentForeground, and
 * ActivityLifecycleTracker calls it directly in mode 0.
 */
package com.nornenix.flagship.android.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nornenix.flagship.android.app.navigation.BootsUriSchemeHandler;
import com.nornenix.flagship.android.app.utils.AppStateFlags;
import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.nornenix.flagship.android.app.utils.FeedbackState;
import com.nornenix.flagship.android.app.utils.PushNotificationHandler;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.urbanairship.channel.b0_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.appupgrade.AppUpgradeCacheManager;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.mobile.android.appupgrade.R;
import com.calberel.provider.reminder.worker.ReminderWorker;
import app.context.CookieHelper;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import database.RecentSearchStore;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;
import app.util2.AppUtils;

import java.net.URLDecoder;
import java.util.Calendar;

/**
 * Handles the app going to the background and coming back to the foreground.
 */
public final class AppResumeHandler implements ForegroundBackgroundTester.ForegroundListener {
    /**
     * Used as the context for preferences and system services.
     */
    public final BootsApp app;

    public AppResumeHandler(BootsApp app) {
        this.app = app;
    }

    // ---------- Record timestamps when app goes to background ----------

    /**
     * Records all relevant timestamps and flags when the app goes to background.
     */
    public final void recordBackgroundState() {
        try {
            // handleAppResume reads this time back to work out how many minutes the app sat idle.
            PreferenceStore.putLong(app, "BackgroundTimeGarteRen", AppHelper.getTodayMillis());
            PreferenceStore.putBoolean(app, "BackgroundTimeAppConfigCall",
                    true); // appconfig call flag set.
            PreferenceStore.putBoolean(app, "IS_APP_IN_BACKGROUND_DURING_PAYMENT", true);
            PreferenceStore.putBoolean(app, "is_app_in_background", true);
            PreferenceStore.putLong(app, "previous_fetch_time", AppHelper.getTodayMillis());
            CompositeHandler.getInstance();
            AppStateFlags.backgroundResetFlag = false;

        } catch (Exception e) {
            // A failure in any write is logged, and the writes after it are skipped.
            StoreUtils.logErrorMessage(e, "BootsApp");
        }
    }

    // ---------- Manage the activity stack when the process comes to the foreground ----------
    public final void handleAppResume() {
        // Runs the database encryption migration whenever the store instance does not exist yet in
        // this process.
        if (RecentSearchStore.instance == null) {
            AppUtils.migrateDatabaseEncryption(app);
        }
        // Takes the top activity of the first app task; get(0) needs at least one task to exist.
        ActivityManager.AppTask appTask = ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks().get(0);
        String currentActivityName = appTask.getTaskInfo().topActivity.getClassName();
        // The timer is rescheduled and the feedback screen cleared unless onboarding or AppStart
        // is on top.
        if (!(currentActivityName.equalsIgnoreCase("com.nornenix.flagship.android.app.ui.onboarding.activity.BootsOnBoardingActivity")
                || currentActivityName.equalsIgnoreCase("com.nornenix.flagship.android.app.ui.AppStart"))) {
            CompositeHandler.getInstance().scheduleTimerTask(0);
            FeedbackState.getInstance().currentScreen = "";
        }
        if (AppUpgradeCacheManager.instance == null) {
            AppUpgradeCacheManager.instance = new AppUpgradeCacheManager(app);
        }
        AppUpgradeCacheManager cache = AppUpgradeCacheManager.instance;
        boolean sessionValid = false;
        boolean isBasketEmpty = false; // stays false unless the session is valid and the basket cookie is missing or expired
        // Read once here for the idle branch below; the basket and session-id steps ask again.
        sessionValid = LoginUtils.isSessionValid();
        final Context appContext = app.getApplicationContext();
        // When the prescription order screen is on top, the persisted basket cookie is read
        // instead of the live one.
        boolean fromPreviousViewQty = currentActivityName.equals("com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity");
        if (LoginUtils.isSessionValid()) {
            ShopUtils.lookupString("Basket", "nativeBasket");
            String nativeBasketCookie
                    = fromPreviousViewQty ? SessionCookieHelper.getPersistedBasketCookie(appContext) : SessionCookieHelper.getBasketCookie(appContext);
            boolean searchPersist = PreferenceStore.getBoolean(appContext, "IS_SEARCH_PERSIST_COOKIE_IN_PROGRESS", Boolean.FALSE);
            // An empty live cookie falls back to the persisted one while a search is persisting
            // it.
            if (TextUtils.isEmpty(nativeBasketCookie) && searchPersist) {
                nativeBasketCookie = SessionCookieHelper.getPersistedBasketCookie(appContext);
            }
            String cookieVar = "";
            boolean cookieDecoded = true;
            // A decode failure leaves isBasketEmpty false, so a cookie that cannot be decoded
            // never triggers the home redirect.
            if (!TextUtils.isEmpty(nativeBasketCookie)) {
                try {
                    cookieVar = URLDecoder.decode(nativeBasketCookie, "UTF-8");
                } catch (Exception e) {
                    cookieDecoded = false;
                }
            }
            if (cookieDecoded) {
                if (!TextUtils.isEmpty(cookieVar)) {
                    // The decoded cookie is comma-separated, and field 5 holds an expiry time in
                    // milliseconds. Fewer than six fields, an empty or "null" field, or a time
                    // already past all count as empty. For example, a field of "1000" is long
                    // past, so the basket is treated as empty.
                    String[] syncCookieValueList = cookieVar.split(",");
                    if (syncCookieValueList.length > 5) {
                        String dateStr = syncCookieValueList[5];
                        if (!TextUtils.isEmpty(dateStr) && !dateStr.equalsIgnoreCase("null")) {
                            Calendar cal = Calendar.getInstance();
                            long millisCookie = Long.parseLong(dateStr);
                            long millis = cal.getTimeInMillis();
                            if (millisCookie < millis) {
                                isBasketEmpty = true;
                            }
                        } else {
                            isBasketEmpty = true;
                        }
                    } else {
                        isBasketEmpty = true;
                    }
                } else {
                    isBasketEmpty = true;
                }
            }
        }
        // Both launch flags are read before they are cleared further down.
        boolean deepLinkLaunch = BootsUriSchemeHandler.isDeepLink;
        boolean reminderLaunch = ReminderWorker.notifying;
        // A push notification posts a task on the main looper after two seconds and skips the
        // cache work. A reminder launch refreshes config and starts the upgrade check. A deep link
        // does neither.
        if (PushNotificationHandler.notificationFlag) {
            new Handler(Looper.getMainLooper()).postDelayed(new com.adobe.marketing.mobile.internal.util.a_2(4), 2000L);
        } else if (!reminderLaunch) {
            if (!deepLinkLaunch) {
                Context cacheContext = cache.context;
                long backgroundTime = PreferenceStore.getLong(cacheContext, "BackgroundTimeGarteRen");
                // Whole minutes since the stored background time; 25 minutes 30 seconds gives 25.
                long idleMinutes = (AppHelper.getTodayMillis() - backgroundTime) / 60000L;
                int idleLimitMinutes = Integer.parseInt(SessionCookieHelper.normalizeValue(
                        ShopUtils.lookupString("Boots", "NavigatingToHomeAfterIdleMinutes")));
                String topActivityName = cache.getTopActivityClassName();
                // With a limit of 20, an idle time of 25 returns to the home route with CLEAR_TOP.
                // This branch starts the upgrade check but neither refreshes config nor records
                // the main activity time.
                if (idleMinutes >= idleLimitMinutes) {
                    // Idle for too long: go back home unless onboarding or the start screen is showing
                    if (!topActivityName.equals("com.nornenix.flagship.android.app.ui.onboarding.activity.BootsOnBoardingActivity")
                            && !topActivityName.equals("com.nornenix.flagship.android.app.ui.AppStart")) {
                        Intent intent = intents.JsonHelper.newIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        LaunchIntentManager.navigateWithConfig(cacheContext, cacheContext.getString(R.string.route_go), intent);
                        cache.startUpgradeCheck();
                    }
                } else if (sessionValid && isBasketEmpty
                        && !topActivityName.equalsIgnoreCase("com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity")) {
                    Intent intent = intents.JsonHelper.newIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    LaunchIntentManager.navigateWithConfig(cacheContext, cacheContext.getString(R.string.route_go), intent);
                    cache.recordMainActivityTime();
                    cache.startUpgradeCheck();
                } else {
                    // Otherwise the user stays where they are and only configuration is refreshed.
                    cache.refreshAppConfig();
                    cache.recordMainActivityTime();
                    cache.startUpgradeCheck();
                }
            }
        } else {
            cache.refreshAppConfig();
            cache.recordMainActivityTime();
            cache.startUpgradeCheck();
        }
        // Clearing these one-shot flags keeps the next resume from taking the deep-link or
        // reminder path again.
        if (BootsUriSchemeHandler.isDeepLink) {
            BootsUriSchemeHandler.isDeepLink = false;
        }
        if (ReminderWorker.notifying) {
            ReminderWorker.notifying = false;
        }
        if (LoginUtils.isSessionValid()) {
            // The session id arrives asynchronously. A non-null result is stored under SESSION_ID
            // and a failure is logged. The stored id and a one-element holder go to the first
            // success listener.
            long sess_id = PreferenceStore.getLong(CookieHelper.application, "SESSION_ID");
            final Application context = CookieHelper.application;
            Task<Long> task = FirebaseAnalytics.getInstance(context).getSessionId();
            final long[] sessionID = new long[1];
            task.addOnSuccessListener(new b0_2(sessionID, sess_id)).addOnSuccessListener(id -> {
                if (id != null) {
                    PreferenceStore.putLong(context, "SESSION_ID", id);
                }
            }).addOnFailureListener(e -> {
                StoreUtils.logErrorMessage(e, "BootsApp");
            });
        }
        // Below 10, the counter goes back to 0 and the flag is cleared; at 10 or more, both are
        // left as they are.
        if (PreferenceStore.getInt(app, 0, "MORE_MENU_CONTINUOUS_CLICK_COUNT") < 10) {

            PreferenceStore.putInt(app, 0, "MORE_MENU_CONTINUOUS_CLICK_COUNT");

            PreferenceStore.putBoolean(app, "IS_MORE_MENU_CONTINUOUS_CLICK", false);
        }
    }

    @Override
    public void onWentForeground() {
        // Coming to the foreground runs the full resume handling.
        handleAppResume();
    }

    @Override
    public void onWentBackground() {
        recordBackgroundState();
    }
}
