/*
 * Second step of the camera sequence started by BoundsFitCallback. After the bounds fit finishes,
 * it pans to the marker over one second if there is a marker. If the fit is cancelled, it sets a
 * camera change listener on the map instead.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerFocusCallback implements GoogleMap.CancelableCallback {
	public final BoundsFitCallback boundsCallback;

	public MarkerFocusCallback(BoundsFitCallback boundsCallback) {
		this.boundsCallback = boundsCallback;
	}
	@Override
	public final void onCancel() {
		this.boundsCallback.activity.map.setOnCameraChangeListener(new
                CameraChangeListener(this));
		this.boundsCallback.activity.getClass();
	}
	@Override
	public final void onFinish() {
		BoundsFitCallback callback = this.boundsCallback;

		Marker marker = callback.marker;
		if (marker != null)
            callback.activity.map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), 1000, null);

		callback.activity.getClass();
	}
}
