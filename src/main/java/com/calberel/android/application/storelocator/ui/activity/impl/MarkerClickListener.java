/*
 * Handles taps on store markers. A tap on the same marker as the last one does nothing; otherwise
 * the marker becomes lastMarker. If a store is already selected, the details panel switches to the
 * tapped store, its hours and services sections collapse and the camera pans to the marker. With
 * no store selected, a store marker opens its details only when the list panel is nearly fully
 * open and not sliding. The current-location marker never changes the selected store.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreDetailFragment;
import com.calberel.android.cui.widget.parallax.ParallaxLayout;
import com.calberel.mobile.android.storelocator.R;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
   public final StoreLocatorActivity activity;
   
   @Override
   public final boolean onMarkerClick(Marker marker) {
      StoreLocatorActivity activity = this.activity;
      Marker currentMarker = activity.lastMarker;
      // Markers are compared by id, ignoring case; a repeat tap on lastMarker skips all work but
      // still returns true.
      if(currentMarker == null || !currentMarker.getId().equalsIgnoreCase(marker.getId())) {
         activity.lastMarker = marker;
         if(activity.isStoreSelected) {
            if(!activity.getString(R.string.current_location).equalsIgnoreCase(marker.getTitle())) {
               activity.setSelectedMarker(marker);
               // The tapped marker must be a key in markerIndexMap, since its Integer index is
               // unboxed; the same index drives both the details selection and the panel height.
               activity.selectStoreDetails((Integer)activity.markerIndexMap.get(marker));
               activity.storeDetailsFragment.updatePanelHeight(activity.storeListFragment.getChildHeight((Integer)activity.markerIndexMap.get(marker)), false);
            }
      
            // Collapsing runs for every new marker in this branch, including the current-location
            // marker, and the arrows are reset to point down to match.
            StoreDetailFragment detailFragment = activity.storeDetailsFragment;
            ((ImageView) detailFragment.rootView.findViewById(R.id.storeHours_arrow_up)).setImageResource(R.drawable.down_arrow);
            ((ImageView) detailFragment.rootView.findViewById(R.id.service_arrow_up)).setImageResource(R.drawable.down_arrow);
            detailFragment.hourContainer.setVisibility(View.GONE);
            detailFragment.serviceContainer.setVisibility(View.GONE);
            activity.animateCameraTo(marker.getPosition(), null);
         } else if(!activity.getString(R.string.current_location).equalsIgnoreCase(marker.getTitle())) {
            if(!activity.isStoreSelected) {
               // Example: with the list layout present, not sliding, and a slide offset of 0.99
               // the details open, while 0.9 does not; with no layout the offset counts as 0 so
               // nothing opens.
               ParallaxLayout listLayout = activity.storeListFragment.slidingLayout;
               // open details only when the list panel is nearly fully slid open
               if((listLayout == null || !listLayout.isSliding()) && (listLayout != null ? listLayout.getSlideOffset() : 0.0F) >= 0.98F) {
                  activity.openStoreDetails((Integer)activity.markerIndexMap.get(marker));
               }
            } else {
               ParallaxLayout detailLayout = activity.storeDetailsFragment.slidingLayout;
               if(detailLayout == null || !detailLayout.isSliding()) {
                  activity.openStoreDetails((Integer)activity.markerIndexMap.get(marker));
               }
            }
         }
      }

      // Returns true to consume the tap so the map does not also run its default info window and
      // camera handling.
      return true;
   }
   
   public MarkerClickListener(StoreLocatorActivity activity) {
      this.activity = activity;
   }
}
