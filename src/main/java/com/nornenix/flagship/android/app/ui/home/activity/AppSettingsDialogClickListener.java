/*
 * Handles the buttons of alerts raised by AppSettingsCheckedChangeListener for the notification
 * switch, choosing the action by mode. Mode 0 clicks the switch again to retry, and mode 1 opens
 * the system notification settings for this app. Any other mode puts the switch back to the stored
 * preference.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.calberel.android.application.model.PreferenceStore;

public final class AppSettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final AppSettingsCheckedChangeListener owner;
    public final int mode;

    public AppSettingsDialogClickListener(AppSettingsCheckedChangeListener owner, int mode) {
        this.mode = mode;
	this.owner = owner;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        final AppSettingsCheckedChangeListener app = this.owner;
	switch (mode) {
	    case 0:
                app.activity.notificationSwitch.performClick();
                break;
	    case 1:
                final Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, app.activity.getApplicationContext().getPackageName());
                // Request code 55 lets the activity recognise the return from the settings screen.
                app.activity.startActivityForResult(intent, 55);
                break;
	    default:
                // Defaults to false when the flag has never been stored.
                boolean isNotificationOn = PreferenceStore.getBoolean(app.activity, "notification_flag", false);
                // Detaching first keeps setChecked from running the change handler and raising
                // another alert; a fresh notification-mode listener (mode 1) is attached
                // afterwards.
                app.activity.notificationSwitch.setOnCheckedChangeListener(null);
                app.activity.notificationSwitch.setChecked(isNotificationOn);
                app.activity.notificationSwitch.setOnCheckedChangeListener(new AppSettingsCheckedChangeListener(app.activity, 1));
                break;
        }
    }
}
