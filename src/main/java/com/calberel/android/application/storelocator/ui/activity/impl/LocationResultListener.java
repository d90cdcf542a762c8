/*
 * Receives a location fix and acts on the action string chosen by the caller. For "first", it
 * stores the fix and searches near it unless pressed is set and animate is false; "aftPermission"
 * stores and searches in every case. Any other action hides the given view and animates the camera
 * to the fix, and the callback then reloads stores or shows search controls. A null fix shows the
 * trouble-getting-location message for "aftPermission". For "first", the message shows only when
 * the permission check finds nothing missing, and for any other action a null fix does nothing.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calberel.android.cui.location.OnLocationResultListener;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.mobile.android.storelocator.R;

public final class LocationResultListener implements OnLocationResultListener {
	/**
	 * Compared ignoring case, and it must not be null because equalsIgnoreCase is called on it.
	 */
	public final String action;
	public final StoreLocatorActivity activity;
	public final boolean animate;

    public final View view;
    public final MapIdleCallback callback;

	public LocationResultListener(StoreLocatorActivity activity, String action,
								  View view, MapIdleCallback callback, boolean animate) {
		this.activity = activity;
		this.action = action;
        this.view = view;
        this.callback = callback;
        this.animate = animate;
	}
	@Override
	public final void onLocationResult(Location location) {
        if (!action.equalsIgnoreCase("first")) {
            if (action.equalsIgnoreCase("aftPermission")) {
                if (location != null) {
                    activity.latitude = location.getLatitude();
                    activity.longitude = location.getLongitude();
                    // The empty term means this search relies on the coordinates just stored.
                    activity.searchStores("");
                } else {
                    // Shows the trouble-getting-location message.
                    activity.findViewById(R.id.no_locationLayout).setVisibility(View.VISIBLE);
                    ((TextView) activity.findViewById(R.id.no_location_text))
                            .setText(activity.getString(R.string.trouble_getting_location));
                }
            } else {
                MarkerOptions options = null;

                if (location != null)
                    options = new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.drawable.blue_circle_dot)).title(activity.getApplicationContext().getString(R.string.current_location)).anchor(0.5F, 0.5F);

                if (options != null) {
                    // The view keeps its layout space.
                    view.setVisibility(View.INVISIBLE);
                    // The camera animates to the fix, and the callback runs once the animation
                    // ends or is cancelled.
                    activity.animateCameraTo(options.getPosition(), callback);
                }
            }
        } else {
            if (location != null) {
                // animate forces the search even after pressed has been set.
                if (!activity.pressed || animate) {
                    activity.latitude = location.getLatitude();
                    activity.longitude = location.getLongitude();
                    activity.searchStores("");
                }
            } else if (PermissionNotificationUtils.getMissingPermissions(4, activity).length == 0) {
                activity.findViewById(R.id.no_locationLayout).setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.no_location_text))
                        .setText(activity.getString(R.string.trouble_getting_location));
            }
        }
	}
}
