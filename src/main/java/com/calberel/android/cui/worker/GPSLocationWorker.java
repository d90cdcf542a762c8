/*
 * Gets one high-accuracy location fix in the background and reports to ResultReceivers. doWork
 * takes a receiver from the static IntentHolder intent, sends result code 0 with no bundle and
 * exits early when location is off or fine-location permission is missing, and otherwise connects
 * a fresh GoogleApiClient. onConnected checks availability again and asks the fused provider for a
 * single update delivered to ChannelLocationListener. doWork reports success as soon as it starts
 * the connection, without waiting for the connection or the fix.
 */
package com.calberel.android.cui.worker;

import app.location.ChannelLocationListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.util.ArrayList;

import app.context.CookieHelper;
import intents.IntentHolder;

public class GPSLocationWorker extends Worker implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public GoogleApiClient googleApiClient;
    public final ChannelLocationListener locationListener = new ChannelLocationListener(this, 2);
    public LocationManager locationManager;
    /**
     * Receivers gathered across doWork calls on this instance; each call adds at most one, and
     * notifyResultReceivers sends to every non-null entry.
     */
    public final ArrayList resultReceivers = new ArrayList();

    public GPSLocationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Depends only on application state, so onConnected can repeat the check, since the setting
     * may change while the client connects.
     */
    public static boolean isLocationEnabled() {
        int locationMode = 0;
        try {
            // If the setting is missing, the stack trace is printed and the mode stays 0, which is
            // none of the accepted modes, so the result is false.
            locationMode = Settings.Secure.getInt(CookieHelper.application.getContentResolver(), "location_mode");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Sensors-only, battery-saving or high-accuracy mode counts as enabled only if fine
        // location permission is also granted.
        return (locationMode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY || locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING || locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
                && ContextCompat.checkSelfPermission(CookieHelper.application, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        if (isLocationEnabled()) {
            // Interval 0 with one update asks for a single fix as soon as it is available; the
            // same request feeds the settings check and the update.
            LocationRequest request = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(0).setNumUpdates(1);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
            SettingsClient settingsClient = LocationServices.getSettingsClient(CookieHelper.application);
            LocationSettingsRequest settingsRequest = builder.build();
            settingsClient.checkLocationSettings(settingsRequest);
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(CookieHelper.application);
            ChannelLocationListener channelLocationListener = this.locationListener;
            fusedLocationProviderClient.requestLocationUpdates(request, channelLocationListener, null);
            return;
        }
        // Location went off or permission was lost between doWork and connection, so receivers get
        // code 0 with no bundle, as in doWork's early exit.
        notifyResultReceivers(0, null);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @NonNull
    @Override
    public final Result doWork() {
        if (this.locationManager == null) {
            this.locationManager = (LocationManager) CookieHelper.application.getSystemService(Context.LOCATION_SERVICE);
        }
        // The receiver comes from a statically held Intent, not from the worker's input data; an
        // intent without the BUNDLE_RESULT_RECEIVER extra adds nothing.
        Intent intent = IntentHolder.intent;
        if (intent != null && intent.hasExtra("BUNDLE_RESULT_RECEIVER")) {
            this.resultReceivers.add((ResultReceiver) intent.getParcelableExtra("BUNDLE_RESULT_RECEIVER"));
        }
        if (!isLocationEnabled()) {
            notifyResultReceivers(0, null);
            return Result.success();
        }
        GoogleApiClient googleApiClient = this.googleApiClient;
        // A client still connected from an earlier run is disconnected before the field is
        // overwritten.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            this.googleApiClient.disconnect();
        }
        // This worker serves as both connection callback and failure listener; connect is
        // asynchronous, so onConnected runs later.
        GoogleApiClient build = new GoogleApiClient.Builder(CookieHelper.application).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        this.googleApiClient = build;
        build.connect();
        return Result.success();
    }

    /**
     * Sends the same code and bundle to each collected receiver, skipping null entries.
     */
    public final void notifyResultReceivers(int i, Bundle bundle) {
        ArrayList<ResultReceiver> receivers = this.resultReceivers;
        if (receivers != null) {
            for (ResultReceiver receiver : receivers) {
                if (receiver != null) {
                    receiver.send(i, bundle);
                }
            }
        }
    }
}
