/*
 * Forwards any broadcast to ReminderNotificationReceiver in this app, tagging it with task id 5000
 * for the snooze action and 2000 for anything else.
 */
package com.calberel.provider.reminder.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import peltavo.IntentHolder;

public class NotificationHandler extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        Intent tempIntent = IntentHolder.intent;
        Intent myIntent = new Intent(context, ReminderNotificationReceiver.class);

        // Creating an if condition to differentiate the caller of Intent and setting task id accordingly
        if(intent.getAction() != null && intent.getAction().equals("com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE")){
            myIntent.putExtra("task.id", 5000);
        }else {
            myIntent.putExtra("task.id", 2000);
        }
        // Limiting the broadcast to this app's package keeps other apps' receivers from getting
        // it.
        myIntent.setPackage(context.getPackageName());
        context.sendBroadcast(myIntent);
    }
}
