/*
 * Uses a pinch on the map area as a cue to open store details. On each scale step, if the list has
 * stores and none is selected, the first store's details open and the selected marker is applied
 * again. onScaleBegin returns true so the detector keeps sending scale events.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.ScaleGestureDetector;

public final class StoreLocatorScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
   public final StoreLocatorActivity activity;
   
   @Override
   public final void onScaleEnd(ScaleGestureDetector detector) {
   }
   
   /**
    * Opens the first store's details on a scale gesture when stores are listed and none is selected.
    */
   @Override
   public final boolean onScale(ScaleGestureDetector detector) {
      StoreLocatorActivity activity = this.activity;
      
      if(activity.storeListFragment.getStoreItems() != null && !activity.storeListFragment.getStoreItems().isEmpty() && !activity.isStoreSelected){
         activity.openStoreDetails(0);
         activity.setSelectedMarker(activity.selectedMarker);
      }
      return true;
   }
   
   @Override
   public final boolean onScaleBegin(ScaleGestureDetector detector) {
      return true;
   }
   
   public StoreLocatorScaleListener(StoreLocatorActivity activity) {
      this.activity = activity;
   }
}
