package com.adobe.marketing.mobile;

import android.app.Application;

import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

/**
 * Handed to Airship's take-off by PermissionNotificationUtils.initAirship: once Airship is ready,
 * it sets up push with the notification flag and options that take-off was given.
 */
public final class u_2 implements UAirship.OnReadyCallback {
    private final boolean isFirebaseEnabled;
    private final Application application;
    private final AirshipConfigOptions options;

    public u_2(boolean isFirebaseEnabled, Application application, AirshipConfigOptions options) {
        this.isFirebaseEnabled = isFirebaseEnabled;
        this.application = application;
        this.options = options;
    }

    @Override
    public void a(UAirship airship) {
        PermissionNotificationUtils.setupAirship(isFirebaseEnabled, airship, application, options);
    }
}
