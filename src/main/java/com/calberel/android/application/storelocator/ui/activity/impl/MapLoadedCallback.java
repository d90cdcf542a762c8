/*
 * Once the map has finished loading, animates the camera to fit the given bounds with 10 pixels of
 * padding and hands completion to CameraAnimationCallback. Waiting for the load matters because
 * newLatLngBounds with padding needs the map's size to be known.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

public final class MapLoadedCallback implements GoogleMap.OnMapLoadedCallback {
   public final LatLngBounds bounds;
   public final StoreLocatorActivity activity;

   public MapLoadedCallback(StoreLocatorActivity activity, LatLngBounds bounds) {
      this.activity = activity;
      this.bounds = bounds;
   }

   @Override
   public final void onMapLoaded() {
      LatLngBounds bounds = this.bounds;
      byte padding = 10;
      CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
      GoogleMap.CancelableCallback callback = new CameraAnimationCallback(this);
      this.activity.map.animateCamera(update, callback);
   }
}
