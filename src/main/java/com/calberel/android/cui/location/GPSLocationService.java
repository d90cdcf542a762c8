/*
 * Fetches a single high-accuracy device location through Google Play services and reports failures
 * to callers through ResultReceivers. onStartCommand can first put the service in the foreground,
 * and super then passes the intent to onHandleIntent on a worker thread. onHandleIntent stores the
 * caller's receiver, checks the location setting and fine-location permission, and connects a new
 * GoogleApiClient. onConnected asks the fused provider for one update, delivered to
 * locationListener on the main looper. The disabled or failed paths send RESULT_CANCELED to every
 * stored receiver, and the connection-time paths also stop the service.
 */
package com.calberel.android.cui.location;

import android.Manifest;
import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.calberel.android.application.common.AppUtils;
import com.calberel.android.application.common.Constants;
import com.calberel.android.application.model.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GPSLocationService extends IntentService
implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    /**
     * Fetched lazily on the first handled intent and kept for the life of the service instance.
     */
    private LocationManager mLocationManager;
    /**
     * Replaced on every handled intent; its connection callbacks come back to this service.
     */
    GoogleApiClient googleApiClient;
    /**
     * Copy-on-write, so notifyReceivers loops over a snapshot, and a receiver added by
     * onHandleIntent during that loop cannot cause a ConcurrentModificationException.
     */
    List<ResultReceiver> resultReceivers = new CopyOnWriteArrayList<ResultReceiver>();

    /**
     * One callback instance, built with this service and registered for each location request in
     * onConnected.
     */
    final LocationCallback locationListener = new LocationResultListener(this);

    public GPSLocationService()
    {
        super("Location Service");
    }

    /**
     * Sends the same code and bundle to each stored receiver. Null entries are skipped because
     * onHandleIntent can store null when the extra is present but empty.
     */
    final void notifyReceivers(int resultCode, Bundle bundle)
    {
        if(resultReceivers != null)
        {
            for(ResultReceiver receiver : resultReceivers)
            {
                if(receiver != null)
                    receiver.send(resultCode, bundle);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
		// The foreground notification is set up only when the intent is null or the caller set
		// isFromBackground; other starts skip straight to super.
		if (intent == null || intent.getBooleanExtra("isFromBackground", false)){

			// Notification channels and the channel-based Notification.Builder exist only from API
			// 26.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
				String CHANNEL_ID = Constants.getNotificationChannelId();// The id of the channel.
				CharSequence name = Constants.getNotificationChannelName();// The user-visible name of the channel.
				String description = Constants.getNotificationChannelDescription();// The user-visible description of the channel.

				NotificationChannel mChannel = null;

				// The channel id joins the package name and the configured id with an underscore,
				// e.g. "pkg" and "loc" give "pkg_loc".
				String mNotificationId = String.format("%s_%s",getApplicationContext().getPackageName(), CHANNEL_ID);
				Context mContext = getApplicationContext();
				boolean isNotificationChannelEnabled = false;
				NotificationManager mNotificationManagerV26 = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

				// Works out whether the channel is enabled. An existing channel at IMPORTANCE_NONE
				// counts as disabled. If no channel exists yet, the stored preference decides, and
				// it defaults to enabled.
				if (mNotificationManagerV26 != null && !android.text.TextUtils.isEmpty(mNotificationId)) {
					NotificationChannel channel = mNotificationManagerV26.getNotificationChannel(mNotificationId);
					if(channel != null){
						isNotificationChannelEnabled =(channel.getImportance() == NotificationManager.IMPORTANCE_NONE) ? false : true;
					}else{
						SharedPreferences prefs = mContext.getSharedPreferences(PreferenceStore.prefName, Context.MODE_PRIVATE);
						isNotificationChannelEnabled = prefs.getBoolean("notification_channel_state", true);
					}

				}

				// The channel is recreated at IMPORTANCE_LOW when enabled and at IMPORTANCE_NONE
				// when disabled, so a disabled state is carried over.
				if (isNotificationChannelEnabled) {
					mChannel = new NotificationChannel(mNotificationId, name, NotificationManager.IMPORTANCE_LOW);
				}else {
					mChannel = new NotificationChannel(mNotificationId, name, NotificationManager.IMPORTANCE_NONE);

				}

				mChannel.setDescription(description);
				mNotificationManager.createNotificationChannel(mChannel);

				// The notification has an empty title and uses the channel above; 4000 is the id
				// passed to startForeground.
				Notification notification = new Notification.Builder(getApplicationContext(), mNotificationId).
						setContentTitle("").
						setAutoCancel(true).
						build();
				startForeground(4000, notification);
			}

		}
		if(AppUtils.DEBUG) {
			if(intent!=null)
		Log.d("WagService", this.getClass().getSimpleName() + " BackGround :" + intent.getBooleanExtra("isFromBackground", false));
		}
        // IntentService's onStartCommand queues the intent for onHandleIntent on its worker
        // thread.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent)
    {
        if(mLocationManager == null)
        {
            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

        if(intent != null)
        {
            // Each intent can add one more receiver, and the list persists across intents for this
            // service instance.
            if(intent.hasExtra("BUNDLE_RESULT_RECEIVER"))
                resultReceivers.add((ResultReceiver) intent.getParcelableExtra("BUNDLE_RESULT_RECEIVER"));
        }
        
        // Check location is enabled and permitted
        if(!hasLocationPermission())
        {
            // Location off or fine permission missing: callers are cancelled and no client is
            // built.
            notifyReceivers(Activity.RESULT_CANCELED, null);
            return;
        }

        // Connection is already available
        if(googleApiClient != null && googleApiClient.isConnected())
            googleApiClient.disconnect(); //	reset the connection.

        // A new client is built on every intent. connect() is asynchronous, so this method returns
        // before onConnected or onConnectionFailed runs.
        googleApiClient = new GoogleApiClient.Builder(this)
                            .addApi(LocationServices.API)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(this)
                            .build();
        googleApiClient.connect();
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle)
    {
        // Permission and location mode are checked again because they can change between connect()
        // and this callback.
        if(hasLocationPermission())
        {
            // One high-accuracy fix, asked for at once.
            LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0L)
                    .setMaxUpdates(1)
                    .build();

            // The settings request is built from the same high-accuracy request that is registered
            // below.
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            LocationSettingsRequest locationSettingsRequest = builder.build();
            SettingsClient settingsClient = LocationServices.getSettingsClient(this);
            settingsClient.checkLocationSettings(locationSettingsRequest);
            // Updates go to locationListener on the main looper, so the callback runs on the main
            // thread and not on the IntentService worker.
            FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(this);
            LocationCallback callback = locationListener;
            // Registers the callback for a single location update
            locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper());
        }
        else
        {
            // Same cancel path as in onHandleIntent, plus stopping the service.
            notifyReceivers(Activity.RESULT_CANCELED, null);
            stopSelf();
        }

    }

    @Override
    public final void onConnectionSuspended(int i) { }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed connection cancels every stored receiver and stops the service.
        notifyReceivers(Activity.RESULT_CANCELED, null);
        stopSelf();
    }

    /**
     * True only when the location mode is on and ACCESS_FINE_LOCATION is granted; coarse
     * permission alone gives false.
     */
    private boolean hasLocationPermission()
    {
        return isLocationEnabled(this) && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads Settings.Secure.LOCATION_MODE. Any of the three active modes counts as enabled, while
     * OFF and unknown values count as disabled.
     */
    private static boolean isLocationEnabled(Context context)
    {
        try
        {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            switch (locationMode)
            {
                case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                    return true;
                case Settings.Secure.LOCATION_MODE_OFF:
                default:
                    return false;
            }
        }
        catch (Settings.SettingNotFoundException e)
        {
            // A missing setting is logged and then treated as disabled by the return below.
            e.printStackTrace();
        }
        return false;
    }
}
