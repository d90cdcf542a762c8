/*
 * Each test points the service base URL at a local backend and opens the settings screen from the
 * More menu. It then drives the screen as the system would: dialog buttons are clicked, results of
 * started activities and permission requests are delivered by hand, and the main looper is idled
 * so posted work runs. Both tests reset the WorkManager delegate in finally. The notification test
 * polls until the registration reply has stored a device id; the location test walks one grant and
 * two refusals.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.calberel.android.application.model.PreferenceStore;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import localbackend.LocalBackend;
import playservices.PlayServicesShadows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The More menu's settings row opens the app settings. Notifications switched off there go to the
 * device's notification settings; when they are off there, the reopened screen shows them off and
 * registers the device with notifications off, which the app keeps as its notification flag. The
 * location switch asks for the location permission: granted, it is on; refused for good, the next
 * refusal offers the app's system settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    @Test
    public void notificationsTurnedOffStayOffWhenTheScreenReopensAndAreRegistered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager runs work only in the app's main process, which the sandbox leaves unnamed,
        // and keeps an earlier test's instance in a static: this application gets its own.
        app.getApplicationInfo().processName = app.getPackageName();
        // The cast assumes the test's application supplies its own WorkManager configuration.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, ((Configuration.Provider) app).getWorkManagerConfiguration()));
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
            NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
            more.findViewById(R.id.uiTvSettings).performClick();
            AppSettingsActivity settings = MoreMenuFromHomeTest.open(more, AppSettingsActivity.class);
            assertTrue(settings.notificationSwitch.isChecked());

            settings.notificationSwitch.performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(settings.getString(R.string.myaccount_notification_settings_off), shadowOf(dialog).getMessage().toString());
            // The negative button leads to the device's notification settings, started for a
            // result with request code 55 and this package as the extra.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult deviceSettings = shadowOf(settings).getNextStartedActivityForResult();
            assertEquals(55, deviceSettings.requestCode);
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, deviceSettings.intent.getAction());
            assertEquals(app.getPackageName(), deviceSettings.intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            // The device now reports notifications off, and the cancelled result returns control
            // to the screen as if the user came back.
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
            shadowOf(settings).receiveResult(deviceSettings.intent, Activity.RESULT_CANCELED, null);

            more.findViewById(R.id.uiTvSettings).performClick();
            AppSettingsActivity reopened = MoreMenuFromHomeTest.open(more, AppSettingsActivity.class);
            assertFalse(reopened.notificationSwitch.isChecked());
            // Reopening registers the device with notifications off; polls up to 300 times, 20 ms
            // apart, until the backend's device id is stored.
            for (int i = 0; i < 300 && TextUtils.isEmpty(PreferenceStore.getString(app, "BOOTS_DEVICE_ID")); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // One more idle runs any work posted after the id was stored, before the flag is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("30000001", PreferenceStore.getString(app, "BOOTS_DEVICE_ID"));
            // notification_flag is read with default true, so false shows the flag was written.
            assertFalse(PreferenceStore.getBoolean(app, "notification_flag", true));
            assertFalse(reopened.notificationSwitch.isChecked());
        } finally {
            // Drops this test's WorkManager, so the next test does not inherit it.
            WorkManagerImpl.setDelegate(null);
            backend.stop();
        }
    }

    @Test
    @Config(shadows = PlayServicesShadows.ShadowApiClientBuilder.class)
    public void theLocationSwitchIsOnOnceLocationIsGrantedAndOffersTheSettingsOnceRefusedForGood() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreLocatorFromMoreMenuTest.locationOn(app, ((Configuration.Provider) app).getWorkManagerConfiguration());
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
            NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
            more.findViewById(R.id.uiTvSettings).performClick();
            AppSettingsActivity settings = MoreMenuFromHomeTest.open(more, AppSettingsActivity.class);
            assertFalse(settings.locationSwitch.isChecked());

            // Granted: the system's permission dialog covers the screen, which hears the answer before it shows again.
            settings.locationSwitch.performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
            // Request code 4 asks for fine location only; the switch stays off until the result
            // arrives.
            assertEquals(4, request.requestCode);
            assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
            assertFalse(settings.locationSwitch.isChecked());
            // Both location permissions are granted before the result is delivered, so the
            // screen's own permission checks agree with the result.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(settings);
            settings.onRequestPermissionsResult(4, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(settings.locationSwitch.isChecked());
            // The location settings dialog declined (its result, request 1): the switch goes off.
            settings.onActivityResult(1, Activity.RESULT_CANCELED, null);
            assertFalse(settings.locationSwitch.isChecked());

            // Taken back, then refused for good (no rationale is shown any more): kept; the next refusal offers the app's settings.
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            more.findViewById(R.id.uiTvSettings).performClick();
            settings = MoreMenuFromHomeTest.open(more, AppSettingsActivity.class);
            assertFalse(settings.locationSwitch.isChecked());
            // Two refusals: each one stores GPS_NEVER_ASK_AGAIN, and after the second the screen
            // offers the app's settings instead of asking again.
            for (int refusal = 0; refusal < 2; refusal++) {
                settings.locationSwitch.performClick();
                request = shadowOf(settings).getLastRequestedPermission();
                settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
                assertTrue(PreferenceStore.getBoolean(app, "GPS_NEVER_ASK_AGAIN", false));
            }
            // The latest dialog carries the change-settings message.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(settings.getString(R.string.myaccount_change_settings_dialog), shadowOf(dialog).getMessage().toString());
            while (shadowOf(settings).getNextStartedActivityForResult() != null) {
                // the screens and the system's permission dialogs started so far
            }
            // Its negative button starts the app's details page for a result, again with request
            // code 4, addressed by a package URI.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult appSettings = shadowOf(settings).getNextStartedActivityForResult();
            assertEquals(4, appSettings.requestCode);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.intent.getAction());
            assertEquals("package:" + app.getPackageName(), appSettings.intent.getDataString());
            // Opening the app's settings page does not turn the switch on.
            assertFalse(settings.locationSwitch.isChecked());
        } finally {
            WorkManagerImpl.setDelegate(null);
            backend.stop();
        }
    }
}
