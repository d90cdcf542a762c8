package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import localbackend.LocalBackend;
import playservices.PlayServicesShadows;
import storelocator.filter.StoreListAdapter;

/**
 * The More menu's store row opens the store locator, which searches from the device's position (the
 * GPS worker's fix) and lists the backend's nearest stores in its list panel; with none in range it
 * says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadows.ShadowAvailability.class, PlayServicesShadows.ShadowMapFragment.class,
        PlayServicesShadows.ShadowApiClientBuilder.class, PlayServicesShadows.ShadowLocationServices.class})
public class StoreLocatorFromMoreMenuTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager runs work only in the app's main process, which the sandbox leaves unnamed.
        app.getApplicationInfo().processName = app.getPackageName();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, ((Configuration.Provider) app).getWorkManagerConfiguration()));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), "location_mode", Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        backend = LocalBackend.start(0);
    }

    @After
    public void tearDown() {
        WorkManagerImpl.setDelegate(null);
        backend.stop();
    }

    @Test
    public void theStoreRowListsTheStoresNearestTheDevice() throws Exception {
        BootsStoreLocatorActivity locator = openFromTheMoreMenuAt(52.93, -1.20);
        List<String> listed = new ArrayList<>();
        waitFor(() -> locator.storeListFragment.storeListView.getCount() > 0);
        StoreListAdapter adapter = (StoreListAdapter) locator.storeListFragment.getStoreListAdapter();
        for (int row = 0; row < adapter.getCount(); row++) {
            listed.add(adapter.getItem(row).getIStoreNumber());
        }
        assertEquals(Arrays.asList("1002", "1001", "1003", "1004"), listed);
        assertEquals(4, locator.storeListFragment.storeListView.getCount());
    }

    @Test
    public void aDeviceWithNoStoreInRangeIsToldSo() throws Exception {
        BootsStoreLocatorActivity locator = openFromTheMoreMenuAt(50.37, -4.14);
        // The search's loading dialog shows first, then the answer's alert.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !TextUtils.isEmpty(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(locator.getString(R.string.service_err_no_stores), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(0, locator.storeListFragment.storeListView.getCount());
    }

    /** The store locator, opened from the More menu's store row on a device at the given position. */
    private BootsStoreLocatorActivity openFromTheMoreMenuAt(double latitude, double longitude) {
        ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
        Location device = new Location("fused");
        device.setLatitude(latitude);
        device.setLongitude(longitude);
        PlayServicesShadows.position = device;
        NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
        // A device up for longer than the navigator's two seconds between taps (the sandbox's clock starts at 0).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        more.findViewById(R.id.uiTvStoreLocator).performClick();
        return MoreMenuFromHomeTest.open(more, BootsStoreLocatorActivity.class);
    }

    /** Runs the main looper while the search goes to the backend and back. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
