/*
 * Schedules reminder alarms through the system AlarmManager. getInstance returns the static
 * instance field and throws InitializationException while that field is null. The constructor
 * stores the application in a static field, looks up AlarmManager and builds an explicit snooze
 * broadcast intent. setUpAlarm wraps that intent in a broadcast PendingIntent for a one-off alarm,
 * while setUpRepeatingAlarm repeats a PendingIntent the caller supplies.
 */
package com.calberel.provider.reminder.utils.managers;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calberel.android.cui.util.DeviceUtils;

import java.util.Date;

public class PRRecurrenceManager {
    public static Application appContext;
    public static PRRecurrenceManager instance;
    public final AlarmManager alarmManager;
    public final Intent snoozeIntent;
    /**
     * Callers must handle this checked exception, which is thrown whenever instance has not been
     * set.
     */
    public static PRRecurrenceManager getInstance() throws InitializationException {
        if(instance != null) return instance;
        throw new InitializationException("Please initialize the manager in application class before using it.");
    }
    public void setUpRepeatingAlarm(Date startTime, long intervalTimeMs, PendingIntent intent) {
    	Log.i("setUpRepeatingAlarmHandler","setup reminder for Interval "+ intervalTimeMs);
        // RTC_WAKEUP takes wall-clock epoch milliseconds and wakes the device; the interval is in
        // milliseconds too, e.g. 3600000 for hourly.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime.getTime(), intervalTimeMs, intent);
    }
    public void setUpAlarm(Date triggerTime) {
    	// The fixed request code 10 with FLAG_UPDATE_CURRENT makes every call resolve to the same
    	// PendingIntent, so a new call replaces the pending snooze alarm rather than adding a
    	// second one.
    	int snoozeRequestCode = 10;
    	int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
    	
    	// From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
    	// there.
    	if(DeviceUtils.isAtLeastAndroid12()) {
    	pendingIntentFlag =   PendingIntent.FLAG_UPDATE_CURRENT
                   | PendingIntent.FLAG_MUTABLE;
    	}
         PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, snoozeRequestCode, snoozeIntent, pendingIntentFlag);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime.getTime(), pendingIntent);
    }
    public PRRecurrenceManager(Application application) {
        appContext = application;
        alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        snoozeIntent = new Intent("com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE");
        // The explicit component sends the broadcast only to that receiver class within the
        // application's package.
        snoozeIntent.setComponent(new ComponentName(application, "com.calberel.provider.reminder.notifications.NotificationHandler"));
    }

    public static final class InitializationException extends Exception {
        public InitializationException(String message) {
            super(message);
        }
    }
}
