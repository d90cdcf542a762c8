/*
 * Handles toggles of two switches on the app settings screen, choosing its behaviour by the mode
 * passed at construction: mode 0 handles the location switch and every other mode handles the
 * notification switch. The notification branch does not change any stored state itself. It shows
 * an alert whose buttons are AppSettingsDialogClickListener instances built around this listener,
 * and those reach back into the same activity. The location branch flips the switch back at once.
 * It then either requests missing permissions with code 4, or hands the activity's API client and
 * settings request to the location settings API with the activity as the result callback.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;

import com.nornenix.flagship.android.R;
import com.google.android.gms.location.LocationServices;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.cui.model.CustomDialog;
import app.common2.AppHelper;

public final class AppSettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Screen whose switches, API client and dialogs this listener uses; dialog listeners created
     * here reach the activity through this field.
     */
    public final AppSettingsActivity activity;
    /**
     * 0 selects the location-switch branch; any other value falls to the default notification
     * branch.
     */
    public final int mode;

    public AppSettingsCheckedChangeListener(AppSettingsActivity activity, int mode) {
        this.mode = mode;this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
	    default:
                final boolean isNotificationOn = isChecked;
                // Offline case: the switch is flipped back and the alert's retry button (dialog
                // mode 0) clicks the switch again, which runs this check once more.
                if (!AppHelper.isNetworkConnected(activity)) {
                    TrackingUtils.trackEvent(activity.getString(R.string.omnitureNetworkErrorHamburgerMenu), null, null, null);
                    activity.notificationSwitch.setChecked(!activity.notificationSwitch.isChecked());
                    final AppSettingsDialogClickListener listener = new AppSettingsDialogClickListener(AppSettingsCheckedChangeListener.this, 0);
                    CustomDialog.showAlert(activity, "", activity.getString(R.string.myaccount_internet_err_msg), activity.getString(R.string.alert_button_try_again), listener, activity.getString(R.string.alert_button_close), null);
                    return;
                }
                // Online case: the switch keeps its new position, so Close (mode 2) must restore
                // it from the stored flag, while OK (mode 1) opens the system notification
                // settings.
                final AppSettingsDialogClickListener listener = new AppSettingsDialogClickListener(AppSettingsCheckedChangeListener.this, 1);
                final AppSettingsDialogClickListener listener2 = new AppSettingsDialogClickListener(AppSettingsCheckedChangeListener.this, 2);
                CustomDialog.showAlert(activity,
                        "",
                        (isNotificationOn) ? activity.getString(R.string.myaccount_notification_settings_on) : activity.getString(R.string.myaccount_notification_settings_off),
                        activity.getString(R.string.alert_button_ok),
                        listener,
                        activity.getString(R.string.alert_button_close),
                        listener2);break;
	    case 0:
                // Ignored while the switch is not shown, so only changes on a visible screen start
                // the permission or settings flow.
                if (!compoundButton.isShown()) {
                    return;
                }
                AppSettingsActivity activity = this.activity;
                // The switch is flipped back at once, so it changes only through the outcome of
                // the steps below.
                activity.locationSwitch.setChecked(!activity.locationSwitch.isChecked());
                // The same code 4 is used for the lookup and for requestPermissions, so the
                // permission result can be matched to this request.
                final String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(4, compoundButton.getContext());
                if (missingPermissions.length == 0) {
                    // With every permission granted, switching on asks whether the device location
                    // settings satisfy the request, and the result goes to the activity; switching
                    // off shows the activity's confirmation dialog with the turn-off title.
                    if (isChecked) {
                        LocationServices.SettingsApi
                            .checkLocationSettings(activity.googleApiClient, activity.locationSettingsRequest)
                            .setResultCallback(activity);return;
                    }
                    final String _KEY = activity.getString(R.string.myaccount_turn_off_title);
                    activity.showChangeSettingsDialog(_KEY);
                } else {
                    ActivityCompat.requestPermissions(activity, missingPermissions, 4);
                }
                return;
        }
    }
}
