/*
 * Runs reminder work in a background intent service, picking the job from the integer "task.id"
 * extra. onHandleIntent opens the database through DatabaseProvider and passes it to dispatchTask,
 * which reschedules the repeating handler and generator alarms, posts due reminders as a broadcast
 * plus a status-bar notification, or acts on the notification's buttons. Those buttons are
 * PendingIntents back into this same service carrying task IDs 7000 and 6000, the reminder list
 * and the trigger time. The static alarmsRecovered flag is shared across instances; when a
 * dispatch throws, recoverAlarms queues task 1000 unless an earlier recovery already succeeded,
 * and the task is then retried once.
 */
package com.calberel.provider.reminder.external;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.veltatia.mobile.walgreen.app.model.AppSettings;
import com.calberel.android.application.common.Constants;
import com.calberel.android.application.common.AppUtils;
import com.calberel.android.cui.service.BaseIntentService;
import com.calberel.android.cui.util.NotificationChannels;
import com.calberel.provider.reminder.R;
import com.calberel.provider.reminder.core.DatabaseProvider;
import com.calberel.provider.reminder.external.model.SnoozeEntry;
import com.calberel.provider.reminder.internal.ReminderUris;
import com.calberel.provider.reminder.internal.model.QuasaTraDTO;
import com.calberel.provider.reminder.notifications.NotificationFilter;
import com.calberel.provider.reminder.notifications.ReminderRepository;
import com.calberel.provider.reminder.utils.ReminderLogger;
import com.calberel.provider.reminder.utils.ReminderSettings;
import com.calberel.provider.reminder.utils.ReminderDates;
import com.calberel.provider.reminder.utils.managers.PRRecurrenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public final class QuasaTraAlarmService extends BaseIntentService
{
  private static final String TAG = "QuasaTraAlarmService";
  private static boolean alarmsRecovered = false;
  /**
   * Holds the task selector from the current intent; getIntExtra gives -1 when the extra is absent
   * or not an int.
   */
  private int taskId;

  public QuasaTraAlarmService() {
    super("QuasaTraAlarmService");
  }

  public final void onCreate()
  {
    super.onCreate();
    // The scheduling methods call PRRecurrenceManager.getInstance(), so init has to happen here
    // before any intent is handled.
    PRRecurrenceManager.init(getApplication());
  }

  protected final void onHandleIntent(Intent paramIntent)
  {
    if ((paramIntent != null) && (paramIntent.getExtras() != null) && 
      (paramIntent.hasExtra("task.id"))) {
      this.taskId = paramIntent.getIntExtra("task.id", -1);
    }
    (new String[1])[0] = "Task ID " + this.taskId;
    ReminderLogger.trace();
    DatabaseProvider localDatabaseProvider = DatabaseProvider.getInstance(this);
    // initialize() is called on the provider before getDatabase(0) is used for the handle passed
    // to every task.
    localDatabaseProvider.initialize();
    SQLiteDatabase localSQLiteDatabase = DatabaseProvider.getInstance(getBaseContext()).getDatabase(0);

    // The null check comes after the database is opened, so a null intent still opens it and then
    // does nothing.
    if (paramIntent == null)
      return;
    try
    {
      if (paramIntent.getExtras() == null) {
        return;
      }
      if (!paramIntent.hasExtra("task.id")) {
        return;
      }
      // Read again so the dispatch uses the value from this intent, after the extras checks have
      // passed.
      this.taskId = paramIntent.getIntExtra("task.id", -1);
      dispatchTask(localSQLiteDatabase, paramIntent);
    }
    catch (Exception localException1)
    {
      // Re-schedule the alarms once, then retry the task
      Application localApplication = getApplication();
      if (!alarmsRecovered) {
        recoverAlarms(localApplication, true);
      }
      boolean bool = alarmsRecovered;
      try
      {
        dispatchTask(localSQLiteDatabase, paramIntent);
      }
      catch (Exception localException2)
      {
        AppUtils.logException(localException2, TAG);
      }
    }
  }

  /**
   * Tasks with any ID other than the seven listed here do nothing.
   */
  private void dispatchTask(final SQLiteDatabase db, Intent paramIntent)
  {
    if (this.taskId == 3000)
    {
      // Task 3000 posts due reminders only if some are pending, then always reschedules both
      // repeating alarms and every future snooze.
      if (ReminderRepository.hasPendingReminders(db))
        notifyReminders(db, ReminderRepository.getDueReminders(db, null, false), null);
      scheduleReminderAlarm();
      scheduleSnoozes(db);
    }
    else if (this.taskId == 1000) {
      Uri localUri = ReminderUris.CONTENT_URI;
      // The cursor is opened and closed without being read before the alarms are rescheduled.
      Cursor localCursor = getContentResolver().query(localUri, null, null, null, null);
      if (localCursor != null)
        localCursor.close();
      scheduleReminderAlarm();
    } else if (this.taskId == 2000) {
      // The filter setting goes to both shouldNotify and getDueReminders, and cleanup runs whether
      // or not anything was posted.
      boolean bool = AppSettings.isNotificationFilterEnabled(this);
      if (NotificationFilter.shouldNotify(db, null, bool))
        notifyReminders(db, ReminderRepository.getDueReminders(db, null, bool), null);
      ReminderRepository.cleanupNotifications(db, null);
    } else if (this.taskId == 5000) {
      boolean bool = AppSettings.isNotificationFilterEnabled(this);
      // The snooze handler action is passed to all three calls, but getDueReminders gets false
      // instead of the filter setting.
      if (NotificationFilter.shouldNotify(db, "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE", bool))
        notifyReminders(db, ReminderRepository.getDueReminders(db, "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE", false), "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE");
      ReminderRepository.cleanupNotifications(db, "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE");
    }
    else if ((this.taskId == 7000) || (this.taskId == 6000) || (this.taskId == 8000))
      handleNotificationAction(db, this.taskId, paramIntent);
  }

  /**
   * The broadcast is skipped for a null or empty list, but the event log, markNotified and the
   * notification still run for it.
   */
  private void notifyReminders(SQLiteDatabase paramSQLiteDatabase, List<QuasaTraDTO> paramList, String paramString)
  {
    if ((paramList != null) && (!paramList.isEmpty())) {
      broadcastReminders(paramList, paramString);
    }

    ReminderLogger.logEvent(getApplicationContext(), 33);
    ReminderRepository.markNotified(paramSQLiteDatabase, paramString);

    if (ReminderSettings.isNotificationEnabled())
      showReminderNotification(paramList);
  }

  private void showReminderNotification(List<QuasaTraDTO> paramList)
  {
    NotificationManager localNotificationManager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    String str = NotificationChannels.getDefaultChannelId(localNotificationManager);
    // The channel ID is looked up through the manager before the builder is created.
    NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(getApplicationContext(), str);
    String tickerText = getApplication().getString(com.calberel.provider.reminder.R.string.quasatra);
    String contentTitle = getApplication().getString(com.calberel.provider.reminder.R.string.quasatra);
    String contentText = getApplication().getString(com.calberel.provider.reminder.R.string.notification);

    // Defaults 7: sound, vibration and lights
    localBuilder.setTicker(tickerText)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(null)
            .setContentTitle(contentTitle)
            .setAutoCancel(true)
            .setContentText(contentText)
            .setDefaults(7)
            .setVibrate(new long[]{0, 100, 200, 300})
            .setSmallIcon(R.drawable.notify_status_icon)
            .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.notify_drawer_icon));

    // Snooze and Take buttons are added only on API 16 and above; older devices get the
    // notification without them.
    if (supportsNotificationActions()) {
      localBuilder.addAction(0, getApplication().getString(R.string.snooze), buildTaskIntent(this, 7000, paramList))
              .addAction(0, getApplication().getString(R.string.take), buildTaskIntent(this, 6000, paramList));
    }
    // The fixed ID 2 makes each new reminder notification replace the previous one, and
    // handleNotificationAction cancels it by the same ID.
    localNotificationManager.notify(2, localBuilder.build());
  }

  private void broadcastReminders(List<QuasaTraDTO> paramList, String paramString)
  {
    ArrayList localArrayList = new java.util.ArrayList(paramList.size());
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext()) {
      QuasaTraDTO localQuasaTraDTO = (QuasaTraDTO)localIterator.next();
      // Each reminder ID is sent as a String, for example 42 becomes "42".
      localArrayList.add("" + localQuasaTraDTO.getReminderId());
    }

    Intent localIntent = new Intent("com.calberel.provider.reminder.NOTIFY");
    localIntent.setComponent(new ComponentName(this, "com.calberel.android.application.ui.receiver.QuasaTraNotificationReceiver"));
    localIntent.putExtra("REMINDER_IDS", localArrayList);
    // paramString is null for the regular handler and the snooze action string for task 5000.
    localIntent.putExtra("NOTIFICATION_ACTION", paramString);
    sendBroadcast(localIntent);
  }

  private static boolean supportsNotificationActions() {
    return Build.VERSION.SDK_INT >= 16;
  }

  private static void scheduleSnoozes(SQLiteDatabase paramSQLiteDatabase) {
    Iterator localIterator = ReminderRepository.getSnoozes(paramSQLiteDatabase).iterator();
    while (localIterator.hasNext()) {
      SnoozeEntry localSnoozeEntry = (SnoozeEntry)localIterator.next();
      ReminderLogger.debug(TAG, "Snooze Time", "" + localSnoozeEntry.snoozeTime);
      // Past snooze times are skipped. An initialization failure is logged for that entry and the
      // loop goes on to the rest.
      if (!ReminderDates.isPast(localSnoozeEntry.snoozeTime))
        try {
          PRRecurrenceManager.getInstance().scheduleSnooze(localSnoozeEntry.snoozeTime);
        }
        catch (PRRecurrenceManager.InitializationException localInitializationException)
        {
          ReminderLogger.error(TAG, localInitializationException);
        }    
    }
  }

  private void scheduleReminderAlarm()
  {
    Intent localIntent = new Intent("com.calberel.provider.reminder.NOTIFICATION_HANDLER");
    localIntent.setComponent(new ComponentName(this, "com.calberel.provider.reminder.notifications.NotificationHandler"));
    // 134217728 is FLAG_UPDATE_CURRENT
    PendingIntent localPendingIntent = PendingIntent.getBroadcast(getApplication(), 10, localIntent, 134217728);
    Date localDate = ReminderDates.getNextHandlerTime();
    try {
      PRRecurrenceManager.getInstance().scheduleRepeating(localDate, ReminderSettings.getNotificationInterval(), localPendingIntent);
    } catch (PRRecurrenceManager.InitializationException localInitializationException) {
      ReminderLogger.error(TAG, localInitializationException);
    }

    // Runs even when the handler alarm failed, because that exception is caught above.
    scheduleNotificationGenerator();
  }

  private void scheduleNotificationGenerator() {
    Intent localIntent = new Intent("com.calberel.provider.reminder.NOTIFICATION_GENERATOR_HANDLER");
    localIntent.setComponent(new ComponentName(this, "com.calberel.provider.reminder.notifications.NotificationGeneratorHandler"));
    PendingIntent localPendingIntent = PendingIntent.getBroadcast(getApplication(), 20, localIntent, 134217728);
    // The generator first fires 300 seconds after now, for example 10:00:00 gives 10:05:00, then
    // repeats at the generator interval.
    Date localDate = ReminderDates.addSeconds(ReminderDates.getCurrentTime(), 300);
    try {
      PRRecurrenceManager.getInstance().scheduleRepeating(localDate, ReminderSettings.getGeneratorInterval(), localPendingIntent);
    } catch (PRRecurrenceManager.InitializationException localInitializationException) {
      ReminderLogger.error(TAG, localInitializationException);
    }
  }

  private static void recoverAlarms(Application paramApplication, boolean paramBoolean) {
    File localFile = new File("/data/data/" + paramApplication.getPackageName());

    // When the app's data directory is not writable, alarmsRecovered stays false and the next
    // failing dispatch tries recovery again.
    if (!localFile.canWrite()) {
      return;
    }
    try {
      Intent localIntent = createServiceIntent(paramApplication);
      localIntent.putExtra("task.id", 1000);
      // Recovery queues task 1000 on this service, which reschedules both repeating alarms. The
      // flag is set only after that start returns.
      BaseIntentService.startServiceCompat(paramApplication, localIntent);

      alarmsRecovered = true;
      return;
    } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
      recoverAlarms(paramApplication, true);
      return;
    } catch (Exception localException) {
      AppUtils.logException(localException, TAG);
    }
  }

  private static PendingIntent buildTaskIntent(Context paramContext, int paramInt, List<QuasaTraDTO> paramList) {
    Intent localIntent = createServiceIntent(paramContext);
    localIntent.putExtra("task.id", paramInt);
    // The list must be an ArrayList for this cast. A null list is stored as null.
    localIntent.putExtra("NOTIFICATIONS", (ArrayList)paramList);
    localIntent.putExtra("TRIGGERED_TIME", ReminderDates.format(new Date()));
    localIntent.putExtra("TRIGGERED_DATE", System.currentTimeMillis());

    // The task ID doubles as the request code, so the Snooze and Take PendingIntents stay
    // distinct, and FLAG_UPDATE_CURRENT replaces the extras of the earlier one with the same code.
    return PendingIntent.getService(paramContext, paramInt, localIntent, 134217728);
  }

  private void handleNotificationAction(final SQLiteDatabase db, int paramInt, Intent paramIntent)
  {
    Application localApplication = getApplication();

    NotificationManager localNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    // Cancelled before any check, so every action dismisses notification 2 even when no reminder
    // IDs are found.
    localNotificationManager.cancel(2);
    // A missing TRIGGERED_DATE gives -1, which becomes a Date one millisecond before the epoch.
    long l = paramIntent.getLongExtra("TRIGGERED_DATE", -1);
    Date localDate = new Date(l);
    ArrayList localArrayList = (ArrayList)paramIntent.getSerializableExtra("NOTIFICATIONS");
    String[] arrayOfString = ReminderLogger.getReminderIds(localArrayList, localDate);

    // Nothing is taken or snoozed when the first lookup result is empty.
    if (TextUtils.isEmpty(arrayOfString[0])) {
      return;
    }
    switch (paramInt)
    {
    case 6000:
      ReminderLogger.takeReminders(localApplication, db, arrayOfString);
      break;
    case 7000:
      // Snoozes with the value 30. Since there is no default case, 8000 ends here without a
      // database change.
      ReminderLogger.snoozeReminders(localApplication, db, arrayOfString, 30);
    }
  }

  /**
   * Explicit intent for this service, used both for alarm recovery and for the notification button
   * PendingIntents.
   */
  public static final Intent createServiceIntent(Context paramContext) {
    return new Intent(paramContext, QuasaTraAlarmService.class);
  }

  /**
   * Gives the pill-reminder ID from Constants. The reminder notification posted in this class uses
   * the literal ID 2 instead.
   */
  public final int getNotificationId() {
    return Constants.StartForegroundIdentifier.PILL_REMINDER_NOTIFICATION_ID.getValue();
  }


}
