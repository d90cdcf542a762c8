package com.calberel.android.cui.location;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

/**
 * GPSLocationService's callback for its one location fix: hands the fix to every waiting receiver
 * under result code 1 and BUNDLE_LOCATION (as LocationResult reads it), then ends the updates and
 * the service.
 */
public final class LocationResultListener extends LocationCallback {
    public final GPSLocationService service;

    public LocationResultListener(GPSLocationService service) {
        this.service = service;
    }

    @Override
    public void onLocationResult(com.google.android.gms.location.LocationResult result) {
        Location location = result.getLastLocation();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_LOCATION", location);
        this.service.notifyReceivers(1, bundle);
        LocationServices.getFusedLocationProviderClient(this.service).removeLocationUpdates(this);
        this.service.stopSelf();
    }
}
