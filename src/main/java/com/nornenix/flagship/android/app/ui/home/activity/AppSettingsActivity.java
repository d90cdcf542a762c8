/*
 * Runs the settings screen with two switches, push notifications and location, and keeps them in
 * step with the device. onCreate builds the location-services client and a settings request;
 * onStart connects the client and registers for event-bus events, and onStop undoes both. Each
 * onResume reads the real notification and location state back into the switches. It tracks
 * changes against the stored "notification_flag" and resends device registration when that flag
 * differs. Location requests flow through onRequestPermissionsResult, onResult and
 * onActivityResult. Every switch update made in code detaches the checked-change listener first so
 * the user handler does not fire.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import app.callbacks.ListenerAdapter;
import com.calberel.android.cui.model.CustomDialog;
import events.ReminderEvent;
import badges.MyCardBadgeEvent;
import android.appcompat.base.BottomNavBaseActivity;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.cookiebanner.callbacks.SwitchRunnable;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.transaction.response.CustInfo;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.gallery.ResultHandler;
import app.context.CookieHelper;
import app.ui.listeners.DialogDismissListener;
import app.common2.AppHelper;
import app.misc.ClientOptions;
import app.session3.SessionCookieHelper;
import app.navigation2.AppUtils;

import de.greenrobot.event.EventBus;

/**
 * <p>
 * AppSettingsActivity class
 * <p>
 * Displays different options like PushNotifications, Location.
 */


public class AppSettingsActivity extends BottomNavBaseActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback, View.OnClickListener {

    /**
     * Separates the first onResume after creation, whose location sync is silent, from later ones,
     * which track a changed switch.
     */
    public boolean firstResume = true;
    public SwitchCompat notificationSwitch;
    public SwitchCompat locationSwitch;
    /**
     * Created in onCreate, connected in onStart and disconnected in onStop. The permission
     * callback uses it to check location settings.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Built once in onCreate from a default LocationRequest and reused for each settings check
     * after a location permission grant.
     */
    public LocationSettingsRequest locationSettingsRequest;
    public static final int REQUEST_CODE_SETTINGS = 0;
    /**
     * The launch timer read from the "BTT_TIMER" intent extra; it may be null.
     */
    public Timer btTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btTimer =  getIntent().getParcelableExtra("BTT_TIMER");
        LinearLayout linearLayout =  findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer);
        linearLayout.addView(getLayoutInflater().inflate(R.layout.app_settings_layout, null));
        // When the activity is already finishing, this returns before the switches, the client and
        // the settings request are set up.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }

        notificationSwitch = findViewById(R.id.notificationSwitch);

        locationSwitch = findViewById(R.id.locationSwitch);
        // Listener variant 0 serves the location switch; the notification switch gets variant 1,
        // attached in onResume.
        locationSwitch.setOnCheckedChangeListener(new AppSettingsCheckedChangeListener(this,0));
        synchronized (this) {
            // The activity receives the connection callbacks and failures itself, and those
            // methods are empty. Only the location-services API is added.
            googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).
                    addOnConnectionFailedListener(this)
                   .addApi(LocationServices.API).build();
        }
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(new LocationRequest());
        builder.setAlwaysShow(true);
        locationSettingsRequest = builder.build();

        // Highlights bottom-navigation item 4, the same index the About screen selects.
        selectNavItem(4);
        if (aiAssistantView != null) {
            aiAssistantView.updatePageVisibility("Settings");
        }
    }

    /**
     * Event-bus handler, live only between onStart and onStop. It passes the event value to the
     * inherited card badge update.
     */
    public void onEvent(MyCardBadgeEvent event) {
        updateMyCardBadge(event.value);
    }

    public void onEvent(ReminderEvent event) {
        // Only the ends of a device registration (2 registered, 3 failed) react. The switch update
        // goes through runOnUiThread because the event can arrive on the posting thread.
        if (event.status == 3 || event.status == 2) {
            runOnUiThread(new SwitchRunnable(this, 20));

        }
    }

    /**
     * On a successful home response, stores the customer info and offer count, then sets the card
     * badge to 0 when the stored offer count is above zero and to 4 otherwise. For example, 3
     * offers gives 0 and no offers gives 4.
     */
    public void onEvent(AppHomeResponse event) {
        if (event.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), event.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), event);
            int value = SessionCookieHelper.getOfferCount(getApplicationContext()) > 0 ? 0 : 4;
            updateMyCardBadge(value);
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), event.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), event);
        }
    }


    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(btTimer);
        // Connecting and registering here, paired with onStop, keeps events and the location
        // client live only while the screen is visible.
        googleApiClient.connect();
        int galleryStatus = ResultHandler.DEFAULT_KIND;
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        int galleryStatus = ResultHandler.DEFAULT_KIND;
        EventBus.getDefault().unregister(this);
        googleApiClient.disconnect();

    }

    @Override
    public void onClick(View view) {
        showInternetAlert(view);

    }


    /**
     * The alert appears only without a network. Its try-again button goes to a DialogClickHandler
     * that holds the clicked view, and its close button goes to a dismiss listener. With a
     * network, nothing happens.
     */
    public final void showInternetAlert(View view) {
        if (!AppHelper.isNetworkConnected(this)) {
            Context context = view.getContext();
            CustomDialog.showAlert(this, "", context.getString(
                    R.string.common_ui_alert_InternetConnection),
                    context.getString(R.string.alert_button_try_again),
                    new DialogClickHandler(1, this, view), context.getString(R.string.alert_button_close),
                    new DialogDismissListener(5));
        }
    }

    /**
     * Offers the system settings screen under the given title. Listener variant 0 handles the
     * Settings button, and a dismiss listener handles Cancel.
     */
    public final void showChangeSettingsDialog(String title) {
        CustomDialog.showAlert(this,
                title, getString(R.string.myaccount_change_settings_dialog),
                getString(R.string.settings), new LocationPermissionDialogListener(this, 0),
                getString(R.string.cancel), new DismissDialogClickListener(3));
    }

    /**
     * Changes the location switch only when it disagrees with the device. The switch goes on only
     * if location is enabled and either no permissions in group 4 are missing or hasAllPermissions
     * accepts the missing list; otherwise it goes off. With showAlert set, a real change of the
     * switch is tracked as an on or off event.
     */
    public final void updateLocationSwitch(boolean showAlert) {
        boolean isSwitchOn = false;
        if (AppHelper.isLocationEnabled(this) != locationSwitch.isChecked()) {
            if (AppHelper.isLocationEnabled(this)) {
                isSwitchOn = true;
                String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(4, this);
                if (missingPermissions.length != 0 && !PermissionNotificationUtils.hasAllPermissions(PermissionNotificationUtils.getMissingPermissions(4, this))) {
                    isSwitchOn = false;
                }
            }

            // Detached so that setChecked below does not run the user handler; the same listener
            // type is attached again afterwards.
            locationSwitch.setOnCheckedChangeListener(null);
            if (showAlert && isSwitchOn != locationSwitch.isChecked()) {
                String omniTitle = isSwitchOn ? getString(R.string.omnitureLocationOnHamburgerMenu) : getString(R.string.omnitureLocationOffHamburgerMenu);
                getApplication();
                TrackingUtils.trackEvent(omniTitle, null, null, null);
            }

            locationSwitch.setChecked(isSwitchOn);
            locationSwitch.setOnCheckedChangeListener(new AppSettingsCheckedChangeListener(this,0));
        }
    }


    /**
     * Dispatches by request code. Code 4 finishes the screen on result code 100. Code 55 reruns
     * notification setup when the stored flag and the system state differ. Code 1345 resyncs the
     * location switch with tracking. Code 1 applies the outcome of the location dialog. Other
     * codes are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        switch (requestCode) {
            case 4:
                if (resultCode == 100) {
                    finish();
                }
                break;

            case 55:
                boolean notificationFlag = PreferenceStore.getBoolean(this, "notification_flag", false);
                boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
                if (notificationFlag != enabled) {
                    PermissionNotificationUtils.initAirship(CookieHelper.application);
                }
                break;
            case 1345:
                updateLocationSwitch(true);
                break;
            case 1:
                locationSwitch.setOnCheckedChangeListener(null);
                // RESULT_OK turns the switch on and RESULT_CANCELED turns it off; any other result
                // leaves it as it was.
                if (Activity.RESULT_OK == resultCode) {
                    locationSwitch.setChecked(true);
                }
                else if (Activity.RESULT_CANCELED == resultCode) {
                    locationSwitch.setChecked(false);
                }
                locationSwitch.setOnCheckedChangeListener(new AppSettingsCheckedChangeListener(this,0));
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4 is handled here; other codes reach only the base class.
        if (requestCode == 4) {
            // The grant decision comes from hasAllPermissions on the requested permission names;
            // grantResults is only passed on to the base class.
            boolean isNotificationPermissionGranted = PermissionNotificationUtils.hasAllPermissions(permissions);
            if (isNotificationPermissionGranted) {
                app.helper.AppHelper.trackAction(this, getString(R.string.omnitureMyAccountLocationServiceDisabled));
                app.helper.AppHelper.trackAction(this, getString(R.string.omniture_location_permission_allow));
                // On a grant, the settings check runs with the request built in onCreate, and its
                // outcome arrives in onResult.
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest).setResultCallback(this);
            } else {
                // The stored GPS_NEVER_ASK_AGAIN flag picks the denial path. Once the flag is set,
                // a settings dialog is shown. Otherwise, a denial with no rationale to show sets
                // the flag and is tracked as don't-ask-again, and any other denial is tracked as a
                // plain deny.
                boolean isGpsCheckChecked = PreferenceStore.getBoolean(this, "GPS_NEVER_ASK_AGAIN", false);
                if (isGpsCheckChecked) {
                    showChangeSettingsDialog(getString(R.string.myaccount_use_location));
                } else if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    PreferenceStore.putBoolean(this, "GPS_NEVER_ASK_AGAIN", true);
                    app.helper.AppHelper.trackAction(this, getString(R.string.omniture_location_permission_dont_ask_again));
                } else {
                    app.helper.AppHelper.trackAction(this, getString(R.string.omniture_location_permission_deny));
                }
            }
            return;
        }
    }

    /**
     * These connection callbacks are required by the client interfaces but do nothing here.
     */
    @Override
    public final void onConnected(Bundle bundle) {

    }

    @Override
    public final void onConnectionSuspended(int i) {

    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public final void onResult(Result result) {
        // The cast holds because the only registration of this callback is on
        // checkLocationSettings.
        final Status status = ((LocationSettingsResult) result).getStatus();
        // RESOLUTION_REQUIRED starts a second check through the settings client with a
        // high-accuracy request. Its success and failure go to the listener objects built with
        // variants 7 and 9.
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY));
            final Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
            task.addOnSuccessListener(this, new ClientOptions(7));
            task.addOnFailureListener(this, new ListenerAdapter(this, 9));
        }
        // Location settings can't be changed from here; offer the settings screen instead
        if (status.getStatusCode() == 8502) {
            CustomDialog.showAlert(this,
                    getString(R.string.myaccount_use_location), getString(R.string.myaccount_change_settings_dialog),
                    getString(R.string.settings), new LocationPermissionDialogListener(this, 1),
                    getString(R.string.cancel), new DismissDialogClickListener(3));
            // The switch is forced off with its listener detached, and the off state is tracked.
            // Status codes other than the two checked here do nothing.
            locationSwitch.setOnCheckedChangeListener(null);
            locationSwitch.setChecked(false);
            locationSwitch.setOnCheckedChangeListener(new AppSettingsCheckedChangeListener(this,0));
            String omniTitle = getString(R.string.omnitureLocationOffHamburgerMenu);
            getApplication();
            String defaultText = AppHelper.defaultText;
            TrackingUtils.trackEvent(omniTitle, null, null, null);
            return;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 pageTracker = FeedbackController.buildPassiveForm(this);
        pageTracker.b_2 = "Settings";
        pageTracker.p().onScreenChanged("Settings");
        AppUtils.endTimer(btTimer);
        // The first resume syncs the location switch silently. Later resumes, such as a return
        // from system settings, track any change.
        if (firstResume) {
            firstResume = false;
            updateLocationSwitch(false);
        } else {
            updateLocationSwitch(true);
        }

        // Notifications Switch:
        boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // The notification switch mirrors the system setting, and its listener, variant 1, is
        // attached only after setChecked.
        notificationSwitch.setOnCheckedChangeListener(null);
        notificationSwitch.setChecked(notificationsEnabled);
        notificationSwitch.setOnCheckedChangeListener(new AppSettingsCheckedChangeListener(this, 1));
        boolean isEnabled = PreferenceStore.getBoolean(this, "notification_flag", false);

        // When the stored flag and the system state disagree, for example flag false with
        // notifications now enabled, the change is tracked as on or off and device registration is
        // resent with the new state.
        if (isEnabled != notificationsEnabled) {
            String trackMessage;
            if (notificationsEnabled) {
                app.helper.AppHelper.trackAction(this, getString(R.string.omnitureMyAccountNotificationDisabled));
                trackMessage = getString(R.string.omnitureNotificationsOnHamburgerMenu);
            } else {
                trackMessage = getString(R.string.omnitureNotificationsOffHamburgerMenu);
            }
            getApplication();
            String defaultText = AppHelper.defaultText;
            TrackingUtils.trackEvent(trackMessage, null, null, null);

            // Store the customer's device id if it differs, then send the device registration broadcast
            final String deviceId = app.utils.AppUtils.getBootsDeviceId();
            CustInfo customerInfo = SessionCookieHelper.loadCustomerInfo(getApplicationContext());
            if (null != customerInfo) {
                // Both ids must be non-null. When they differ, the stored device id is replaced
                // with the one from the customer info.
                if (null != customerInfo.getCustDeviceId() && null != deviceId) {
                    if (!deviceId.equals(customerInfo.getCustDeviceId())) {
                        PreferenceStore.putString(CookieHelper.application, "BOOTS_DEVICE_ID", customerInfo.getCustDeviceId());
                    }
                }
            }
            // Sent whether or not the id was replaced, and it carries the current notification
            // state.
            app.utils.AppUtils.sendDeviceRegBroadcast(this, notificationsEnabled, true);

        }
        TelreZaUtils.updateCartBadge(this,bottomNavigationView);
    }

}
