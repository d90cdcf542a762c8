package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.calberel.android.application.storelocator.platform.network.response.StoreDetailServiceInfo;
import com.calberel.android.application.storelocator.ui.activity.impl.StreetViewActivity;
import com.calberel.android.cui.ui.PermissionMessageView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;
import app.callbacks5.CallbackDispatcher;
import app.storelocator.StoreDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localbackend.LocalBackend;
import playservices.PlayServicesShadows;
import storelocator.filter.StoreListAdapter;

/**
 * The More menu's store row opens the store locator, which searches from the device's position (the
 * GPS worker's fix) and lists the backend's nearest stores in its list panel, whose rows lay out on
 * a phone's screen under the map; with none in range it says so. A row's tap opens the store's details,
 * with the store's and the pharmacy's week of hours, whose service groups open their services and whose buttons call the store, show its street and guide to it;
 * a store's pin on the map opens its details too, a tap on the map the nearest store's, and back returns to the
 * list; the nearest-store check lays out every row.
 * Without the location permission it shows a message that asks for it, and once refused for good sends
 * the user to the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = {PlayServicesShadows.ShadowAvailability.class, PlayServicesShadows.ShadowMapFragment.class,
        PlayServicesShadows.ShadowApiClientBuilder.class, PlayServicesShadows.ShadowLocationServices.class})
public class StoreLocatorFromMoreMenuTest {

    LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        locationOn(app, ((Configuration.Provider) app).getWorkManagerConfiguration());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        backend = LocalBackend.start(0);
        // Frames come with the clock, as on a device: the store rows' hours widgets hold loaders
        // whose dots fade in a loop that never ends, which frames run at once would never leave.
        ShadowChoreographer.setPaused(true);
        // A new process has no shared progress dialog: an earlier test's, still showing on its
        // gone window, would stand in for this test's and fail its dismissal.
        CallbackDispatcher.instance = null;
    }

    /** A device with location on, whose WorkManager runs the app's work (the GPS worker) with the given configuration. */
    public static void locationOn(Application app, Configuration work) {
        // WorkManager runs work only in the app's main process, which the sandbox leaves unnamed.
        app.getApplicationInfo().processName = app.getPackageName();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, work));
        Settings.Secure.putInt(app.getContentResolver(), "location_mode", Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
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
        // The results show the map, and no "no stores" alert.
        assertTrue(locator.findViewById(R.id.fullMapLayout).isShown());
        assertFalse(locator.storeListFragment.noStoreAlert.isShown());
        // The nearest store's row, laid out whole on the screen under the map's window.
        ListView rows = laidOutRows(locator);
        View nearest = rows.getChildAt(0);
        assertEquals(locator.getString(R.string.duane_reade), text(nearest, R.id.storeName));
        assertEquals("12 Trent Road", text(nearest, R.id.addressText));
        assertEquals("0.7 mi", text(nearest, R.id.set_as_pre_not_set_mailes_text));
        // The search's answer carries no hours: one line says so, in place of the store and pharmacy times.
        assertEquals(locator.getString(R.string.str_widget_hours_not_available), text(nearest, R.id.str_widget_hours_not_available));
        assertTrue(nearest.findViewById(R.id.str_widget_hours_not_available).isShown());
        assertFalse(nearest.findViewById(R.id.str_widget_time1).isShown());
        Rect onScreen = new Rect();
        assertTrue(nearest.getGlobalVisibleRect(onScreen));
        assertEquals(nearest.getHeight(), onScreen.height());
        int[] row = new int[2];
        int[] map = new int[2];
        nearest.getLocationOnScreen(row);
        locator.storeListFragment.mapContainer.getLocationOnScreen(map);
        assertTrue(row[1] >= map[1] + locator.storeListFragment.mapContainer.getHeight());
    }

    @Test
    public void aRecycledRowOfAStoreWithoutADistanceShowsNoDistance() throws Exception {
        BootsStoreLocatorActivity locator = openFromTheMoreMenuAt(52.93, -1.20);
        View nearest = laidOutRows(locator).getChildAt(0);
        assertEquals("0.7 mi", text(nearest, R.id.set_as_pre_not_set_mailes_text));
        // A store whose answer has no distance, bound into the nearest store's row.
        StoreListAdapter adapter = (StoreListAdapter) locator.storeListFragment.getStoreListAdapter();
        JsonObject store = new Gson().toJsonTree(adapter.getItem(1)).getAsJsonObject();
        store.remove("distance");
        adapter.add(new Gson().fromJson(store, adapter.getItem(1).getClass()));
        View row = adapter.getView(adapter.getCount() - 1, nearest, locator.storeListFragment.storeListView);
        assertEquals("", text(row, R.id.set_as_pre_not_set_mailes_text));
    }

    @Test
    public void aDeviceWithNoStoreInRangeIsToldSo() throws Exception {
        BootsStoreLocatorActivity locator = openFromTheMoreMenuAt(50.37, -4.14);
        // The search's loading dialog shows first, then the answer's alert.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !TextUtils.isEmpty(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(locator.getString(R.string.service_err_no_stores), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(0, locator.storeListFragment.storeListView.getCount());
    }

    @Test
    public void aRowsTapShowsTheStoresDetails() throws Exception {
        StoreDetailsFragment details = detailsOfTheSecondRow(openFromTheMoreMenuAt(52.93, -1.20));
        View store = details.adapter.getView(0, null, details.storeDetailList);
        assertEquals("Market Square Chemist", text(store, R.id.storeName));
        assertEquals("4 Market Square,", text(store, R.id.addressText));
        assertEquals("Nottingham, NG1 2AA", text(store, R.id.addressLineTwo));
        // The pharmacy's week from today, in the hours that the services header opens.
        assertEquals(View.GONE, details.serviceContainer.getVisibility());
        details.fullScreenView.findViewById(R.id.servicesLayout).performClick();
        assertEquals(View.VISIBLE, details.serviceContainer.getVisibility());
        Map<String, String> hours = week(details.serviceContainer);
        assertEquals(7, hours.size());
        assertEquals("8am - 6pm", hours.get("Monday"));
        assertEquals("Closed", hours.get("Sunday"));
        // The store's own week, open on Sunday.
        hours = week(details.storeHoursContainer);
        assertEquals(7, hours.size());
        assertEquals("8am - 6pm", hours.get("Monday"));
        assertEquals("10am - 4pm", hours.get("Sunday"));
        List<String> services = new ArrayList<>();
        for (int group = 0; group < details.servicesContainer.getChildCount(); group++) {
            services.add(text(details.servicesContainer.getChildAt(group), R.id.txt_category_name));
        }
        assertEquals(Arrays.asList("Pharmacy", "Photo", "Click & Collect"), services);
    }

    @Test
    public void theDetailsOpenAServiceGroupAndCallShowTheStreetAndGuideToTheStore() throws Exception {
        BootsStoreLocatorActivity locator = openFromTheMoreMenuAt(52.93, -1.20);
        StoreDetailsFragment details = detailsOfTheSecondRow(locator);
        // A service group opens its services under it, and closes them again.
        View pharmacy = details.servicesContainer.getChildAt(0);
        ViewGroup names = pharmacy.findViewById(R.id.service_name_container);
        assertEquals(View.GONE, names.getVisibility());
        pharmacy.performClick();
        assertEquals(View.VISIBLE, names.getVisibility());
        assertEquals("Prescriptions", text(names.getChildAt(0), R.id.day_label));
        assertEquals("Flu vaccination", text(names.getChildAt(1), R.id.day_label));
        pharmacy.performClick();
        assertEquals(View.GONE, names.getVisibility());

        // The dialer with the store's number; the street view at the store.
        ShadowActivity shown = shadowOf(locator);
        details.fullScreenView.findViewById(R.id.store_ph_layout).performClick();
        Intent call = shown.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("01154960101", call.getData().getSchemeSpecificPart().replaceAll("\\D", ""));
        details.fullScreenView.findViewById(R.id.street_view_layout).performClick();
        StreetViewActivity street = MoreMenuFromHomeTest.open(locator, StreetViewActivity.class);
        assertEquals(street.getString(R.string.street_view_title), street.getTitle().toString());
        assertEquals(new LatLng(52.953, -1.15), StreetViewActivity.storeLatLng);
        // Directions: the GPS worker's fix of the device to the store's address.
        details.fullScreenView.findViewById(R.id.direction_view_layout).performClick();
        waitFor(() -> shown.peekNextStartedActivity() != null);
        Intent route = shown.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("http://maps.google.com/maps?saddr=52.93,-1.2&daddr=4 MARKET SQUARE, NOTTINGHAM, NOTTINGHAMSHIRE, NG1 2AA", route.getDataString());
        // In airplane mode they say that there is no connection instead.
        Settings.System.putInt(locator.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
        details.fullScreenView.findViewById(R.id.direction_view_layout).performClick();
        assertEquals(locator.getString(R.string.common_ui_alert_InternetConnection), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertNull(shown.getNextStartedActivity());
    }

    @Test
    public void aMarkersTapShowsItsStoresDetailsAndAnotherMarkersTapSwitchesToThatStore() throws Exception {
        BootsStoreLocatorActivity locator = openFromTheMoreMenuAt(52.93, -1.20);
        laidOutRows(locator);
        // The pin of 1003, in Derby, on the list's map.
        assertTrue(PlayServicesShadows.tapMarkerAt(new LatLng(52.922, -1.476)));
        waitFor(() -> "1003".equals(shownStoreNumber(locator)));
        StoreDetailsFragment details = (StoreDetailsFragment) locator.storeDetailsFragment;
        assertTrue(locator.isStoreSelected);
        assertEquals("Hill Street Pharmacy", text(details.adapter.getView(0, null, details.storeDetailList), R.id.storeName));
        // On the details, the pin of 1001 shows that store in the same panel, its sections closed.
        details.fullScreenView.findViewById(R.id.servicesLayout).performClick();
        assertTrue(PlayServicesShadows.tapMarkerAt(new LatLng(52.953, -1.15)));
        waitFor(() -> "1001".equals(shownStoreNumber(locator)));
        assertEquals(details, locator.storeDetailsFragment);
        assertEquals("Market Square Chemist", text(details.adapter.getView(0, null, details.storeDetailList), R.id.storeName));
        assertEquals(View.GONE, details.serviceContainer.getVisibility());
    }

    @Test
    public void aTapOnTheMapShowsTheNearestStoresDetails() throws Exception {
        BootsStoreLocatorActivity locator = openFromTheMoreMenuAt(52.93, -1.20);
        laidOutRows(locator);
        PlayServicesShadows.tapMapAt(new LatLng(52.90, -1.30));
        waitFor(() -> "1002".equals(shownStoreNumber(locator)));
        StoreDetailsFragment details = (StoreDetailsFragment) locator.storeDetailsFragment;
        assertTrue(details.isAdded());
        assertEquals("Riverside Health Store", text(details.adapter.getView(0, null, details.storeDetailList), R.id.storeName));
    }

    @Test
    public void backFromTheDetailsShowsTheListAgainAndBackOnTheListLeaves() throws Exception {
        BootsStoreLocatorActivity locator = openFromTheMoreMenuAt(52.93, -1.20);
        StoreDetailsFragment details = detailsOfTheSecondRow(locator);
        // The toolbar's up arrow goes back as the back button does.
        shadowOf(locator).clickMenuItem(android.R.id.home);
        waitFor(() -> !details.isAdded());
        assertFalse(locator.isStoreSelected);
        assertEquals(View.VISIBLE, locator.searchView.getVisibility());
        assertEquals(Arrays.asList("1002", "1001", "1003", "1004"), StoreLocatorTownSearchTest.storeNumbers(locator));
        assertTrue(laidOutRows(locator).isShown());
        assertFalse(locator.isFinishing());
        locator.onBackPressed();
        assertTrue(locator.isFinishing());
    }

    @Test
    public void theNearestStoreCheckShowsEveryRowAndASecondTapUnchecksIt() throws Exception {
        BootsStoreLocatorActivity locator = openFromTheMoreMenuAt(52.93, -1.20);
        ListView rows = laidOutRows(locator);
        View check = locator.storeListFragment.nearestStoreCheckbox;
        assertTrue(check.isShown());
        check.performClick();
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals(4, rows.getChildCount());
        assertEquals(locator.getColor(R.color.view_all_txt_color), ((GradientDrawable) check.getBackground()).getColor().getDefaultColor());
        check.performClick();
        assertEquals(locator.getColor(R.color.colorWhite), ((GradientDrawable) check.getBackground()).getColor().getDefaultColor());
        assertEquals(Arrays.asList("1002", "1001", "1003", "1004"), StoreLocatorTownSearchTest.storeNumbers(locator));
    }

    /** The number of the store whose details the details panel shows, once they have come. */
    private static String shownStoreNumber(BootsStoreLocatorActivity locator) {
        StoreDetailServiceInfo shown = locator.storeDetailsFragment.storeDetailInfo;
        return shown == null || !locator.storeDetailsFragment.isAdded() ? null
                : shown.getStoreDetailInfo().getStoreDetailStoreInfo().getStoreNum();
    }

    @Test
    public void withoutTheLocationPermissionItAsksAndARefusalLeadsToTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String fine = Manifest.permission.ACCESS_FINE_LOCATION;
        shadowOf(app).denyPermissions(fine, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(fine, true);
        // The store row asks for the permission first, and opens the locator once it is refused.
        NewMoreMenuActivity more = tapTheStoreRowAt(52.93, -1.20);
        ShadowActivity.PermissionsRequest asked = shadowOf(more).getLastRequestedPermission();
        more.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        BootsStoreLocatorActivity locator = MoreMenuFromHomeTest.open(more, BootsStoreLocatorActivity.class);
        waitFor(() -> locator.permissionMessageFragment != null && locator.permissionMessageFragment.isAdded());
        PermissionMessageView message = locator.permissionMessageFragment.messageView;
        assertEquals(locator.getString(R.string.permission_message_store_locator), message.informationTextView.getText().toString());
        assertEquals(locator.getString(R.string.permission_allow), message.actionButton.getText().toString());
        assertFalse(locator.storeListFragment.isAdded());
        message.actionButton.performClick();
        asked = shadowOf(locator).getLastRequestedPermission();
        assertArrayEquals(new String[] {fine}, asked.requestedPermissions);
        // Refused with "don't ask again": Android offers no rationale any more.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(fine, false);
        locator.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(locator.getString(R.string.permission_message_store_locator_denied), message.informationTextView.getText().toString());
        assertEquals(locator.getString(R.string.permission_goto_settings), message.actionButton.getText().toString());
        assertTrue(message.settingsContainer.isShown());
        message.actionButton.performClick();
        Intent settings = shadowOf(locator).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** The days and their hours, as the rows of the container show them. */
    private static Map<String, String> week(ViewGroup rows) {
        Map<String, String> hours = new HashMap<>();
        for (int day = 0; day < rows.getChildCount(); day++) {
            hours.put(text(rows.getChildAt(day), R.id.day_label), text(rows.getChildAt(day), R.id.timing_label).trim());
        }
        return hours;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The details of the list's second row (1001), once its tap has had them from the backend. */
    private static StoreDetailsFragment detailsOfTheSecondRow(BootsStoreLocatorActivity locator) throws InterruptedException {
        View second = laidOutRows(locator).getChildAt(1);
        assertEquals("4 Market Square", text(second, R.id.addressText));
        assertTrue(second.getGlobalVisibleRect(new Rect()));
        second.findViewById(R.id.pick_up_location_view).performClick();
        waitFor(() -> locator.storeDetailsFragment.storeDetailInfo != null);
        return (StoreDetailsFragment) locator.storeDetailsFragment;
    }

    /** The list panel's rows as the screen's window lays them out once the search has answered. */
    private static ListView laidOutRows(BootsStoreLocatorActivity locator) throws InterruptedException {
        ListView rows = locator.storeListFragment.storeListView;
        waitFor(() -> rows.getChildCount() > 1 && rows.getChildAt(0).getHeight() > 0);
        assertEquals(0, rows.getFirstVisiblePosition());
        return rows;
    }

    /** The store locator, opened from the More menu's store row on a device at the given position. */
    BootsStoreLocatorActivity openFromTheMoreMenuAt(double latitude, double longitude) {
        return MoreMenuFromHomeTest.open(tapTheStoreRowAt(latitude, longitude), BootsStoreLocatorActivity.class);
    }

    /** The More menu, once its store row is tapped on a device at the given position. */
    NewMoreMenuActivity tapTheStoreRowAt(double latitude, double longitude) {
        ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Calberel", "Service_EndPoint_BaseURL", backend.baseUrl());
        Location device = new Location("fused");
        device.setLatitude(latitude);
        device.setLongitude(longitude);
        PlayServicesShadows.position = device;
        NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
        // A device up for longer than the navigator's two seconds between taps (the sandbox's clock starts at 0).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        more.findViewById(R.id.uiTvStoreLocator).performClick();
        return more;
    }

    /**
     * Runs the main looper and its frames while the search goes to the backend and back: the
     * location's worker and the request run on their own threads, which a busy machine may hold
     * up for seconds, so the wait is bounded by the wall clock rather than by a count of frames.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
