/*
 * Opens a product page backed by the LocalBackend, taps its find in store, and builds the store
 * locator from the intent that tap started. It then checks the product card and the store searches
 * made from it. setUp initialises Firebase and the screen configuration and turns location on
 * through StoreLocatorFromMoreMenuTest.locationOn. It also grants both location permissions and
 * points the shop, image, search and service endpoints at the backend. findInStoreAt sets the
 * position that PlayServicesShadows reports before the page opens, so current-location searches
 * start from that point. waitFor drives the main looper until each asynchronous answer has
 * arrived.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import static com.nornenix.flagship.android.app.ui.home.activity.StoreLocatorFromMoreMenuTest.waitFor;
import static com.nornenix.flagship.android.app.ui.home.activity.StoreLocatorTownSearchTest.storeNumbers;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreListFragment;
import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductPageExtrasTest;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;
import app.callbacks5.CallbackDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;

import localbackend.LocalBackend;
import playservices.PlayServicesShadows;

/**
 * The product page's find in store opens the store locator in product mode: its card shows the
 * product and the last seven digits of its article number; "find stores" lists the stores near the
 * typed town under the card, "current location" those near the device; a product that comes in
 * sizes asks for one first, in the size sheet, and then searches.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class, shadows = {PlayServicesShadows.ShadowAvailability.class, PlayServicesShadows.ShadowMapFragment.class,
        PlayServicesShadows.ShadowApiClientBuilder.class, PlayServicesShadows.ShadowLocationServices.class})
public class StoreLocatorFindInStoreTest {

    // A new backend is started for each test; setUp points five configuration entries at its base
    // URL.
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        // The Config annotation makes this a plain Application, so Firebase and WorkManager are
        // set up here rather than by the app's own class.
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        ScreenConfiguration.setUpApp();
        // The flag is stored before any product page opens, so the page is built with it set.
        PreferenceStore.putBoolean(app, "IS_PLP_VARIANT_ONE", true);
        // A plain Application is no Configuration.Provider, so a default WorkManager configuration
        // is built for locationOn.
        StoreLocatorFromMoreMenuTest.locationOn(app, new Configuration.Builder().build());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        // The product page's carousel images come from the backend's images/ path.
        ScreenConfiguration.put("Shop", "pdpImageCarouselBaseUrl", backend.baseUrl() + "images/");
        ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Calberel", "Service_EndPoint_BaseURL", backend.baseUrl());
        // Clearing the shared dispatcher keeps a progress dialog left by an earlier test from
        // being reused in this one.
        CallbackDispatcher.instance = null;
    }

    @After
    public void tearDown() {
        // This drops the WorkManager that locationOn installed, so the next test installs its own.
        WorkManagerImpl.setDelegate(null);
        backend.stop();
    }

    @Test
    public void theCardShowsTheProductAndFindStoresListsTheStoresNearTheTypedTown() throws Exception {
        // Part 10002 comes in no sizes, so its card hides the size chooser.
        BootsStoreLocatorActivity locator = findInStoreAt("10002", 53.48, -2.24);
        StoreListFragment card = locator.storeListFragment;
        assertEquals("Gentle Foaming Cleanser 150ml", card.productTitle.getText().toString());
        assertEquals("0010002", card.productDesc.getText().toString());
        assertEquals(View.GONE, card.colorSelectorLayout.getVisibility());

        card.searchEdit.setText("Beeston");
        card.findStoreButton.performClick();
        // In product mode only this click searches; the adapter stays null until the answer
        // arrives.
        waitFor(() -> card.getStoreListAdapter() != null);
        assertEquals(Arrays.asList("1002", "1001", "1003", "1004"), storeNumbers(locator));
        // Product mode lists them under the card, the panel hidden.
        assertTrue(card.findInStoreLayout.isShown());
        assertFalse(card.slidingLayout.isShown());
        assertTrue(card.storeListView.isShown());
    }

    @Test
    public void currentLocationClearsTheTownAndListsTheStoresNearTheDevice() throws Exception {
        BootsStoreLocatorActivity locator = findInStoreAt("10002", 53.48, -2.24);
        StoreListFragment card = locator.storeListFragment;
        card.searchEdit.setText("Beeston");
        // Tapping current location empties the typed town before the position search answers, and
        // lists stores near the device rather than near Beeston.
        card.currentLocationText.performClick();
        assertEquals("", card.searchEdit.getText().toString());
        waitFor(() -> card.getStoreListAdapter() != null);
        assertEquals(Arrays.asList("1005"), storeNumbers(locator));
    }

    @Test
    public void withoutTheLocationPermissionCurrentLocationAsksForItAndListsTheStoresNearTheDeviceOnceGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are denied before the page opens, so the locator starts without them
        // and the tap has to request one.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BootsStoreLocatorActivity locator = findInStoreAt("10002", 53.48, -2.24);
        StoreListFragment card = locator.storeListFragment;

        card.currentLocationText.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(locator).getLastRequestedPermission();
        // Only fine location is requested, not coarse.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // Granted: the fragment gets its own request code back and lists the stores near the device.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The result is delivered by hand, using the request code and permissions from the
        // recorded request.
        locator.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> card.getStoreListAdapter() != null);
        assertEquals(Arrays.asList("1005"), storeNumbers(locator));
        // A granted search that finds a store hides the no-store alert and shows the list.
        assertFalse(card.noStoreAlert.isShown());
        assertTrue(card.storeListView.isShown());
    }

    @Test
    public void aProductWithSizesAsksForOneInTheSheetAndThenFindsStores() throws Exception {
        // Part 10005 comes in sizes, so the card shows the chooser with its prompt.
        BootsStoreLocatorActivity locator = findInStoreAt("10005", 53.48, -2.24);
        StoreListFragment card = locator.storeListFragment;
        assertEquals(View.VISIBLE, card.colorSelectorLayout.getVisibility());
        assertEquals("Choose size", card.colorText.getText().toString());

        // No size chosen: the chooser is flagged and the sheet opens; nothing is searched.
        card.searchEdit.setText("Beeston");
        card.findStoreButton.performClick();
        assertEquals(View.VISIBLE, card.colorErrorText.getVisibility());
        assertTrue(card.bottomSheetDialog.isShowing());
        RecyclerView sizes = card.sizeRecyclerView;
        // The sheet's rows are bound asynchronously; the wait holds until both size rows are laid
        // out.
        waitFor(() -> sizes.getChildCount() == 2);
        assertEquals("Select size", ((TextView) card.bottomSheetDialog.findViewById(R.id.tvTitle)).getText().toString());
        // Still null, because the blocked click sent no search.
        assertNull(card.getStoreListAdapter());

        // The tap goes to the second row's constraintLayout, at index 1, whose size is 125ml.
        sizes.getChildAt(1).findViewById(R.id.constraintLayout).performClick();
        assertEquals("125ml", card.colorText.getText().toString());
        assertEquals(View.GONE, card.colorErrorText.getVisibility());
        assertFalse(card.bottomSheetDialog.isShowing());

        card.findStoreButton.performClick();
        waitFor(() -> card.getStoreListAdapter() != null);
        // The chosen size lists the same stores near Beeston as the product without sizes did.
        assertEquals(Arrays.asList("1002", "1001", "1003", "1004"), storeNumbers(locator));
        // The search goes on for the size chosen.
        assertEquals("0010008", locator.pendingQuery);
    }

    // Builds a fused-provider Location with only latitude and longitude set, for
    // PlayServicesShadows to report as the device's position.
    private static Location at(double latitude, double longitude) {
        Location device = new Location("fused");
        device.setLatitude(latitude);
        device.setLongitude(longitude);
        return device;
    }

    /**
     * The product page's find in store tapped, on a device at the position, and the store locator
     * that it starts, once it shows its card. Product mode does not search at once.
     */
    private static BootsStoreLocatorActivity findInStoreAt(String partNumber, double latitude, double longitude) throws Exception {
        // The position is set before the page opens, so every location read after this gets it.
        PlayServicesShadows.position = at(latitude, longitude);
        ProductDetailsPageActivity page = ProductPageExtrasTest.openPage(partNumber);
        page.findInStoreText.performClick();
        // As in StoreLocatorFromMoreMenuTest: the rows' hours loaders loop for ever on frames run at once.
        ShadowChoreographer.setPaused(true);
        // The tap only records the locator's intent, so the activity is built and set up here from
        // that intent.
        BootsStoreLocatorActivity locator = Robolectric.buildActivity(BootsStoreLocatorActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // waitFor runs the main looper until the store list fragment is attached.
        waitFor(() -> locator.storeListFragment.isAdded());
        assertTrue(locator.storeListFragment.findInStoreLayout.isShown());
        // No adapter yet: in product mode the locator waits for a search instead of listing stores
        // at once.
        assertNull(locator.storeListFragment.getStoreListAdapter());
        return locator;
    }
}
