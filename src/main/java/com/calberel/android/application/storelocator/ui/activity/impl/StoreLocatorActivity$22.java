/*
 * Runnable that puts the locator into single-store focus. It flags the map as focused, hides the
 * search-action bar, pans the camera to the store and turns zoom and scroll gestures back on. It
 * then shows either the list panel or the details panel, following the activity's isStoreSelected
 * flag. Finally it measures list rows to give the details panel a default height and a saved
 * height, and asks that panel to resize to the chosen row's height.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;

import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.calberel.android.application.storelocator.ui.IStore;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreDetailFragment;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreListFragment;
import com.calberel.android.cui.widget.parallax.ParallaxLayout;

import app.storeutil.AppUtils;

final class StoreLocatorActivity$22 implements Runnable {
    public final StoreLocatorActivity activity;
    public final LatLng target;
    public final int storeIndex;

    public StoreLocatorActivity$22(final StoreLocatorActivity activity, final LatLng latLng, final int storeIndex) {
        this.activity = activity;
        this.target = latLng;
        this.storeIndex = storeIndex;
    }

    @Override
    public final void run() {
        final StoreLocatorActivity activity = this.activity;
        // onMapDragged clears this flag again once the user drags the map away.
        activity.mapFocusedOnStore = true;
        activity.hideSearchActionLayout();
        activity.animateCameraTo(this.target, null);
        activity.map.getUiSettings().setZoomGesturesEnabled(true);
        final UiSettings uiSettings = activity.map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        activity.map.getUiSettings().setScrollGesturesEnabled(true);
        final StoreListFragment storeListFragment = activity.storeListFragment;
        final boolean isStoreSelected = activity.isStoreSelected;
        final View rootView = storeListFragment.rootView;
        if (rootView != null) {
            // The list panel gets the opposite visibility to the details panel below, so only one
            // of the two shows at a time.
            if (isStoreSelected) {
                rootView.setVisibility(View.INVISIBLE);
            } else {
                rootView.setVisibility(View.VISIBLE);
            }
        }
        // The paused state is updated even when the list fragment has no view yet.
        storeListFragment.isPaused = isStoreSelected;
        final StoreDetailFragment storeDetailsFragment = activity.storeDetailsFragment;
        final boolean detailsVisible = activity.isStoreSelected;
        final View detailsRoot = storeDetailsFragment.rootView;
        if (detailsRoot != null) {
            if (detailsVisible) {
                detailsRoot.setVisibility(View.VISIBLE);
            } else {
                detailsRoot.setVisibility(View.INVISIBLE);
            }
        }
        final ParallaxLayout slidingLayout = activity.storeDetailsFragment.slidingLayout;
        if (slidingLayout != null) {
            slidingLayout.setSlidingEnabled(true);
        }
        final int baseOffset = activity.storeListFragment.baseOffset;
        final int storeIndex = this.storeIndex;
        // Besides returning the saved preferred store number, or null when none is saved, this
        // call sets the toolbar subtitle and loads the store into the details fragment.
        final String selectStoreDetails = activity.selectStoreDetails(storeIndex);
        // n keeps the smallest positive height among rows that neither match that number nor have
        // an eligible store type. n2 keeps the height of the last row that does match. Rows
        // measuring 0 are skipped. Example: heights 120, 90 and 150 with only the middle row
        // matching give n = 120 and n2 = 90.
        int n = 0;
        int n2 = 0;
        for (int i = 0; i < activity.storeList.size(); ++i) {
            final int childHeight = activity.storeListFragment.getChildHeight(i);
            if (childHeight > 0 && (((IStore) activity.storeList.get(i)).getIStoreNumber().equalsIgnoreCase(selectStoreDetails) || AppUtils.isEligibleStoreType((IStore) activity.storeList.get(i)))) {
                n2 = childHeight;
            } else if (childHeight > 0 && (n == 0 || n > childHeight)) {
                n = childHeight;
            }
        }
        final StoreDetailFragment storeDetailFragment = activity.storeDetailsFragment;
        // A zero result means no row qualified, so the fragment keeps the height it already had.
        if (n > 0) {
            storeDetailFragment.defaultPanelHeight = n;
        }
        if (n2 > 0) {
            storeDetailFragment.savedPanelHeight = n2;
        }
        // The final resize uses the selected row's own measured height.
        activity.storeDetailsFragment.updatePanelHeight(activity.storeListFragment.getChildHeight(storeIndex), true);
    }
}
