/*
 * Extends the shared store-locator activity with screen tracking, a header-title override, toolbar
 * and shadow visibility toggles, and the choice of request key and callback for each kind of store
 * search. Searches go through StoreListFetcher with a request from buildStoreListRequest. When the
 * scrollDistance flag is set, a fixed services filter string replaces the key or tag. Inherited
 * state such as searchType, pressed and storeListFragment decides what is tracked, which title
 * shows and whether the map layout expands. The shadow layout is looked up only when the search
 * view is hidden, so showSearchView expects hideSearchView to have run first.
 */
package com.nornenix.flagship.android.app.ui.storelocator.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.common2.AppHelper;
import maplayout.MapLayoutUtils;

import com.nornenix.flagship.android.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.reflect.x_2;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.storelocator.model.Store;
import com.calberel.android.application.storelocator.platform.network.response.BootsStore;
import com.calberel.android.application.storelocator.platform.network.response.BootsStoreList;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreListCallback;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreDetailFragment;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreListFragment;
import com.calberel.android.application.storelocator.ui.activity.impl.MapIdleCallback;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import app.storelocator.StoreDetailsFragment;
import storelocator.StoreListFragmentImpl;
import app.storelocator2.StoreListFetcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BootsStoreLocatorActivity extends StoreLocatorActivity {


    public static final int INITIAL_MODE = 0;
    /**
     * Assigned only in hideSearchView. showSearchView uses it as is, so it stays null until
     * hideSearchView has run once.
     */
    public RelativeLayout shadowLayout;
    /**
     * When non-empty, it replaces whatever title setHeaderTitle receives, and
     * resetToSelectLocation prefers it unless pressed is set.
     */
    public String headerText;

    @Override
    public final void openStoreDetails(int id) {
        super.openStoreDetails(id);
        // The gray line is hidden while a store's details are open and shown again by
        // showLocationOnMap; the null check covers layouts without that view.
        if (findViewById(R.id.toolbar_gray_line) != null) {
            findViewById(R.id.toolbar_gray_line).setVisibility(View.GONE);
        }
    }

    @Override
    public final void hideSearchView() {
        super.hideSearchView();
        shadowLayout = findViewById(R.id.shadow_Relative);
        shadowLayout.setVisibility(View.GONE);
    }

    @Override
    public final void showSearchView() {
        super.showSearchView();
        shadowLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showLocationOnMap(LatLng location) {
        super.showLocationOnMap(location);

        if (findViewById(R.id.toolbar_gray_line) != null) {
            findViewById(R.id.toolbar_gray_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setHeaderTitle(String storeNumber) {
        // For example, headerText "Pick a store" with storeNumber "123" shows "Pick a store"; with
        // headerText null or empty it shows "123".
        super.setHeaderTitle(!TextUtils.isEmpty(headerText) ? headerText : storeNumber);
    }

    @Override
    public final void onStoreItemClick(int position) {
        super.onStoreItemClick(position);
        // The select-store and store-detail page views are tracked only when searchType is 4.
        if (searchType == 4) {
            AppHelper.trackScreen(BootsStoreLocatorActivity.this, getString(R.string.omnitureSelectStore));
            AppHelper.trackScreen(BootsStoreLocatorActivity.this, getString(R.string.omnitureStoreDetail));
        }


    }

    @Override
    public final void loadStoresByStoreNumber(String query) {
        String key = null;
        // With scrollDistance set, the search uses the fixed services filter string as its key;
        // otherwise the key stays null.
        if (scrollDistance) {
            key = "Boots Opticians Services";
        }

        // This request, built with a null key, serves only to read the address for tracking; the
        // fetch below builds a second request with the key. A null address skips all three
        // tracking calls.
        String omnitureValue = buildStoreListRequest(query, null).getAddress();
        if (omnitureValue != null) {  //Omtiture
            AppHelper.trackScreen(BootsStoreLocatorActivity.this, getString(R.string.omnitureSearchStore));
            AppHelper.trackScreen(BootsStoreLocatorActivity.this, getString(R.string.omnitureStoreLocatorSearchLocation, omnitureValue));
            AppHelper.trackScreen(BootsStoreLocatorActivity.this, getString(R.string.omnitureStoreLocatorSearch, omnitureValue));

        }
        StoreListFetcher.fetchStoreList(this, buildStoreListRequest(query, key), new x_2(BootsStoreLocatorActivity.this, query, key, 16));
    }

    @Override
    public final void loadStoresNearLocation(final String query, final String provider) {
        String tag = null;
        // Here the filter string or the provider becomes only the callback's tag. The request
        // itself is always built with a null key, and the inherited latitude and longitude go to
        // the callback.
        if (scrollDistance) {
            tag = "Boots Opticians Services";
        } else {
            tag = provider;
        }
        StoreListFetcher.fetchStoreList(this, buildStoreListRequest(query, null), new StoreListCallback(this, latitude, longitude, tag, 1));
    }

    @Override
    public final void loadStoresByQuery(final String query, final String provider) {
        // Unlike loadStoresNearLocation, this uses the provider as the request key and also passes
        // it to the callback.
        StoreListFetcher.fetchStoreList(this, buildStoreListRequest(query, provider), new x_2(BootsStoreLocatorActivity.this, query, provider, 16));
    }

    /**
     * Makes one Store per entry of storeInfoList. Each Store gets only its ID, taken from the
     * entry at the same index of bootsStoreList's own list, so that list must be at least as long.
     * An empty storeInfoList gives an empty list.
     */
    public static ArrayList buildStoreList(BootsStoreList bootsStoreList, List storeInfoList) {
        ArrayList stores = new ArrayList();
        if (!storeInfoList.isEmpty()) {
            for (int i = 0; i < storeInfoList.size(); i++) {
                Store store = new Store();
                BootsStore bootsStore = bootsStoreList.getStoreInfoList().get(i);
                store.setStoreID(bootsStore.getIStoreNumber());
                stores.add(store);
            }
        }

        return stores;
    }

    @Override
    public final BitmapDescriptor getMarkerIcon(String matchStoreId) {
        // Every store gets the same icon; matchStoreId does not affect the result.
        return storeMarkerIcon;
    }

    @Override
    public final StoreDetailFragment createDetailsFragment() {
        return new StoreDetailsFragment();
    }

    @Override
    public final StoreListFragment createListFragment() {
        return new StoreListFragmentImpl();
    }

    @Override
    public final void resetToSelectLocation() {

        // Header title: the saved header text, else the intent's text, else the default title
        if (!pressed && !TextUtils.isEmpty(headerText)) {
            // Reached only while pressed is false, so setHeaderTitle shows headerText. With
            // pressed set, the intent extra or the default title is used even if headerText is
            // set.
            setHeaderTitle(headerText);
        } else if (getIntent().getStringExtra("HEADER_TEXT") != null) {
            subtitle = getIntent().getStringExtra("HEADER_TEXT");
            titleView.setText(subtitle);
        } else {
            String title = getString(R.string.store_select_locator);
            titleView.setText(title);
            subtitle = title;
        }
        // Reset the AI assistant bubble for this page
        if (assistantView != null) {
            assistantView.updatePageVisibility("PDPFindInStorePage");
        }
    }

    @Override
    public final void onCurrentLocationClick(View view, final MapIdleCallback callback) {
        super.onCurrentLocationClick(view, callback);
        // Tracking runs after the inherited handling, whereas onPermissionGranted tracks before
        // calling super.
        AppHelper.trackScreen(this, getString(R.string.omnitureStoreLocatorTargetSelection));
    }

    @Override
    public final void onPermissionGranted() {
        AppHelper.trackScreen(BootsStoreLocatorActivity.this, getString(R.string.omnitureStoreLocatorEnableLocation));
        super.onPermissionGranted();
    }

    @Override
    public final void onPermissionBlocked() {
        AppHelper.trackScreen(BootsStoreLocatorActivity.this, getString(R.string.omnitureStoreLocatorDisableLocation));
        AppHelper.trackScreen(this,
                getString(R.string.omnitureGPSFailure));
    }

    public final void showStoreResults(HashMap extraParams, List result) {
        StoreListFragment listFragment = this.storeListFragment;
        // The parameters are stored on the list fragment before setupDetailsFragment receives the
        // same map. storeListFragment must already exist, since it is used without a null check.
        listFragment.extraParams = extraParams;
        listFragment.nearestStoreText.setVisibility(View.VISIBLE);
        listFragment.storesNearText.setVisibility(View.VISIBLE);
        listFragment.nearestStoreCheckbox.setVisibility(View.VISIBLE);
        listFragment.storeListView.setVisibility(View.VISIBLE);
        this.storeListFragment.noStoreAlert.setVisibility(View.GONE);
        setupDetailsFragment(extraParams);
        updateStoreList(result);
        addStoreMarkers(result);
        // The count is read after updateStoreList, so it reflects the new result. With no rows the
        // full map layout is hidden, except in the find-in-store flow, where it is left as it is.
        if (this.storeListFragment.storeListView.getCount() > 0) MapLayoutUtils.showFullMapLayout(this);
        else if (!pressed)
            MapLayoutUtils.hideFullMapLayout(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume tracks the screen tag and refreshes the cart badge in bottomNavigation, so
        // both are updated when the user comes back from another screen.
        AppHelper.trackScreen(this, getResources().getString(R.string.boots_store_locator_activity_tag));
        TelreZaUtils.updateCartBadge(this, bottomNavigation);
    }
}
