/*
 * Static helpers for views and the device: hiding the soft keyboard, converting and scaling sizes
 * from the system display metrics, measuring screen and navigation bar heights, posting delayed
 * redraws, checking API levels and inspecting this app's task. The class also holds process-wide
 * state: the networkingCallback field, the default CookieHandler that initNetworking installs, and
 * the category tables in Registry.cache that putConfigValue fills. The class is abstract and has
 * only static members, so it is never instantiated.
 */
package com.calberel.android.cui.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import modules.framework.base.core.net.http.NetworkingCallback;

import app.context.CookieHelper;
import com.calberel.mobile.android.cui.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import androidx.collection.ArrayMap;

import app.config4.Registry;
import com.calberel.android.application.common.AppUtils;
import config.RemoteConfig;

public abstract class DeviceUtils {
    /**
     * Hides the keyboard through the EditText's root view token. HIDE_NOT_ALWAYS leaves a keyboard
     * the user opened explicitly in place, and a view with no root does nothing.
     */
    public static void hideKeyboard(EditText editText, FragmentActivity fragmentActivity) {
        View rootView = editText.getRootView();
        if (rootView != null) {
            // The keyboard stays hidden when focus returns.
            fragmentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            ((InputMethodManager) fragmentActivity.getSystemService("input_method")).hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static int dpToPx(int dp) {
        // densityDpi / 160 is the dp scale. For example, 10 dp at 480 dpi gives 3.0 × 10 = 30 px,
        // rounded to the nearest pixel. System resources are used, so the value follows the
        // default display, not an activity's configuration.
        return Math.round((Resources.getSystem().getDisplayMetrics().densityDpi / 160.0f) * dp);
    }

    /**
     * Rounds value to steps of 1/factor. With factor 100 and 3.14159, round(314.159) = 314, and
     * 314 / 100 = 3.14. The division is done in double before the result is narrowed to float.
     */
    public static float roundToDecimals(double factor, float value) {
        return (float) (Math.round(value * factor) / factor);
    }

    /**
     * Returns the channel id even when notificationManager is null and no channel is created.
     * Creating an existing id again does not change its importance.
     */
    public static String createVitaminReminderChannel(NotificationManager notificationManager) {
        // The texts are read through CookieHelper.application, which must be set before this runs.
        String channelId = CookieHelper.application.getString(R.string.notification_channel_id_vitamin_reminder);
        String channelTitle = CookieHelper.application.getString(R.string.notification_channel_title_vitamin_reminder);
        String channelDescription = CookieHelper.application.getString(R.string.notification_channel_description);
        if (notificationManager != null) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.canShowBadge();
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }

    /**
     * getMetrics gives the usable height and getRealMetrics the full height; the difference is the
     * bar. A real height of 2400 with 2280 usable gives 120. A null activity, or no difference,
     * gives 0.
     */
    public static int getNavigationBarHeight(FragmentActivity fragmentActivity) {
        if (fragmentActivity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            fragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int visibleHeight = displayMetrics.heightPixels;
            // visibleHeight is read before this call overwrites the same DisplayMetrics.
            fragmentActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            int realHeight = displayMetrics.heightPixels;
            if (realHeight > visibleHeight) {
                return realHeight - visibleHeight;
            }
        }
        return 0;
    }

    public static void postDelayedRefresh(View view) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, usually the main thread. The redraw runs there after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                View target = view;
                if (target == null || target.getBackground() == null) {
                    return;
                }
                // Setting the alpha to 0 and back forces the background drawable to redraw. It
                // ends fully opaque, whatever its alpha was before.
                view.getBackground().setAlpha(0);
                view.getBackground().setAlpha(255);
            }
        }, 200L);
    }

    /**
     * False for a null activity.
     */
    public static boolean isActivityFinishing(Activity activity) {
        return activity != null && activity.isFinishing();
    }

    /**
     * True from API 31.
     */
    public static boolean isAtLeastAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * True from API 33.
     */
    public static boolean isAtLeastAndroid13() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * True only when this process's name equals the package name and the first app task passes two
     * checks. Its base activity must be something other than .AppStart, and the task must either
     * hold more than one activity or have the scheme handler class on top. Any other case gives
     * false, including no matching process or no tasks.
     */
    public static boolean isAppTaskInForeground(Application application) {
        ActivityManager activityManager = (ActivityManager) application.getSystemService("activity");
        int myPid = android.os.Process.myPid();
        boolean inForeground = false;
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            // Stays empty when no running process has this pid. An empty name never equals the
            // package, so every task is skipped and the method returns false.
            String processName = "";
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                    if (runningAppProcessInfo != null && runningAppProcessInfo.pid == myPid) {
                        processName = runningAppProcessInfo.processName;
                        break;
                    }
                }
            }
            // Only the first task is checked once the process belongs to this package
            for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
                ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                if (processName.equals(application.getPackageName())) {
                    ComponentName baseActivity = taskInfo.baseActivity;
                    // The short class name is relative to the package, so only an AppStart
                    // activity directly in the package is excluded.
                    if (baseActivity != null && !".AppStart".equals(baseActivity.getShortClassName()) && (taskInfo.numActivities > 1 || taskInfo.topActivity.getClassName().equals("com.nornenix.flagship.android.app.navigation.BootsUriSchemeHandler"))) {
                        inForeground = true;
                    }
                    return inForeground;
                }
            }
        }
        return inForeground;
    }

    public static void postDelayedLayout(View view) {
        // Follows the same Handler rule as postDelayedRefresh: the calling thread needs a Looper,
        // and the relayout runs after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                View target = view;
                // Only a relayout is requested, so views without a background are handled
                // too.
                if (target == null) {
                    return;
                }
                view.invalidate();
                view.requestLayout();
            }
        }, 200L);
    }

    /**
     * Null until initNetworking runs; each later call replaces the previous callback.
     */
    public static NetworkingCallback networkingCallback;

    /**
     * Keeps the callback and installs a cookie store for the app's HTTP connections, unless one is
     * installed already.
     */
    public static void initNetworking(Context context, NetworkingCallback callback) {
        if (CookieHandler.getDefault() == null) {
            // A CookieManager with a null store uses an in-memory store, so cookies last only as
            // long as the process. ACCEPT_ALL also accepts third-party cookies.
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
        networkingCallback = callback;
    }

    /**
     * Hides the keyboard that the view's window shows, from any context that holds the view.
     */
    public static void hideKeyboardFrom(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
            // Flag 0 hides the keyboard whether or not it was shown explicitly.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboardFrom; a null view is ignored.
     */
    public static void hideKeyboard(View view) {
        hideKeyboardFrom(view);
    }

    public static void logException(Exception exception, String tag) {
        AppUtils.logException(exception, tag);
    }

    /**
     * Reads a value of the app configuration: category names its table in Registry.cache. Null
     * when the table or the name is missing.
     */
    public static String getConfigValue(String category, String name) {
        return RemoteConfig.getValue(category, name);
    }

    /**
     * Stores a value in the category's table of Registry.cache, creating the table when missing,
     * so that later reads of the same pair see it.
     */
    public static void putConfigValue(String category, String name, String value) {
        // An existing table must be an ArrayMap, or the cast throws. Putting a name that is
        // already there replaces its value.
        ArrayMap table = (ArrayMap) Registry.cache.get(category);
        if (table == null) {
            table = new ArrayMap();
            Registry.cache.put(category, table);
        }
        table.put(name, value);
    }

    // PendingIntent.FLAG_IMMUTABLE exists from API 23, FLAG_MUTABLE from API 31.
    public static boolean supportsImmutableFlag() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * True from API 31.
     */
    public static boolean needsMutableFlag() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics leaves out system decoration such as the navigation bar, so this can be
        // smaller than the full display; compare getNavigationBarHeight.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Same rounding as roundToDecimals, with the arguments in the opposite order.
     */
    public static float roundTo(float value, double factor) {
        return roundToDecimals(factor, value);
    }

    /**
     * A size laid out for a screen 360 dp wide, scaled to this screen's width: unchanged on a 360 dp
     * screen, 1.5 times on a 540 dp one.
     */
    public static int scaleSize(int size) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels / density is the width in dp, which follows the orientation, so in landscape
        // the same size comes out larger.
        return Math.round(size * (metrics.widthPixels / metrics.density) / 360f);
    }
}
