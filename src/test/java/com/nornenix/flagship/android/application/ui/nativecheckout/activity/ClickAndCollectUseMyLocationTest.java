/*
 * Exercises the collect store list's use-my-location action under Robolectric, against a local
 * backend and play-services shadows that hand out a fixed device position. Each test calls
 * useMyLocationAt, which places the device, opens the landing, the collect form and the store list
 * through the store search test's helpers, and taps the action. The test then answers the
 * permission request with code 4. setUp clears the static checkout response and starts the
 * backend, and tearDown drops the WorkManager delegate and stops the backend, so no state carries
 * into the next test.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.home.activity.StoreLocatorFromMoreMenuTest;
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localbackend.LocalBackend;
import playservices.PlayServicesShadows;

/**
 * "Use my location" in the collect form's store search: the screen asks for the location
 * permission; granted, the GPS worker's fix goes to the backend's store search and the collection
 * stores near the device are listed nearest first. Refused, no search goes out.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class, shadows = {PlayServicesShadows.ShadowAvailability.class,
        PlayServicesShadows.ShadowApiClientBuilder.class, PlayServicesShadows.ShadowLocationServices.class})
public class ClickAndCollectUseMyLocationTest {

    // One backend per test, started in setUp with port 0 and stopped in tearDown.
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        ScreenConfiguration.setUpApp();
        // The checkout response is a static field, and clearing it keeps an order from an earlier
        // test out of this one.
        CheckoutLandingActivity.checkoutResponse = null;
        // Location is switched on with a default WorkManager configuration, as the store locator
        // test does it; tearDown resets the WorkManager delegate afterwards.
        StoreLocatorFromMoreMenuTest.locationOn(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        backend = LocalBackend.start(0);
    }

    @After
    public void tearDown() {
        // Clearing the static delegate keeps one test's WorkManager from being reused by the next.
        WorkManagerImpl.setDelegate(null);
        backend.stop();
    }

    @Test
    public void theDevicesPositionListsTheCollectionStoresNearestFirst() throws Exception {
        // In the middle of Nottingham: its store first, then Beeston's; Derby's offers no
        // collection and Manchester's is out of range.
        ClickAndCollectStoreListActivity list = useMyLocationAt(52.955, -1.149);
        // Robolectric shows no system dialog, so the test reads the request the activity made and
        // answers it by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        // Code 4 is the request code the list activity uses here. The same code is passed back
        // below so that the activity matches the answer to its own request.
        assertEquals(4, asked.requestCode);
        // The shadow application is granted the permissions as well, so a later permission check
        // by the activity agrees with the GRANTED result passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        list.onRequestPermissionsResult(4, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The store search completes asynchronously, so the test polls until the adapter holds
        // rows.
        ClickAndCollectStoreSearchTest.waitFor(() -> !list.storeListAdapter.getItems().isEmpty());

        List<String> names = new ArrayList<>();
        for (Object store : list.storeListAdapter.getItems()) {
            names.add(((StoreModel) store).getLocation().getDisplayName());
        }
        // Exactly two names, in this order, so ordering by distance and the filtering of stores
        // are both checked.
        assertEquals(Arrays.asList("Market Square Chemist", "Riverside Health Store"), names);
        assertEquals(View.VISIBLE, list.storeListView.getVisibility());
        // The search position is the shadowed fix, compared to within 1e-9 degrees.
        assertEquals(52.955, list.lastLatLng.latitude, 1e-9);
        // The loading dialog has closed once the results show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefusedLocationSearchesNothingAndARefusalForGoodOffersTheSettings() throws Exception {
        ClickAndCollectStoreListActivity list = useMyLocationAt(52.955, -1.149);
        String[] asked = shadowOf(list).getLastRequestedPermission().requestedPermissions;
        // There is no grantPermissions call here, so the shadow application and the callback both
        // see a refusal for request code 4.
        list.onRequestPermissionsResult(4, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // The loading goes; no store list, no message.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, list.storeListView.getVisibility());
        assertEquals(View.GONE, list.noStoreContainer.getVisibility());

        // A second tap asks again, and the second refusal is what leads to the settings dialog.
        list.useMyLocationText.performClick();
        list.onRequestPermissionsResult(4, shadowOf(list).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The dialog appears asynchronously, so the test polls until it exists.
        ClickAndCollectStoreSearchTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(list.getString(R.string.myaccount_use_location), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(list.getString(R.string.myaccount_change_settings_dialog),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Neither refusal sent a search, so the adapter stays empty.
        assertEquals(0, list.storeListAdapter.getItems().size());
    }

    /** The checkout landing's collect form, its store search, and "use my location" tapped on a device at that position. */
    private ClickAndCollectStoreListActivity useMyLocationAt(double latitude, double longitude) throws Exception {
        // PlayServicesShadows.position is static, and the location shadows hand this fix to the
        // activity. It must be set before the landing opens.
        Location device = new Location("fused");
        device.setLatitude(latitude);
        device.setLongitude(longitude);
        PlayServicesShadows.position = device;
        // openLanding returns the activity controller, and get() takes the landing activity from
        // it.
        CheckoutLandingActivity landing = ClickAndCollectStoreSearchTest.openLanding(backend).get();
        ClickAndCollectStoreListActivity list = ClickAndCollectStoreSearchTest.openStoreList(
                ClickAndCollectStoreSearchTest.openCollectForm(landing).get());
        list.useMyLocationText.performClick();
        return list;
    }
}
