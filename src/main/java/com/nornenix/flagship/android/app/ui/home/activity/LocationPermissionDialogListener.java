/*
 * Handles the buttons of the location dialogs on the app settings screen. Mode 0 records an
 * analytics action and opens this app's settings page with code 4. Any other mode opens the system
 * location source settings, and both dismiss the dialog after launching.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.nornenix.flagship.android.R;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import app.helper.AppHelper;

public final class LocationPermissionDialogListener implements DialogInterface.OnClickListener {

    public final AppSettingsActivity activity;
    public final int mode;

    public LocationPermissionDialogListener(AppSettingsActivity activity, int mode) {
        this.mode = mode;this.activity = activity;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                AppHelper.trackAction(activity, activity.getString(R.string.omniture_location_permission_settings));
                // Code 4 is the same value the settings switch listener uses when requesting
                // location permissions.
                PermissionNotificationUtils.openAppSettings(activity, 4);dialog.dismiss();return;
	    default:
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                dialog.dismiss();
                break;
        }
    }
}
