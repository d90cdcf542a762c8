/*
 * Runs reminder tasks inside a WorkManager worker: doWork opens the reminder database, reads a
 * task code from the shared IntentHolder intent and hands it to handleTask, which branches on that
 * code. Codes 3000 and 1000 rearm the repeating alarms through scheduleAlarms. Codes 2000 and 5000
 * gather today's due reminders and pass them to showNotification, which broadcasts their ids,
 * marks due notification times generated and posts tray notification 2 with Snooze and Take
 * actions. Those actions carry codes 7000 and 6000 with the reminder list, and the action branch
 * either marks the matched daily reminders taken or moves them 30 minutes ahead. The taskId field
 * must be set before handleTask runs, and the database is closed after each run.
 */
package com.calberel.provider.reminder.worker;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.context.CookieHelper;
import schema.ColumnDefinitions;
import app.database2.ReminderDatabase;
import dialog.DialogUtils;
import peltavo.IntentHolder;
import parsing.BoolParser;
import prefs.reminder.ReminderPrefs;
import provider.reminder.ReminderUris;
import app.reminder.ReminderQueries;
import app.navigation2.AppUtils;
import app.navigation2.DateUtils;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.provider.reminder.R;
import com.calberel.provider.reminder.external.model.ReminderNotificationTimeDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;
import com.calberel.provider.reminder.internal.model.QuasaTraDTO;
import com.calberel.provider.reminder.notifications.ReminderNotificationReceiver;
import com.calberel.provider.reminder.utils.managers.PRRecurrenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import net.zetetic.database.sqlcipher.SQLiteCursor;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class ReminderWorker extends Worker {
	/**
	 * Set once sendReminderBroadcast has sent its task 1000 broadcast; doWork's failure path sends
	 * that broadcast only while this is still false. Being static, it lasts for the process rather
	 * than for one worker run.
	 */
	public static boolean broadcastSent = false;
	/**
	 * Task code that handleTask branches on; doWork copies it from the intent's task.id extra
	 * before each handleTask call, so the default 0 matches no branch.
	 */
	public int taskId = 0;
	/**
	 * Set to true by every showNotification call.
	 */
	public static boolean notifying;

	public ReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

	/**
	 * The task id doubles as the request code, so the Snooze (7000) and Take (6000) intents stay
	 * separate. FLAG_UPDATE_CURRENT makes a later call with the same code replace the earlier
	 * extras.
	 */
	public static PendingIntent createPendingIntent(Context ctx, int taskId, ArrayList reminderList) {
		Intent i = new Intent(ctx, ReminderNotificationReceiver.class);
		i.putExtra("task.id", taskId);
		i.putExtra("NOTIFICATIONS", reminderList);
		// For a null or empty list the TRIGGERED_DATE below also falls back to the current time.
		// Otherwise each element must be a QuasaTraDTO whose date time is a millisecond string, or
		// the cast or parse throws.
		i.putExtra("TRIGGERED_TIME", DateUtils.hourMinuteCode(new Date()));
		// The 6000/7000/8000 branch matches reminders against the minute of this timestamp: the
		// time of the listed reminders (the latest), as a catch-up is built after that time.
		i.putExtra("TRIGGERED_DATE", reminderList == null || reminderList.isEmpty() ? System.currentTimeMillis()
				: Long.parseLong(((QuasaTraDTO) reminderList.get(reminderList.size() - 1)).getDateTime()));
		// Android 12 requires an explicit mutability flag on pending intents; older releases get
		// only FLAG_UPDATE_CURRENT.
		int flags;
		if (DeviceUtils.isAtLeastAndroid12()) {
			flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
		} else {
			flags = PendingIntent.FLAG_UPDATE_CURRENT;
		}
		return PendingIntent.getBroadcast(ctx, taskId, i, flags);
	}

	/**
	 * Sends an explicit broadcast with task id 1000 to ReminderNotificationReceiver, limited to
	 * this package.
	 */
	public static void sendReminderBroadcast(final Application application) {
		File file = new File("/data/data/" + application.getPackageName());
		// Nothing is sent when the app's data directory is not writable, and broadcastSent then
		// stays false.
		if (file.canWrite()) {
			try {
				Intent intent = new Intent(application, ReminderNotificationReceiver.class);
				intent.putExtra("task.id", 1000);
				intent.setPackage(application.getPackageName());
				application.getApplicationContext().sendBroadcast(intent);
				broadcastSent = true;
			} catch (final UnsatisfiedLinkError ex) {
				// A native-link failure retries with the shared CookieHelper application instead
				// of the one passed in; other exceptions are only logged.
				sendReminderBroadcast(CookieHelper.application);
			} catch (final Exception e) {
				StoreUtils.logErrorMessage(e, "ReminderWorker");
			}
		}
	}

	/**
	 * Runs the branch chosen by the taskId field. Only the 6000/7000/8000 branch reads the intent,
	 * and any other code does nothing.
	 */
	public final void handleTask(final SQLiteDatabase db, final Intent intent) {
		int taskId = this.taskId;
		if (taskId == 3000) {
			double todaysDate = DateUtils.toSeconds(DateUtils.today());
			int timeCode = DateUtils.hourMinuteCode(DateUtils.nowTruncatedToMinute());
			// Counts today's notification times that are on (RNT_ON 1 or 2), not yet marked
			// generated and earlier than the current minute, so a missed reminder can be caught
			// up.
			String sql = String.format(Locale.US,
					"SELECT COUNT(*) AS COUNTED FROM "
							+ "RX_REMINDER_NOTIFICATION_TIME WHERE (R_IS_GENERATED_NOTIFICATION<>'Y' "
							+ "OR R_IS_GENERATED_NOTIFICATION IS NULL) AND ( RNT_ON = 1 OR "
							+ "RNT_ON = 2) AND RNT_DATE = %f AND RNT_TIME < %d ",
					todaysDate, timeCode);
			long count = ColumnDefinitions.queryCount(sql, "COUNTED", db);

			if (count > 0) {
				// The catch-up list is built without the second-reminder option, and it is shown
				// only when the count is positive.
				ArrayList reminders = CheckoutHelper.getTodaysReminders(db, null, false);
				showNotification(db, reminders, null);
			}
			// Alarms are rearmed whether or not anything was shown.
			scheduleAlarms();
			// Then lists rows in the snoozed state (RNT_ON = 2) at or after the current minute;
			// RNT_ON 2 is the value the 7000 branch writes for a snoozed time.
			sql = "SELECT DISTINCT RNT_ID,RNT_ON,RNT_DATE ,RNT_TIME,RNT_COMBINED_TIME FROM "  +
					"RX_REMINDER_NOTIFICATION_TIME WHERE RNT_ON = 2 AND RNT_TIME >= " +
					DateUtils.hourMinuteCode(new Date()) + " ";

			ArrayList<ReminderNotificationTimeDTO> list = new ArrayList();
			SQLiteCursor cursor = null;
			try {
				cursor = (SQLiteCursor) db.rawQuery(sql, (String[]) null);
				while (cursor.moveToNext()) {
					ReminderNotificationTimeDTO time = CheckoutHelper.readReminderNotificationTime(cursor);
					list.add(time);
				}
			} finally {
				// The cursor is closed even if reading a row throws.
				if (cursor != null) {
					cursor.close();
				}
			}
			for (ReminderNotificationTimeDTO notificationTime : list) {
				StringBuilder builder = new StringBuilder();
				builder.append(notificationTime.getCombinedTime());
				// Only times off the quarter hour get a separate alarm, since the repeating alarm
				// from scheduleAlarms starts on a quarter hour. If the recurrence manager is not
				// initialised, that time is skipped.
				if (!DateUtils.isQuarterHour(notificationTime.getCombinedTime())) {
					try {
						PRRecurrenceManager.getInstance().setUpAlarm(notificationTime.getCombinedTime());
					} catch (PRRecurrenceManager.InitializationException e1) {
						e1.getMessage();
					}
				}
			}
		}
		else if (taskId == 1000) {
			// Task sent by sendReminderBroadcast.
			Uri uri = ReminderUris.MIGRATE_URI;
			// The migrate URI is queried for what the provider does on it; the result is closed
			// unread.
			Cursor migrateCursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
			if (migrateCursor != null) {
				migrateCursor.close();
			}
			scheduleAlarms();
		}
		else if (taskId == 2000) {
			// The second-reminder preference decides whether anything counts as due and which
			// reminders are listed.
			boolean includeSecond = ReminderPrefs.isSecondReminderShown(getApplicationContext());
			if (DialogUtils.hasDueReminders(db, null, includeSecond)) {
				ArrayList todaysReminders = CheckoutHelper.getTodaysReminders(db, null, includeSecond);
				showNotification(db, todaysReminders, null);
			}
			// Notification times are marked generated even when nothing was due.
			CheckoutHelper.markNotificationGenerated(db, null);
		}
		else if (taskId == 5000) {
			boolean includeSecond = ReminderPrefs.isSecondReminderShown(getApplicationContext());
			// Snooze variant: the handler action string is passed to each call, and
			// showNotification then marks times up to the exact minute instead of the quarter
			// hour.
			if (DialogUtils.hasDueReminders(db, "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE",
					includeSecond)) {
				ArrayList todaysReminders = CheckoutHelper.getTodaysReminders(db,
						"com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE", false);
				showNotification(db, todaysReminders, "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE");
			}
			CheckoutHelper.markNotificationGenerated(db, "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE");
		}
		else if (taskId == 7000 || taskId == 6000 || taskId == 8000) {
			// Snooze or Take


			((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2);
			// Notification 2 is the one showNotification posts, so either action clears it first.
			// A missing TRIGGERED_DATE falls back to -1 ms, just before the epoch.
			Date triggeredDate = new Date(intent.getLongExtra("TRIGGERED_DATE", -1));
			List<QuasaTraDTO> serList = (List<QuasaTraDTO>) intent.getSerializableExtra("NOTIFICATIONS");
			StringBuilder ids = new StringBuilder();
			StringBuilder reminderIds = new StringBuilder();
			Calendar cal = new GregorianCalendar();
			// Seconds and milliseconds are cleared on both sides, so matching is per minute: a
			// reminder at 08:00:40 and a triggered date of 08:00:05 both become 08:00.
			cal.setTime(triggeredDate);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

			Date triggeredMinute = cal.getTime();

			for (QuasaTraDTO quasaTraDTO : serList) {
				Calendar cal1 = new GregorianCalendar();
				cal1.setTimeInMillis(Long.parseLong(quasaTraDTO.getDateTime()));
				cal1.set(Calendar.SECOND, 0);
				cal1.set(Calendar.MILLISECOND, 0);
				Date currentObjectTime = cal1.getTime();

				// currentObject = Time -> use the values for current Object
				if (triggeredMinute.equals(currentObjectTime)) {
					// Builds two parallel comma lists in list order, daily-reminder ids and
					// reminder ids; for example, ids 12 and 15 give "12,15". Both go straight into
					// SQL IN clauses below.
					if (TextUtils.isEmpty(ids.toString())) {
						ids.append(quasaTraDTO.getId() + "");
						reminderIds.append(quasaTraDTO.getReminderId() + "");
					} else {
						ids.append(",").append(quasaTraDTO.getId());
						reminderIds.append(",").append(quasaTraDTO.getReminderId());
					}
				}
			}

			String notificationIds[] = new String[2];
			notificationIds[0] = ids.toString();
			notificationIds[1] = reminderIds.toString();

			if (TextUtils.isEmpty(notificationIds[0])) {
				// No reminder matches the triggered time.
				return;
			}

			// Take: sets each matched daily reminder to state 1 with the taken time in seconds, so
			// 1700000000500 ms is written as 1700000000.5, then posts change code 3 to the
			// application.
			if (taskId == 6000) {
				Application ourApp = CookieHelper.application;
				String updateSql = String
						.format(Locale.US, "UPDATE RX_DAILY_REMINDER SET DR_STATE = 1, "
								+ " DR_TAKEN = %f WHERE DR_ID IN (%s)", (new Date().getTime() / 1000.0),
								notificationIds[0]);
				db.execSQL(updateSql);
				BoolParser.notifyChange(3, ourApp);
			}
			else if (taskId == 7000) {
				Application ourApp = CookieHelper.application;
				// Snooze: loads the matched daily reminders joined with their reminders; only the
				// first row supplies the original date and time used below.
				List todayReminders = ReminderQueries.queryTodaysReminders(db,
						"\tSELECT " + "\t\t  R.R_NAME " + "\t\t, R.R_ID "
								+ "\t\t, R.R_REMINDER_TYPE "
								+ "\t\t, DR.DR_TIME AS RT_TIME"
								+ "\t\t, DR.DR_STATE " + "\t\t, DR.DR_DATE "
								+ "\t\t, DR.DR_ID " + "\t\t, R.R_NOTE "
								+ "\t\t, COALESCE(DR.DR_TAKEN, 0) AS DR_TAKEN "
								+ "\t\t, 'Y' AS R_HAS_FINISHED_GENERATING_NOTIFICATIONS "
								+ "\t\t, COALESCE(DR.DR_HAS_BEEN_TOGGLED_AS_TAKEN, 0) AS DR_HAS_BEEN_TOGGLED_AS_TAKEN "
								+ "\t\t, COALESCE(DR.DR_HAS_REMINDER_BEEN_MOVED, 0) AS DR_HAS_REMINDER_BEEN_MOVED "
								+ "\t\t, 1 AS DR_EXISTS " + "\t\t, DR.DR_IS_MANUALLY_ADDED "
								+ "\tFROM " + "\t\tRX_REMINDER R "
								+ "\t\tINNER JOIN RX_DAILY_REMINDER DR ON DR.R_ID = R.R_ID "
								+ "\tWHERE " + "\t\tDR.DR_ID IN (" + notificationIds[0] + ") ");
				// Pill record
				TodaysReminderDTO reminderObj = (TodaysReminderDTO) todayReminders.get(0);
				String dailyReminderId = notificationIds[0];
				String snoozedReminderIds[] = new String[1];
				snoozedReminderIds[0] = notificationIds[1];
				Date currentReminderTime = reminderObj.getDate();
				int reminderTime = reminderObj.getOffsetTime();
				// The new time is 30 minutes from now, not from the reminder's time. An extra
				// alarm is set only when that time is off the quarter hour and no notification
				// time already exists for it.
				Date snoozedTime = DateUtils.nowPlusMinutes(30);
				if (!DateUtils.isQuarterHour(snoozedTime)) {
					if (!CheckoutHelper.hasNotificationForTime(db, snoozedTime)) {
						try {
							PRRecurrenceManager.getInstance().setUpAlarm(snoozedTime);
						} catch (PRRecurrenceManager.InitializationException e2) {
							e2.getMessage();
						}
					}
				}

				// Every matched daily reminder moves to the snoozed day and time with state 3.
				String sql = String.format(Locale.US,
						"UPDATE RX_DAILY_REMINDER SET DR_DATE = %f,DR_TIME = %d,DR_STATE = 3 " + "WHERE DR_ID IN(%s)",
						DateUtils.dayStartInSeconds(snoozedTime), DateUtils.hourMinuteCode(snoozedTime), dailyReminderId);
				db.execSQL(sql);

				// Move the notification time to the snoozed time.
				sql = String.format(Locale.US,
						"UPDATE RX_REMINDER_NOTIFICATION_TIME SET RNT_DATE=%f,RNT_TIME=%d,"
								+ "RNT_COMBINED_TIME = %f,R_IS_GENERATED_NOTIFICATION=' ',"
								+ "RNT_ON = 2 WHERE R_ID IN (%s) AND RNT_TIME = %d " + "AND RNT_DATE = %f ",
						DateUtils.dayStartInSeconds(snoozedTime), DateUtils.hourMinuteCode(snoozedTime),
						DateUtils.toSeconds(snoozedTime), snoozedReminderIds[0], reminderTime,
						DateUtils.toSeconds(currentReminderTime));

				// The notification-time row is found by the first reminder's offset time and date.
				// It is reset to not generated and set to RNT_ON 2, which the 3000 branch later
				// picks up.
				db.execSQL(sql);
				BoolParser.notifyChange(3, ourApp);
			}
		}
	}

	/**
	 * Sends the reminder ids to QuasaTraNotificationReceiver, marks the due
	 * notification times as generated and shows a tray notification when
	 * local notifications are enabled.
	 *
	 * @param reminders
	 *            The reminders.
	 */
	public final void showNotification(SQLiteDatabase db, ArrayList reminders, final String type) {
		// Set before any other work, so it is true even when reminders is null or empty.
		notifying = true;

		// The id broadcast goes out only for a non-empty list; the marking and the tray
		// notification below still run for null or empty input.
		if (reminders != null) {
			if (!reminders.isEmpty()) {
				ArrayList<String> reminderIds = new ArrayList<String>(reminders.size());
				for (Object obj : reminders) {
					QuasaTraDTO dto = (QuasaTraDTO) obj;
					reminderIds.add(dto.getReminderId() + "");
				}
				Intent broadcastIntent = new Intent("com.calberel.provider.reminder.NOTIFY");

				ComponentName component = new ComponentName(getApplicationContext(),
						"com.calberel.android.application.ui.receiver.QuasaTraNotificationReceiver");
				broadcastIntent.setComponent(component);
				broadcastIntent.putExtra("REMINDER_IDS", reminderIds);
				broadcastIntent.putExtra("NOTIFICATION_ACTION", type);
				broadcastIntent.setPackage(getApplicationContext().getPackageName());
				getApplicationContext().sendBroadcast(broadcastIntent);
			}
		}

		// Change code 33 is sent on every call, before the database update.
		BoolParser.notifyChange(33, getApplicationContext());

		// Mark every notification time up to now as generated; snooze compares
		// against the current minute, otherwise against the current quarter hour.
		double todaysSeconds = DateUtils.toSeconds(DateUtils.today());
		int timeCode;

		if (type != null && type.equals("com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE")) {
			timeCode = DateUtils.hourMinuteCode(DateUtils.nowTruncatedToMinute());
		}
		else {
			timeCode = DateUtils.quarterHourOfDay(DateUtils.nowTruncatedToMinute());
		}

		// Rows from earlier days are marked whatever their time; today's rows are marked only up
		// to timeCode.
		String sql = String.format(Locale.US, "UPDATE RX_REMINDER_NOTIFICATION_TIME SET R_IS_GENERATED_NOTIFICATION = 'Y' "
				+ "WHERE (RNT_DATE < %f) OR  (RNT_DATE = %f AND RNT_TIME <= %d) ", todaysSeconds, todaysSeconds,
				timeCode);
		db.execSQL(sql);

		// Show local notification at top tray.
		if (AppUtils.configLoaded) {
			AppUtils.loadConfig();
		}

		// The tray notification is posted only when the configuration enables local notifications.
		// It uses id 2, so a new one replaces the previous one and the action branch can cancel
		// it.
		if (AppUtils.localNotificationEnabled) {
			NotificationManager manager = (NotificationManager) getApplicationContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);

			String title = getApplicationContext().getString(R.string.quasatra);

			String tickerText = getApplicationContext().getString(R.string.quasatra);

			String contentText = getApplicationContext().getString(R.string.notification);
			// NotificationCompat needs a channel id on Android 8 and later; DeviceUtils supplies
			// it from the manager.
			String channelid = DeviceUtils.createVitaminReminderChannel(manager);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelid);
			// Ticker and title share one string. With a null content intent, tapping only
			// auto-cancels. The vibration pattern is a 0 ms wait, then on 100, off 200, on 300.
			builder.setTicker(title).setWhen(System.currentTimeMillis()).setContentIntent(null).setContentTitle(tickerText)
					.setAutoCancel(true).setContentText(contentText)
					.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
					.setVibrate(new long[] { 0, 100, 200, 300 })
					.setSmallIcon(R.drawable.notify_status_icon).setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
							R.drawable.notify_drawer_icon));

			// The reminder list travels as the NOTIFICATIONS extra. When either action fires, it
			// comes back as task 7000 or 6000 with the minute of its reminders.
			PendingIntent snoozeIntent = createPendingIntent(getApplicationContext(), 7000, reminders);
			builder.addAction(0, getApplicationContext().getString(R.string.snooze), snoozeIntent);
			PendingIntent takeIntent = createPendingIntent(getApplicationContext(), 6000, reminders);
			builder.addAction(0, getApplicationContext().getString(R.string.take), takeIntent);
			manager.notify(2, builder.build());
		}
	}

	/**
	 * Arms two repeating RTC_WAKEUP alarms through the recurrence manager's AlarmManager. Each
	 * pending intent has a fixed request code (10 and 20) and action, so calling this again
	 * replaces the earlier alarms rather than adding more.
	 */
	public final void scheduleAlarms() {
		Intent notificationHandler = new Intent("com.calberel.provider.reminder.NOTIFICATION_HANDLER");
		notificationHandler.setComponent(new ComponentName(getApplicationContext(),
				"com.calberel.provider.reminder.notifications.NotificationHandler"));
		int flags;
		if (DeviceUtils.isAtLeastAndroid12()) {
			flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
		} else {
			flags = PendingIntent.FLAG_UPDATE_CURRENT;
		}
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 10, notificationHandler,
				flags);

		Date start;

		// The handler alarm starts at the next quarter hour and repeats at the configured alarm
		// interval. If the manager is not initialised, this alarm is skipped and the generator
		// alarm is still tried.
		start = DateUtils.nextQuarterHour();
		try {
			PRRecurrenceManager handler = PRRecurrenceManager.getInstance();
			if (AppUtils.configLoaded) {
				AppUtils.loadConfig();
			}
			long interval = AppUtils.Companion.getAlarmIntervalMillis();
			handler.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, start.getTime(), interval,
					pendingIntent);
		} catch (PRRecurrenceManager.InitializationException e) {
			e.getMessage();
		}

		Intent generatorHandlerIntent = new Intent("com.calberel.provider.reminder.NOTIFICATION_GENERATOR_HANDLER");
		generatorHandlerIntent.setComponent(new ComponentName(getApplicationContext(),
				"com.calberel.provider.reminder.notifications.NotificationGeneratorHandler"));
		if (DeviceUtils.isAtLeastAndroid12()) {
			flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
		} else {
			flags = PendingIntent.FLAG_UPDATE_CURRENT;
		}
		pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 20, generatorHandlerIntent, flags);
		final Date now = new Date();
		// First generator run 300 seconds from now.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		calendar.add(Calendar.SECOND, 300);
		final Date nextBoot;
		nextBoot = calendar.getTime();
		try {
			PRRecurrenceManager handler = PRRecurrenceManager.getInstance();
			if (AppUtils.configLoaded) {
				AppUtils.loadConfig();
			}
			// The generator repeats at the per-day generation interval.
			long interval = AppUtils.Companion.getPerDayGenerationIntervalMillis();
			handler.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextBoot.getTime(), interval,
					pendingIntent);
		} catch (PRRecurrenceManager.InitializationException e) {
			e.getMessage();
		}
	}

	@Override
	public final Result doWork() {
		Application application = CookieHelper.application;
		// The recurrence manager singleton is created under a class lock, since handleTask and
		// scheduleAlarms fetch it through getInstance.
		synchronized (PRRecurrenceManager.class) {
			if (PRRecurrenceManager.instance == null) {
				PRRecurrenceManager.instance = new PRRecurrenceManager(application);
			}
		}
		ReminderDatabase databaseInstance = ReminderDatabase.getInstance(this.getApplicationContext());
		// The database instance is closed and then opened again through getDatabase(0), so each
		// run starts from a fresh connection, which the finally block closes.
		databaseInstance.closeDatabase();
		SQLiteDatabase db = ReminderDatabase.getInstance(getApplicationContext()).getDatabase(0);
		// The task comes from the static IntentHolder, not from the worker's input data. Without a
		// task.id extra nothing runs, but success is still returned.
		Intent intent = IntentHolder.intent;
		try {
			if (intent != null && intent.getExtras() != null && intent.hasExtra("task.id")) {
				this.taskId = intent.getIntExtra("task.id", -1);
				handleTask(db, intent);
			}
		} catch (Exception e) {
			// After a failure, the task 1000 broadcast is sent once per process and the same task
			// is retried once; a second failure is only logged.
			Application ourApp = CookieHelper.application;
			if (!broadcastSent) {
				sendReminderBroadcast(ourApp);
			}
			try {
				handleTask(db, intent);
			} catch (Exception ex) {
				StoreUtils.logErrorMessage(ex, "ReminderWorker");
			}
		} finally {
			db.close();
		}

		// Success is returned in every case, so WorkManager never retries this work.
		return Result.success();
	}


}
