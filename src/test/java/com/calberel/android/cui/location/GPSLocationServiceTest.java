/*
 * Drives GPSLocationService under Robolectric. Started with the isFromBackground extra, it must
 * post a foreground notification on a channel whose id is the package name plus "_location", and
 * the channel's importance follows a saved preference. Handed a result receiver through
 * onHandleIntent without location permission, it must answer RESULT_CANCELED exactly once and
 * leave googleApiClient null.
 */
package com.calberel.android.cui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.calberel.android.application.model.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The location service: its foreground notice when started from the background, and its answer without permission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GPSLocationServiceTest {

    /**
     * create and then startCommand (flags 0, start id 1) run onStartCommand with the extra. The
     * foreground notice is asserted before the channel is looked up, so a missing channel cannot
     * be mistaken for a service that never went to the foreground.
     */
    private static NotificationChannel startFromBackground() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GPSLocationService.class)
                .putExtra("isFromBackground", true);
        GPSLocationService service = Robolectric.buildService(GPSLocationService.class, intent).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager.getNotificationChannel(service.getPackageName() + "_location");
    }

    @Test
    public void startedFromTheBackgroundItShowsItsNoticeOnTheLocationChannel() {
        NotificationChannel channel = startFromBackground();
        // With no preference saved, the channel is named "Location" and has IMPORTANCE_LOW.
        assertEquals("Location", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
    }

    @Test
    public void aChannelTheUserSwitchedOffIsCreatedSilent() {
        // commit writes the value synchronously, so it is stored before the service starts and
        // reads it. A false value under this key must make the channel IMPORTANCE_NONE.
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceStore.prefName, Context.MODE_PRIVATE)
                .edit().putBoolean("notification_channel_state", false).commit();
        assertEquals(NotificationManager.IMPORTANCE_NONE, startFromBackground().getImportance());
    }

    @Test
    public void withoutLocationPermissionTheWaitingReceiverIsCancelled() {
        final List<Integer> codes = new ArrayList<>();
        // The receiver's Handler is on the main looper, so a result arrives only once that looper
        // idles. Every code is collected, so a duplicate answer would fail the single-element
        // assertion.
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                codes.add(resultCode);
            }
        };
        GPSLocationService service = Robolectric.buildService(GPSLocationService.class).create().get();
        // onHandleIntent is called directly with the receiver in the bundle extra, and no location
        // permission is granted in this test.
        service.onHandleIntent(new Intent().putExtra("BUNDLE_RESULT_RECEIVER", receiver));
        // Runs the callback that the answer posted to the main looper.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(Activity.RESULT_CANCELED), codes);
        // A null client shows that the service answered before building it.
        assertNull(service.googleApiClient);
    }
}
