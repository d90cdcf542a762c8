/*
 * Checks that a service ticked in the store locator's filter panel narrows the store list, both
 * for the device's position and for a typed place. The class borrows its fixture from
 * StoreLocatorFromMoreMenuTest, which provides the backend, the opening helper and waitFor, and
 * reads the list through StoreLocatorTownSearchTest.storeNumbers. Setup points MobileCore's
 * "target.server" setting at the fixture's backend, and teardown puts the earlier value back. Each
 * test opens the locator, waits for stores, calls pick to open the panel and tick services, clicks
 * the label again to apply, then waits for the panel to go before reading the list.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.marketing.mobile.MobileCore;
import com.calberel.mobile.android.storelocator.R;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import playservices.PlayServicesShadows;

/**
 * The store locator's filter label (opened from the More menu) opens the filter panel, which lists
 * the backend's store services; a picked service, applied, lists only the stores that offer it,
 * near the device or near a typed place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadows.ShadowAvailability.class, PlayServicesShadows.ShadowMapFragment.class,
        PlayServicesShadows.ShadowApiClientBuilder.class, PlayServicesShadows.ShadowLocationServices.class})
public class StoreLocatorServiceFilterTest {

    // The fixture is owned by this class, and this class's own hooks run its setUp and tearDown.
    private final StoreLocatorFromMoreMenuTest screens = new StoreLocatorFromMoreMenuTest();
    // Holds the "target.server" value as it was before setUp replaced it, which may be null, so
    // that tearDown can restore it.
    private Object shippedServer;

    @Before
    public void setUp() throws Exception {
        // The fixture must start first, because the next lines read its backend's URL.
        screens.setUp();
        // The panel's services come as a Target location, from the backend's delivery endpoint.
        shippedServer = MobileCore.configuration().get("target.server");
        String base = screens.backend.baseUrl();
        MobileCore.updateConfiguration(Collections.singletonMap("target.server", base.substring("http://".length(), base.length() - 1)));
    }

    @After
    public void tearDown() {
        // When no server was configured before, an empty string is written back in its place.
        MobileCore.updateConfiguration(Collections.singletonMap("target.server", shippedServer == null ? "" : shippedServer));
        // The fixture is torn down after the setting is restored, the reverse of the setUp order.
        screens.tearDown();
    }

    @Test
    public void aPickedServiceListsOnlyTheStoresThatOfferIt() throws Exception {
        // The two numbers are the device's latitude and longitude.
        BootsStoreLocatorActivity locator = screens.openFromTheMoreMenuAt(52.93, -1.20);
        StoreLocatorFromMoreMenuTest.waitFor(() -> locator.storeListFragment.storeListView.getCount() > 0);
        // This unfiltered list is the baseline that the filtered result is compared against.
        assertEquals(Arrays.asList("1002", "1001", "1003", "1004"), StoreLocatorTownSearchTest.storeNumbers(locator));
        // The panel lists these five services in this order, and only Pharmacy is ticked.
        assertEquals(Arrays.asList("Pharmacy", "Photo", "Click & Collect", "Opticians", "Beauty"), pick(locator, "Pharmacy"));

        // The label now applies the choice.
        assertEquals("Apply", locator.filterTitleView.getText().toString());
        // This second click on the label applies the choice; the first click, inside pick, opened
        // the panel.
        locator.filterTitleView.performClick();
        // The answer closes the panel (its removal runs with the next frame).
        StoreLocatorFromMoreMenuTest.waitFor(() -> !locator.filterFragment.isAdded());
        // Store 1004 drops out, leaving the three stores that the backend reports as offering
        // Pharmacy.
        assertEquals(Arrays.asList("1002", "1001", "1003"), StoreLocatorTownSearchTest.storeNumbers(locator));
        assertEquals("Filter", locator.filterTitleView.getText().toString());
        assertFalse(locator.filterFragment.isAdded());
    }

    @Test
    public void servicesPickedAfterATypedPlaceListTheStoresNearItThatOfferThemAll() throws Exception {
        // The device is somewhere else from the first test, so the typed place, not the device,
        // decides the list.
        BootsStoreLocatorActivity locator = screens.openFromTheMoreMenuAt(53.48, -2.24);
        StoreLocatorFromMoreMenuTest.waitFor(() -> locator.storeListFragment.storeListView.getCount() > 0);
        locator.searchEditText.setText("NG9");
        locator.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the typed search's answer reaches the list, recognised by 1002 coming first,
        // so that the filter acts on that search and not on the device's list.
        StoreLocatorFromMoreMenuTest.waitFor(() -> "1002".equals(StoreLocatorTownSearchTest.storeNumbers(locator).get(0)));
        // With two services ticked, only stores that offer both should remain.
        pick(locator, "Pharmacy", "Click & Collect");
        locator.filterTitleView.performClick();
        StoreLocatorFromMoreMenuTest.waitFor(() -> !locator.filterFragment.isAdded());
        assertEquals(Arrays.asList("1002", "1001"), StoreLocatorTownSearchTest.storeNumbers(locator));
    }

    /** The filter label's panel, with the named services ticked; the names that it lists. */
    private static List<String> pick(BootsStoreLocatorActivity locator, String... picked) throws InterruptedException {
        // Opens the panel; the caller clicks the label again to apply.
        locator.filterTitleView.performClick();
        // Waits for the panel's adapter to be set before its rows are looked up.
        StoreLocatorFromMoreMenuTest.waitFor(() -> locator.filterFragment.adapter != null);
        RecyclerView services = locator.filterFragment.filtersLayout.findViewById(R.id.store_locator_filter_list_recycler_view);
        // The loop only reads rows that are attached as child views, so it waits until all five
        // are laid out; with fewer, names would be missed.
        StoreLocatorFromMoreMenuTest.waitFor(() -> services.getChildCount() == 5);
        List<String> names = new ArrayList<>();
        for (int row = 0; row < services.getChildCount(); row++) {
            View item = services.getChildAt(row);
            names.add(((TextView) item.findViewById(R.id.store_filter_list_item_label)).getText().toString());
            if (Arrays.asList(picked).contains(names.get(row))) {
                // The click goes to the row's layout rather than its label.
                item.findViewById(R.id.store_locator_filter_list_item_layout).performClick();
                // A ticked row shows its checkbox.
                assertEquals(View.VISIBLE, item.findViewById(R.id.store_filter_list_item_checkbox).getVisibility());
            }
        }
        // Returns the names of all rows in row order, ticked or not.
        return names;
    }
}
