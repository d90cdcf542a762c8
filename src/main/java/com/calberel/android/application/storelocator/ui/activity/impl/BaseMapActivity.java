/*
 * Supplies a shared marker-click behaviour for map screens. A clicked marker shows its info window
 * unless its title is StartingPoint or EndingPoint, and the camera then pans to the marker over
 * one second. Subclasses must assign map before any marker can be clicked.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.appcompat.base.BottomNavBaseActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public abstract class BaseMapActivity extends BottomNavBaseActivity implements GoogleMap.OnMarkerClickListener {
   public GoogleMap map;
   
   @Override
   public final boolean onMarkerClick(Marker marker) {
      if(!marker.getTitle().equals("StartingPoint") && !marker.getTitle().equals("EndingPoint")){
         marker.showInfoWindow();
      } else {
         marker.hideInfoWindow();
      }
      CameraUpdate update = CameraUpdateFactory.newLatLng(marker.getPosition());
      this.map.animateCamera(update, 1000, null);
      // Returning true consumes the click, so the map does not also run its default centring and
      // info window handling.
      return true;
   }
}
