/*
 * Configures the map once it is ready and wires the store locator screen to it. It stores the map
 * on the activity, turns off indoor maps, zoom gestures, zoom controls and scrolling, and loads
 * the marker icons. It then attaches handlers for the search-this-area button, the current
 * location button, the map overlay, map taps and marker taps. The activity's map field is only set
 * here, so anything that reads it depends on this callback having run.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.calberel.mobile.android.storelocator.R;

public final class MapReadyCallback implements OnMapReadyCallback {
   public final StoreLocatorActivity activity;
   
   @Override
   public final void onMapReady(GoogleMap map) {
      map.setIndoorEnabled(false);
      StoreLocatorActivity activity = this.activity;
      activity.map = map;
      map.getUiSettings().setZoomGesturesEnabled(false);
      this.activity.map.getUiSettings().setZoomControlsEnabled(false);
      this.activity.map.getUiSettings().setScrollGesturesEnabled(false);
      // Map type 1 is GoogleMap.MAP_TYPE_NORMAL.
      this.activity.map.setMapType(1);
      // Two drawables serve all six icons: the store, drive-thru and special icons use the dot
      // pin, while the other-store and both selected icons use the selected pin.
      this.activity.storeMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.store_pin_dot);
      this.activity.driveThruIcon = BitmapDescriptorFactory.fromResource(R.drawable.store_pin_dot);
      this.activity.otherStoreIcon = BitmapDescriptorFactory.fromResource(R.drawable.selected_pin);
      this.activity.selectedStoreIcon = BitmapDescriptorFactory.fromResource(R.drawable.selected_pin);
      this.activity.selectedSpecialIcon = BitmapDescriptorFactory.fromResource(R.drawable.selected_pin);
      this.activity.specialStoreIcon = BitmapDescriptorFactory.fromResource(R.drawable.store_pin_dot);
      this.activity.findViewById(R.id.search_this_area_btn).setOnClickListener(new RefreshStoresListener(this.activity));
      // The idle callback is created here only to be handed to the current-location button's
      // listener.
      MapIdleCallback idleCallback = new MapIdleCallback(this.activity);
      this.activity.findViewById(R.id.current_location_btn).setOnClickListener(new OptionClickListener(this.activity, idleCallback));
      this.activity.setupDragListener();
      this.activity.mapOverlay.setOnClickListener(new RetryLocationListener(this.activity));
      this.activity.map.setOnMapClickListener(new MapTapListener(this.activity));
      this.activity.map.setOnMarkerClickListener(new MarkerClickListener(this.activity));
   }
   
   public MapReadyCallback(StoreLocatorActivity activity) {
      this.activity = activity;
   }
}
