/*
 * ResultReceiver that turns a result code and bundle into a single Location callback. Callers set
 * the public context and listener fields. When context is an Activity, delivery is posted to its
 * UI thread through LocationResult$1; otherwise the listener runs on the thread that received the
 * result.
 */
package com.calberel.android.cui.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class LocationResult extends ResultReceiver {

    public static final int RESULT_NONE = 0x00000000;

    public Context context;
    public OnLocationResultListener listener;

    public LocationResult(Handler handler) {
        super(handler);
    }

    @Override
    public final void onReceiveResult(final int resultCode, final Bundle resultData) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new LocationResult$1(this, resultCode, resultData));
        } else {
            // Same rule as the posted runnable: code 1 reads BUNDLE_LOCATION, anything else yields
            // null.
            if (resultCode == 1) {
                Location location = resultData.getParcelable("BUNDLE_LOCATION");
                if (listener != null) {
                    listener.onLocationResult(location);
                }
            } else {
                if (listener != null) {
                    listener.onLocationResult(null);
                }
            }
        }
    }
}
