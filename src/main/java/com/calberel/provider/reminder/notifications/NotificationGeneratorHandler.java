/*
 * On any broadcast, starts a TurnReminderTask with a startup action name and the reminder
 * database, and ignores any exception this throws.
 */
package com.calberel.provider.reminder.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.database2.ReminderDatabase;

import task.TurnReminderTask;

public class NotificationGeneratorHandler extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // The task receives an action name, a null slot and database handle 0 as one argument
            // array.
            Object[] data = {"appStartupSequenceThreadedAction", null, ReminderDatabase.getInstance(context).getDatabase(0)};
            new TurnReminderTask().execute(data);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
