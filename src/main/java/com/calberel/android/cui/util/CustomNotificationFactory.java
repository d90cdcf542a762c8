/*
 * Extends com.urbanairship.push.notifications.b and passes the context and config options straight
 * to its constructor. The override of c calls the superclass's c and returns the builder it was
 * given, adding nothing of its own.
 */
package com.calberel.android.cui.util;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.urbanairship.AirshipConfigOptions;

public final class CustomNotificationFactory extends com.urbanairship.push.notifications.b {
    @Override
    public final NotificationCompat.Builder c(Context context, NotificationCompat.Builder builder, com.urbanairship.push.notifications.f arguments) {
        super.c(context, builder, arguments);
        return builder;
    }

    public CustomNotificationFactory(Context context, AirshipConfigOptions airshipConfigOptions) {
        super(context, airshipConfigOptions);
    }
}
