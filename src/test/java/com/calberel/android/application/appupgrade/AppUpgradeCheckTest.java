package com.calberel.android.application.appupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.adobe.marketing.mobile.MobileCore;
import com.calberel.android.application.appconfig.db.AppConfigContentProvider;
import com.calberel.android.application.model.PreferenceStore;
import com.nornenix.flagship.android.app.AppResumeHandler;
import com.nornenix.flagship.android.app.ForegroundBackgroundTester;
import com.nornenix.flagship.android.app.ui.AppStart;
import com.nornenix.flagship.android.app.ui.home.activity.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.holder.SharedHolder;
import localbackend.AppUpgradeService;
import localbackend.LocalBackend;

/**
 * The upgrade check that runs when the app comes back to the foreground (AppResumeHandler, then
 * AppUpgradeCacheManager's AppForegroundTester$1 and the Target location AppUpgrade.Config_Service_URI
 * on the local backend): with the installed version current nothing happens; with a newer forced
 * release the app restarts at AppStart and the next screen shows the upgrade notice.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeCheckTest {

    private Thread.UncaughtExceptionHandler found;
    private LocalBackend backend;
    private Object shippedServer;

    /** As in ReminderFlowTest: an error on a background thread is printed, not handed to Crashlytics. */
    @Before
    public void setUp() throws Exception {
        found = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
        backend = LocalBackend.start(0);
        shippedServer = MobileCore.configuration().get("target.server");
        String base = backend.baseUrl();
        MobileCore.updateConfiguration(Collections.singletonMap("target.server", base.substring("http://".length(), base.length() - 1)));
    }

    @After
    public void tearDown() {
        AppUpgradeService.withdraw();
        MobileCore.updateConfiguration(Collections.singletonMap("target.server", shippedServer == null ? "" : shippedServer));
        backend.stop();
        AppUpgradeCacheManager.instance = null;
        AppConfigContentProvider.contentUri = null;
        if (SharedHolder.instance.delegate != null) {
            SharedHolder.instance.delegate.helper.close();
            SharedHolder.instance.delegate = null;
        }
        Thread.setDefaultUncaughtExceptionHandler(found);
    }

    /** The app goes to the background from the screen and comes back to it. */
    private static void backgroundAndBack(ActivityController<AboutActivity> screen) {
        screen.pause();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        screen.resume();
        // the check starts 500 ms after the return
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aNewerForcedReleaseRestartsTheAppAndItsNextScreenShowsTheUpgradeNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        // Android creates the manifest's content providers with the process; Robolectric does not.
        Robolectric.setupContentProvider(AppConfigContentProvider.class);
        // BootsApp registers its foreground tester once per process: in this shared test JVM it may
        // be registered with an earlier test's application and hold that application's listener.
        ForegroundBackgroundTester tester = ForegroundBackgroundTester.instance;
        tester.listeners.removeIf(listener -> ((AppResumeHandler) listener).app != app);
        app.unregisterActivityLifecycleCallbacks(tester);
        app.registerActivityLifecycleCallbacks(tester);

        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        ActivityManager.RecentTaskInfo top = new ActivityManager.RecentTaskInfo();
        top.topActivity = screen.get().getComponentName();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ((ShadowAppTask) Shadow.extract(task)).setTaskInfo(top);
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setAppTasks(Collections.singletonList(task));
        try {
            // The backend's release is the installed version: nothing is kept and nothing restarts.
            AppUpgradeService.release("50.0", true, "50.0");
            backgroundAndBack(screen);
            for (int i = 0; i < 200 && PreferenceStore.getBoolean(app, "WSFailedFalg", true); i++) {
                Thread.sleep(50);
            }
            assertFalse("the upgrade configuration was read", PreferenceStore.getBoolean(app, "WSFailedFalg", true));
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            assertNull(PreferenceStore.readUpgradeNotification(app));
            assertNull(shadowOf(screen.get()).getNextStartedActivity());

            // A newer version that must be installed, while 50.0 is still live.
            AppUpgradeService.release("51.0", true, "50.0");
            backgroundAndBack(screen);
            Intent restart = null;
            for (int i = 0; i < 200 && restart == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                restart = shadowOf(screen.get()).getNextStartedActivity();
            }
            assertNotNull("the app restarts", restart);
            assertEquals(AppStart.class.getName(), restart.getComponent().getClassName());
            assertEquals("true", restart.getStringExtra("is_from_app_upgrade"));

            Robolectric.buildActivity(AboutActivity.class).setup();
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull("the upgrade notice", notice);
            assertTrue(notice.isShowing());
            assertEquals("Update available", shadowOf(notice).getTitle().toString());
            assertEquals("Version 51.0 of the app is ready. Please update to keep using the app.", shadowOf(notice).getMessage().toString());
            assertEquals(app.getString(com.calberel.mobile.android.appupgrade.R.string.common_ui_button_upgrade),
                    notice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        } finally {
            shadowOf(activityManager).setAppTasks(Collections.emptyList());
        }
    }
}
