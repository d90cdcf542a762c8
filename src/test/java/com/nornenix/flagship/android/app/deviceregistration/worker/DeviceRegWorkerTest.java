package com.nornenix.flagship.android.app.deviceregistration.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.config4.DefaultConfig;
import app.config4.Registry;
import app.intent.IntentHolder;
import app.utils.AppUtils;
import localbackend.LocalBackend;

/**
 * A device that has no device id yet registers itself as the program asks for it: the device
 * registration broadcast hands the request to its receiver, which enqueues DeviceRegWorker with
 * WorkManager; the worker sends the registration and keeps the device id that the backend gives.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class DeviceRegWorkerTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreenConfiguration.setUp();
        DefaultConfig.load(app);
        // What the app's start leaves: Airship taken off and WorkManager started. The manifest's
        // start-up provider starts WorkManager once per process, for the sandbox's first
        // application, whose work would stay with that application; it is started here for this
        // one, as the provider would.
        PermissionNotificationUtils.initAirship(app);
        // Android names the app's process after its package when the manifest names none; the
        // sandbox leaves it empty, and WorkManager runs work only in the app's default process.
        app.getApplicationInfo().processName = app.getPackageName();
        // The installed app's version, which the requests' user agent names.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        WorkManagerImpl started = WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder().build());
        WorkManagerImpl.setDelegate(started);
        // Its start (ForceStopRunnable, on its task thread) works on the database that a
        // WorkManager started later by a test shares; it is let finish first, so that the later
        // one's work is not held up for seconds behind it.
        CountDownLatch startDone = new CountDownLatch(1);
        started.getWorkTaskExecutor().executeOnTaskThread(startDone::countDown);
        assertTrue(startDone.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void theWorkerRegistersTheDeviceAndKeepsItsId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Boots")).put("Service_EndPoint_BaseURL", backend.baseUrl());
            PreferenceStore.putString(app, "BOOTS_DEVICE_ID", "");

            // Notifications switched off: the registration carries the preference that the app keeps.
            AppUtils.sendDeviceRegBroadcast(app, false, false);
            for (int i = 0; i < 300 && TextUtils.isEmpty(PreferenceStore.getString(app, "BOOTS_DEVICE_ID")); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("30000001", PreferenceStore.getString(app, "BOOTS_DEVICE_ID"));
            assertFalse(PreferenceStore.getBoolean(app, "notification_flag", true));
        } finally {
            backend.stop();
        }
    }

    /**
     * The app's process ends after the broadcast has queued the registration and before the worker
     * has run: the next process's WorkManager runs the kept work with the broadcast's flags.
     */
    @Test
    public void workKeptAcrossARestartRegistersWithTheBroadcastsFlags() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Boots")).put("Service_EndPoint_BaseURL", backend.baseUrl());
            PreferenceStore.putString(app, "BOOTS_DEVICE_ID", "");

            // This process's WorkManager is handed the worker's run, and the process ends there.
            List<Runnable> neverRun = new CopyOnWriteArrayList<>();
            WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder().setExecutor(neverRun::add).build()));
            AppUtils.sendDeviceRegBroadcast(app, false, false);
            for (int i = 0; i < 300 && neverRun.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertFalse(neverRun.isEmpty());

            // The next process starts with the classes' first values and its own WorkManager, once
            // the stopped run's 30 s back-off has passed, and runs the work kept in its database.
            IntentHolder.intent = new Intent();
            WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder()
                    .setClock(() -> System.currentTimeMillis() + 31_000).build()));
            for (int i = 0; i < 300 && TextUtils.isEmpty(PreferenceStore.getString(app, "BOOTS_DEVICE_ID")); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("30000001", PreferenceStore.getString(app, "BOOTS_DEVICE_ID"));
            assertFalse(PreferenceStore.getBoolean(app, "notification_flag", true));
        } finally {
            backend.stop();
        }
    }
}
