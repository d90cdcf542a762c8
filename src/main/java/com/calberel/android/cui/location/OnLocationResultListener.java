/*
 * Callback receiving a Location, or null when no location was delivered.
 */
package com.calberel.android.cui.location;

import android.location.Location;

public interface OnLocationResultListener {
    void onLocationResult(Location location);
}
