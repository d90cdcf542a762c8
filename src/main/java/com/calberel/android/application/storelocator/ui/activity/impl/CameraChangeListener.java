/*
 * Acts as a one-shot camera change listener. On the first camera change it pans over one second to
 * the marker held by the owner's bounds callback, if there is one, and then removes itself from
 * the map.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
   public final MarkerFocusCallback owner;

   @Override
   public final void onCameraChange(CameraPosition position) {
      BoundsFitCallback boundsCallback = this.owner.boundsCallback;
      Marker marker = boundsCallback.marker;
      if (marker != null) {
         LatLng markerPosition = marker.getPosition();
         StoreLocatorActivity activity = boundsCallback.activity;
         CameraUpdate update = CameraUpdateFactory.newLatLng(markerPosition);
         activity.map.animateCamera(update, 1000, null);
      }

      // Clearing the listener runs even when there is no marker, so later camera moves do not
      // trigger another pan.
      boundsCallback.activity.map.setOnCameraChangeListener(null);
   }

   public CameraChangeListener(MarkerFocusCallback owner) {
      this.owner = owner;
   }
}
