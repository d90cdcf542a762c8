/*
 * Cancels, whenever any broadcast reaches this receiver, the alarm whose PendingIntent targets
 * this same receiver with request code 20.
 */
package com.calberel.android.application.quasatra.business.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.calberel.android.cui.util.DeviceUtils;

public class NotificationGeneratorHandler extends BroadcastReceiver {
  /**
   * Must equal the request code used when the alarm was scheduled, or cancel matches nothing.
   */
  private static final int RXMIND_NOTIFICATION_GENERATOR_HANDLE = 20;

  @Override
  public void onReceive(Context context, Intent intent) {
    cancelOldPendingIntent(context);
  }

  public void cancelOldPendingIntent(Context context) {
    Intent intent = new Intent();
    intent.setComponent(new ComponentName(context, "com.calberel.android.application.quasatra.business.notifications.NotificationGeneratorHandler"));
    // Matching ignores extras and flags, so this bare component intent finds the scheduled alarm;
    // Android 12 and later require a mutability flag, hence FLAG_MUTABLE there.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(
        context, RXMIND_NOTIFICATION_GENERATOR_HANDLE, intent,
            DeviceUtils.isAtLeastAndroid12() ?
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE :
                    PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alramManger = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alramManger.cancel(pendingIntent);
  }
}
