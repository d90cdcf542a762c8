/*
 * Location listener that hands each update to the activity stored in the activity field; while
 * that field is null, updates are dropped, and the other public fields are not read here.
 */
package app.location;

import android.location.Location;

import com.nornenix.flagship.android.app.ui.AppStart;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;

/** Location Updates Listener Class. */
public final class LocationUpdateListener implements LocationListener {
	public AppStart primaryActivity;
	public AppStart activity;
	public ChannelLocationListener session;
	public FusedLocationProviderClient locationClient;

	@Override
	public void onLocationChanged(Location location) {
		AppStart current = activity;
		if (current != null) { current.refreshLocationData(location); }
	}
}
