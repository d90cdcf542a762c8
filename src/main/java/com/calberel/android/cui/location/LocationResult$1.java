/*
 * Runnable that hands one received location result to the receiver's listener, used to move that
 * delivery onto an activity's UI thread.
 */
package com.calberel.android.cui.location;

import android.location.Location;
import android.os.Bundle;

final class LocationResult$1 implements Runnable {

	public final int resultCode;
	public final Bundle resultData;
	public final LocationResult receiver;

	public LocationResult$1(LocationResult receiver, int resultCode, Bundle resultData) {
		this.receiver = receiver;
		this.resultCode = resultCode;
		this.resultData = resultData;
	}

	@Override
	public final void run() {
		int resultNone = LocationResult.RESULT_NONE;
		// Code 1 carries a Location under the BUNDLE_LOCATION key; any other code is reported as
		// null. The listener is read when this runs, not when it was queued.
		if (resultCode == 1) {
			final Location location = resultData.getParcelable("BUNDLE_LOCATION");
			if (receiver.listener != null) {
				receiver.listener.onLocationResult(location);
			}
		} else {
			if (receiver.listener != null) {
				receiver.listener.onLocationResult(null);
			}
		}
	}
}
