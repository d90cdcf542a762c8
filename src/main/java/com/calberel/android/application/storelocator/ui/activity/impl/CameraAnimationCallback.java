/*
 * Runs once the fit-to-bounds camera animation started by MapLoadedCallback ends. Whether that
 * animation finishes or is cancelled, it reattaches the activity's drag listener. On finish it
 * also pans to the focused marker when one is set.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class CameraAnimationCallback implements GoogleMap.CancelableCallback {
   public final MapLoadedCallback owner;

   @Override
   public final void onCancel() {
      StoreLocatorActivity activity = this.owner.activity;
      activity.setupDragListener();
   }

   @Override
   public final void onFinish() {
      MapLoadedCallback owner = this.owner;
      StoreLocatorActivity activity = owner.activity;
      activity.setupDragListener();
      Marker marker = activity.focusedMarker;
      if(marker != null) {
         LatLng position = marker.getPosition();
         // A null callback means nothing is notified when this second pan ends.
         activity.animateCameraTo(position, null);
      }
   }

   public CameraAnimationCallback(MapLoadedCallback owner) {
      this.owner = owner;
   }
}
