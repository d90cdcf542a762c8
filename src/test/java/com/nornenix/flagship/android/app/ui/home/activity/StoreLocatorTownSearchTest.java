package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;
import com.calberel.android.application.storelocator.ui.activity.impl.LocationListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import playservices.PlayServicesShadows;
import storelocator.filter.StoreListAdapter;

/**
 * A town typed into the store locator's search box (opened from the More menu) is sent to the
 * backend as the search's keyword: the stores near it are listed nearest first; a place that the
 * backend does not know gets the "valid town" alert. A tap on the search box shows the location
 * list sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadows.ShadowAvailability.class, PlayServicesShadows.ShadowMapFragment.class,
        PlayServicesShadows.ShadowApiClientBuilder.class, PlayServicesShadows.ShadowLocationServices.class})
public class StoreLocatorTownSearchTest {

    private final StoreLocatorFromMoreMenuTest screens = new StoreLocatorFromMoreMenuTest();

    @Before
    public void setUp() throws Exception {
        screens.setUp();
    }

    @After
    public void tearDown() {
        screens.tearDown();
    }

    @Test
    public void aTypedTownListsTheStoresNearIt() throws Exception {
        // The device is in Manchester, whose one store the screen lists first.
        BootsStoreLocatorActivity locator = searchFromManchester("Beeston");
        StoreLocatorFromMoreMenuTest.waitFor(() -> "1002".equals(storeNumbers(locator).get(0)));
        assertEquals(Arrays.asList("1002", "1001", "1003", "1004"), storeNumbers(locator));
    }

    @Test
    public void anUnknownTownGetsTheValidTownAlert() throws Exception {
        BootsStoreLocatorActivity locator = searchFromManchester("Atlantis");
        StoreLocatorFromMoreMenuTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !TextUtils.isEmpty(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(locator.getString(R.string.invalid_search_store_avbl_srv),
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(Arrays.asList("1005"), storeNumbers(locator));
    }

    @Test
    public void aTapOnTheSearchBoxShowsTheLocationListSheet() throws Exception {
        BootsStoreLocatorActivity locator = screens.openFromTheMoreMenuAt(53.48, -2.24);
        locator.searchEditText.performClick();
        StoreLocatorFromMoreMenuTest.waitFor(() -> sheet(locator) != null && sheet(locator).contentView.isShown());
        assertTrue(sheet(locator).getDialog().isShowing());
        assertTrue(sheet(locator).contentView.isShown());
    }

    private static LocationListFragment sheet(BootsStoreLocatorActivity locator) {
        return (LocationListFragment) locator.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
    }

    /** The locator from the More menu on a device in Manchester, once it lists its store, with town typed and searched. */
    private BootsStoreLocatorActivity searchFromManchester(String town) throws Exception {
        BootsStoreLocatorActivity locator = screens.openFromTheMoreMenuAt(53.48, -2.24);
        StoreLocatorFromMoreMenuTest.waitFor(() -> locator.storeListFragment.storeListView.getCount() > 0);
        assertEquals(Arrays.asList("1005"), storeNumbers(locator));
        locator.searchEditText.setText(town);
        locator.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return locator;
    }

    static List<String> storeNumbers(BootsStoreLocatorActivity locator) {
        StoreListAdapter adapter = (StoreListAdapter) locator.storeListFragment.getStoreListAdapter();
        List<String> numbers = new ArrayList<>();
        for (int row = 0; row < adapter.getCount(); row++) {
            numbers.add(adapter.getItem(row).getIStoreNumber());
        }
        return numbers;
    }
}
