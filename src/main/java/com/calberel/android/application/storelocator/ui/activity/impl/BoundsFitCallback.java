/*
 * Waits for the map to finish loading, then animates the camera to fit the given bounds with 10
 * pixels of padding. The follow-up callback then centres on the marker, which may be null.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

public final class BoundsFitCallback implements GoogleMap.OnMapLoadedCallback {
	public final StoreLocatorActivity activity;
	public final LatLngBounds bounds;
	public final Marker marker;

	public BoundsFitCallback(StoreLocatorActivity activity, LatLngBounds bounds, Marker marker) {
		this.activity = activity;
		this.bounds = bounds;
		this.marker = marker;
	}
	@Override
	public final void onMapLoaded() {
        // This callback is passed into the next step so that step can reach the activity's map and
        // the marker.
        activity.map.animateCamera(CameraUpdateFactory.newLatLngBounds(this.bounds, 10), new
                MarkerFocusCallback(this));
	}
}
