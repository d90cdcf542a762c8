package com.calberel.android.application.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.calberel.android.application.notifications.InStoreModeNotificationReceiver;
import com.calberel.android.application.storelocator.platform.network.response.Store;
import com.nornenix.flagship.android.app.model.StoreNumberStorage;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import intents.IntentHolder;
import localbackend.LocalBackend;

/**
 * The in-store mode broadcast hands the device's location to InStoreModeWorker through WorkManager;
 * the worker keeps the stores near it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class InStoreModeWorkerTest {

    /**
     * The app's process ends after the broadcast has queued the lookup and before the worker has
     * run: the next process's WorkManager runs the kept work with the broadcast's location.
     */
    @Test
    public void workKeptAcrossARestartKeepsTheStoresNearTheBroadcastsLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreenConfiguration.setUpApp();
        app.getApplicationInfo().processName = app.getPackageName();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());

            // This process's WorkManager is handed the worker's run, and the process ends there.
            List<Runnable> neverRun = new CopyOnWriteArrayList<>();
            WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder().setExecutor(neverRun::add).build()));
            Intent intent = new Intent(app, InStoreModeNotificationReceiver.class);
            intent.putExtra("LATITUDE", "52.93");
            intent.putExtra("LONGITUDE", "-1.20");
            new InStoreModeNotificationReceiver().onReceive(app, intent);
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
            for (int i = 0; i < 300 && StoreNumberStorage.getStoreList(app).isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("1002", ((Store) StoreNumberStorage.getStoreList(app).get(0)).getIStoreNumber());
        } finally {
            backend.stop();
        }
    }
}
