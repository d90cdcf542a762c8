/*
 * Opens the first store's details when the map is tapped, then reselects the current marker. This
 * happens only while the store panel is almost fully expanded and not sliding, the list has stores
 * and no store is selected.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.calberel.android.cui.widget.parallax.ParallaxLayout;

public final class MapTapListener implements GoogleMap.OnMapClickListener {
    public final StoreLocatorActivity activity;
    public MapTapListener(StoreLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        StoreLocatorActivity host = activity;

        if (host.storeListFragment.getStoreListAdapter() != null) {
            // Without a panel, the offset stays 0 and the tap is ignored.
            float slideOffset = 0.0F;

            if (host.storeListFragment.slidingLayout != null) {
                slideOffset = host.storeListFragment.slidingLayout.getSlideOffset();
            }

            // The offset must be at least 0.98, so 0.99 passes and 0.5 does not.
            if (slideOffset >= 0.98F) {
                ParallaxLayout panel = host.storeListFragment.slidingLayout;
                if ((panel == null || !panel.isSliding()) &&
                    !host.storeListFragment.getStoreListAdapter().isEmpty() &&
                    !host.isStoreSelected) {
                    // Index 0 is the first entry in the store list.
                    host.openStoreDetails(0);
                    host.setSelectedMarker(host.selectedMarker);
                }
            }
        }
    }
}
