/*
 * Stand-in for the default notification provider of the Airship messaging SDK, which no registry
 * serves: puts the take-off options' icons and accent colour and the message's alert on a
 * notification.
 */
package com.urbanairship.push.notifications;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.urbanairship.AirshipConfigOptions;

public class b {
    protected final Context context;
    protected final AirshipConfigOptions options;

    public b(Context context, AirshipConfigOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Extends the builder for the message and gives it back. */
    public NotificationCompat.Builder c(Context context, NotificationCompat.Builder builder, f arguments) {
        if (options.notificationIcon != 0) {
            builder.setSmallIcon(options.notificationIcon);
        }
        if (options.notificationLargeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), options.notificationLargeIcon));
        }
        if (options.notificationAccentColor != 0) {
            builder.setColor(options.notificationAccentColor);
        }
        String alert = arguments.message.b();
        if (alert != null) {
            builder.setContentText(alert);
        }
        return builder;
    }
}
