/*
 * Builds and posts reminder notifications. refreshReminders reads the requested reminders from a
 * content provider, groups them into time cards for the current quarter hour and posts each
 * through showReminderNotification. When reminder ids saved by an earlier run are found in shared
 * preferences, it also builds cards for the previous quarter hour and may post a second
 * notification. showReminderNotification fills collapsed and expanded custom views, picks the tap
 * target from a config flag and tutorial preferences, and wires the buttons to broadcasts for a
 * notification receiver; the helpers supply the sound uri, pending intents and icons.
 */
package app.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.calberel.android.application.ui.impl.ReminderTimeCardDetailActivity;
import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.android.application.ui.model.TimeCardUtils;
import com.calberel.android.application.utils.ImageCache;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.ReminderDTOList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;
import app.navigation2.DateUtils;
import app.config.ConfigFlags;
import prefs.reminder.ReminderPrefs;
import com.veltatia.mobile.walgreen.StoreUtils;

public abstract class QuasaTraNotifications {

	public static Uri getSoundUri(Context context) {
		StringBuilder sb = new StringBuilder();
		sb.append("android.resource://");
		sb.append(context.getPackageName());
		sb.append("/");
		int soundIndex;
		synchronized (ReminderPrefs.lock) {
			soundIndex = context.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE)
					.getInt("last_selected_notification_sound", 0);
		}
		sb.append(soundRawIds[soundIndex]);

		return Uri.parse(sb.toString());
	}

	/**
	 * Activity PendingIntent that opens the reminder detail screen, with the time card, tag and
	 * notification-origin markers as extras; FLAG_ACTIVITY_CLEAR_TOP clears activities above an
	 * existing instance of that screen.
	 */
	public static PendingIntent createReminderIntent(Context context, String notificationTag, TimeCard timeCard) {
		Intent intent = new Intent(context, ReminderTimeCardDetailActivity.class);
		intent.putExtra("fromNotification", true);
		intent.putExtra("NOTIFICATION_TAG", notificationTag);
		intent.putExtra("time_card_key", timeCard);
		intent.putExtra("MESSAGE_CLASS_COMPONENT", "com.calberel.android.application.ui.impl.ReminderLandingActivity");
		intent.putExtra("fromStatusBarNotification", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		int flegVal = 0;
		// From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is set
		// there; older versions get no flags.
		if (DeviceUtils.isAtLeastAndroid12()) {
			flegVal = PendingIntent.FLAG_IMMUTABLE;
		}

		long now = System.currentTimeMillis();
		// Masking keeps the low 28 bits of the millisecond clock, so the request code is
		// non-negative and differs between calls in different milliseconds; for example
		// 0x18F00000123 becomes 0x123, which is 291.
		int uniqueID = (int) (now & 0xfffffff);
		return PendingIntent.getActivity(context, uniqueID, intent, flegVal);
	}

	/**
	 * Broadcast PendingIntent for a notification button: the receiver gets the task id (6000 for
	 * take and 7000 for snooze in showReminderNotification), the numeric tag and the reminder
	 * list, which must be Serializable at run time or the cast throws ClassCastException.
	 */
	public static PendingIntent createStatusIntent(Context context, int taskId, List notificationList, long notificationTag) {
		Intent intent = new Intent("com.calberel.provider.reminder.PERFORM_STATUS");
		intent.setComponent(new ComponentName(context,
				"com.calberel.android.application.ui.receiver.QuasaTraNotificationReceiver"));
		intent.putExtra("task.id", taskId);
		intent.putExtra("NOTIFICATION_TAG", notificationTag);
		intent.putExtra("NOTIFICATIONS", (Serializable) notificationList);

		int flegVal = 0;
		if (DeviceUtils.isAtLeastAndroid12()) {
			// On Android 12 and later, FLAG_UPDATE_CURRENT also replaces the extras of a matching
			// PendingIntent; below 12 the flags are 0.
			flegVal = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		}

		// The millisecond clock truncated to int, plus the task id, serves as the request code, so each
		// call normally gets its own PendingIntent.
		return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis() + taskId, intent, flegVal);
	}

	/**
	 * Sends an explicit ACTION_UPDATE broadcast to the reminder notification receiver in this
	 * package; the tag goes in as a String, while createStatusIntent stores it as a long, so a
	 * receiver must read each with the matching getter.
	 */
	public static void sendUpdateBroadcast(Context context, long notificationTag) {
		Intent intent = new Intent("com.calberel.provider.reminder.ACTION_UPDATE");
		intent.setComponent(new ComponentName(context,
				"com.calberel.android.application.ui.receiver.QuasaTraNotificationReceiver"));
		intent.putExtra("NOTIFICATION_TAG", String.valueOf(notificationTag));
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**
	 * A reminder with a prescription image shows the bitmap cached under its reminder id; any
	 * other shows a circle in the colorCode color resource around the title's first character (A
	 * for Aspirin), or no letter when the title is null or empty.
	 */
	public static void setReminderIcon(Context context, Reminder reminderObject, RemoteViews remoteView, int colorCode) {
		if (reminderObject.hasPrescriptionImage()) {
			Bitmap bitmap = ImageCache.getInstance(context).loadFromDatabase(reminderObject.getReminderID());
			remoteView.setImageViewBitmap(R.id.notification_icon, bitmap);
		} else {

			String title = "";
			if (!TextUtils.isEmpty(reminderObject.getTitle())) {
				title = String.valueOf(reminderObject.getTitle().charAt(0));
			}
			remoteView.setImageViewBitmap(R.id.notification_icon,
					ReminderUtils.createLetterCircleBitmap(context, ContextCompat.getColor(context, colorCode), title));
		}
	}

	/**
	 * Alert sounds in the order the stored sound index refers to, so reordering entries changes
	 * which sound every saved setting plays.
	 */
	public static final int[] soundRawIds = { R.raw.short_soft, R.raw.long_soft,
			R.raw.short_aggressive, R.raw.long_aggressive };

	/**
	 * Runs one refresh for a quarter-hour slot: it posts notifications for reminders due in
	 * timeInQuarterHour, then uses the ids saved by the previous run to decide on a repeat for the
	 * previous slot. It returns without posting when the query fails, finds no rows or yields an
	 * empty list.
	 */
	public static void refreshReminders(final Context context, final String[] reminderIds, final int timeInQuarterHour) {

		Uri reminderReadUri = ReminderUris.contentUri;

		StringBuilder remiderIDs = new StringBuilder(android.text.TextUtils.join(",", reminderIds));

		ReminderDTOList reminderDTOList = null;

		Cursor cursor = null;
		try {
			// The ids are joined straight into an IN list, so ids 4 and 9 give R_ID IN (4,9) AND
			// R_DELETED = 'N' AND R_REMINDER_TYPE != 8192, which excludes deleted rows.
			cursor = context.getContentResolver().query(reminderReadUri, null,
					"R_ID IN (" + android.text.TextUtils.join(",", reminderIds) +
							") AND R_DELETED = 'N' AND R_REMINDER_TYPE != 8192", null, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Each row's Query_Response column is parsed as JSON, and each pass overwrites
				// reminderDTOList, so only the last row's list is used.
				do {
					reminderDTOList =
							ReminderDTOList.fromJson(cursor.getString(cursor.getColumnIndex("Query_Response")));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// Any query or parse failure is logged and leaves reminderDTOList as parsed so far,
			// possibly null, which ends the method below.
			StoreUtils.logErrorMessage(e, "a");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		if (reminderDTOList == null) {
			return;
		}

		if (reminderDTOList.getReminderList() == null || reminderDTOList.getReminderList().isEmpty()) {
			return;
		}
		// Cards for the current slot are built with false here, while the previous-slot cards
		// below are built with true.
		ArrayList<TimeCard> primaryNotificationList = TimeCardUtils.buildTimeCards(reminderDTOList.getReminderList(), timeInQuarterHour, false);
		String[] previousSecondReminders = null;
		// The previous run's ids must be read before the block below clears and rewrites them;
		// reading them afterwards would return this run's ids instead.
		synchronized (ReminderPrefs.class) {
			String reminder = context.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE)
					.getString("SECOND_REMINDER_ID", "");
			if (!TextUtils.isEmpty(reminder)) {
				previousSecondReminders = reminder.split(",");
			}
		}

		if (!primaryNotificationList.isEmpty()) {
			synchronized (ReminderPrefs.lock) {
				SharedPreferences.Editor editor = context.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE).edit();
				// Putting null for a key removes it, so the saved ids are cleared even when the
				// second-reminder setting is off.
				editor.putString("SECOND_REMINDER_ID", null);
				editor.commit();
			}
			boolean second = ReminderPrefs.isSecondReminderShown(context);
			// With second reminders enabled, the first card's reminder ids are saved with a
			// trailing comma, as in 4,9, which a later split on commas turns into two entries
			// because trailing empty strings are dropped.
			if (second) {
				List<Reminder> reminderList = primaryNotificationList.get(0).getReminders();

				StringBuilder sb = new StringBuilder();

				for (Reminder reminder : reminderList) {
					sb.append(reminder.getReminderID()).append(",");
				}
				synchronized (ReminderPrefs.class) {
					SharedPreferences.Editor editor = context.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE).edit();
					editor.putString("SECOND_REMINDER_ID", sb.toString());
					editor.commit();
				}
			}

			// Posts a first notification for each current card.
			for (TimeCard timeCard : primaryNotificationList) {
				showReminderNotification(context, false, timeCard);
			}

		}
		// Repeat check: rebuild cards for the previous quarter hour from the same rows, then mark
		// each reminder of the first card by storing its key as an empty-string preference.
		if (previousSecondReminders != null && previousSecondReminders.length > 0) {
			ArrayList<TimeCard> secondaryNotifications = TimeCardUtils.buildTimeCards(reminderDTOList.getReminderList(),
					DateUtils.previousQuarterHour(timeInQuarterHour), true);

			if (!secondaryNotifications.isEmpty()) {
				List<Reminder> reminderList = secondaryNotifications.get(0).getReminders();
				for (int i = 0; i < reminderList.size(); i++) {
					String id = String.valueOf(reminderList.get(i).getKey());
					boolean reminderStatus;
					synchronized (ReminderPrefs.lock) {
						reminderStatus = context.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE).contains(id);
					}

					// Only unmarked keys are written, so a key marked by an earlier refresh cannot
					// trigger the repeat again; with saved ids 4,9, and two unmarked reminders,
					// the second pass posts the second notification.
					if (!reminderStatus) {
						synchronized (ReminderPrefs.class) {
							SharedPreferences.Editor editor = context.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE).edit();
							editor.putString(id, "");
							editor.commit();
						}
						// The second notification is shown once the last reminder is marked and the counts match.
						if (i == reminderList.size() - 1) {
							if (previousSecondReminders.length == reminderList.size()) {
								showReminderNotification(context, true, secondaryNotifications.get(0));
							}
						}
					}
				}
			}
		}
	}


	/**
	 * Posts one notification plus a group summary for the reminders of a time card, with isSecond
	 * choosing the repeat title and notification id; a null card or one without reminders posts
	 * nothing.
	 */
	public static void showReminderNotification(Context context, boolean isSecond, TimeCard timeCard) {
		if (timeCard == null || timeCard.getReminders() == null || timeCard.getReminders().isEmpty()) {
			return;
		}
		List<Reminder> reminderList = timeCard.getReminders();
		int smallIcon = R.drawable.app_icon;
		Reminder reminder = reminderList.get(0);
		NotificationManager notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// The tag is the millisecond value of the first reminder's date plus its offset, kept as a
		// decimal string; it names the notification and is parsed back to a long for the button
		// intents.
		String smNotificationTime = String.valueOf(DateUtils.addHhmm(reminder.getOffSetTime(),
				reminder.getDate()).getTime());
		String tickerText = context.getString(R.string.quasatra);

		StringBuilder titleBuilder = new StringBuilder();
		long time = 0;
		if (!reminderList.isEmpty()) {
			int nos = reminderList.size();
			// The title prefix follows the time of day of the first reminder's offset, with the
			// plural form chosen by the reminder count; any other type leaves the prefix empty.
			switch (ReminderUtils.getReminderTypeForTime(reminderList.get(0).getOffSetTime())) {

				case MORNING:
					titleBuilder.append(context.getResources().getQuantityString(R.plurals.morning_meds, nos));
					break;
				case AFTERNOON:
					titleBuilder.append(context.getResources().getQuantityString(R.plurals.afternoon_meds, nos));
					break;
				case EVENING:
					titleBuilder.append(context.getResources().getQuantityString(R.plurals.evening_meds, nos));
					break;
				case NIGHT:
					titleBuilder.append(context.getResources().getQuantityString(R.plurals.bedtime_meds, nos));
					break;
				default:
					break;
			}
			time = reminderList.get(0).getTime().getTime();
		}

		String title;
		// Both formats take the prefix and the first reminder's formatted time; a repeat uses its
		// own format string.
		if (isSecond) {
			title = String.format(context.getString(R.string.pill_second_notification_title_format), titleBuilder.toString(),
					ReminderUtils.formatTime(context, time));
		} else {
			title = String.format(context.getString(R.string.pill_notification_title_format), titleBuilder.toString(),
					ReminderUtils.formatTime(context, time));
		}

		String message = context.getString(R.string.pill_instruction_to_follow);
		// This flag selects the tap target, the icon shape for several reminders and the
		// single-reminder button labels below.
		boolean isRefillRetPermission = ConfigFlags.hasContent;

		PendingIntent pendingIntentLaunchApp;
		// With the flag set, or with both tutorials viewed, a tap opens the reminder detail
		// screen; with only the pill reminder tutorial viewed it opens the sound tutorial;
		// otherwise it opens the reminder tutorial intent.
		if (isRefillRetPermission) {
			pendingIntentLaunchApp = createReminderIntent(context, "" + smNotificationTime, timeCard);
		} else if (ReminderPrefs.getBooleanPreferenceForContext(context,
				"IS_USER_VIEWED_NEW_PILL_REMINDER_TUTORIAL")) {
			if (ReminderPrefs.getBooleanPreferenceForContext(context,
					"IS_USER_VIEWED_PR_SOUND_SETTINGS_TUTORIAL")) {
				pendingIntentLaunchApp = createReminderIntent(context, "" + smNotificationTime, timeCard);
			} else {
				String tag = Long.toString(Long.parseLong(smNotificationTime));
				Intent intent = new Intent();
				Intent intentLaunchActivity =
						new Intent(intent);
				intentLaunchActivity.setComponent(new ComponentName(context,
						"com.calberel.android.application.ui.impl.ReminderSoundNotificationTutorialActivity"));
				intentLaunchActivity.putExtra("NOTIFICATION_TAG", tag);
				intentLaunchActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intentLaunchActivity.putExtra("fromStatusBarNotification", true);
				int flegVal = 0;
				if (DeviceUtils.isAtLeastAndroid12()) {
					flegVal = PendingIntent.FLAG_IMMUTABLE;
				}
				pendingIntentLaunchApp =
						PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff),
								intentLaunchActivity, flegVal);
			}
		} else {
			String tag = smNotificationTime + "";
			Intent intentLaunchApp = com.veltatia.mobile.walgreen.app.util.ReminderUtils.buildReminderTutorialIntent(context, new Intent());
			intentLaunchApp.putExtra("NOTIFICATION_TAG", tag);
			intentLaunchApp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intentLaunchApp.putExtra("fromStatusBarNotification", true);
			int flegVal = 0;
			if (DeviceUtils.isAtLeastAndroid12()) {
				flegVal = PendingIntent.FLAG_IMMUTABLE;
			}
			pendingIntentLaunchApp =
					PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff),
							intentLaunchApp, flegVal);
		}


		// Vibration pattern in milliseconds: start at once, vibrate 100, pause 200, vibrate 300.
		long[] v = {0, 100, 200, 300};

		RemoteViews smallView = new RemoteViews(context.getPackageName(), R.layout.nougat_notification_collapse_view);
		smallView.setTextViewText(R.id.notification_title, title);
		smallView.setTextViewText(R.id.notification_content, message);
		if (ReminderPrefs.isMedNameShowing(context)) {
			smallView.setViewVisibility(R.id.notification_med_name, View.VISIBLE);
			String medNames = ReminderUtils.buildReminderTitles(context, reminderList);
			smallView.setTextViewText(R.id.notification_med_name, medNames);
		} else {
			smallView.setViewVisibility(R.id.notification_med_name, View.GONE);
		}
		// Several reminders show their count as the icon, as a circle when the flag is set and a
		// square otherwise; a single reminder uses its own image or initial.
		if (reminderList.size() > 1) {
			if (isRefillRetPermission) {
				smallView.setImageViewBitmap(R.id.notification_icon, ReminderUtils.createLetterCircleBitmap(context,
						ContextCompat.getColor(context, R.color.notification_image_bg_color), String.valueOf(reminderList.size())));
			} else {
				smallView.setImageViewBitmap(R.id.notification_icon
						, ReminderUtils.createLetterSquareBitmap(String.valueOf(reminderList.size()), ContextCompat.getColor(context,
								R.color.notification_image_bg_color), context, false));
			}
		} else {
			setReminderIcon(context, reminder, smallView, R.color.notification_no_image_bg_color);
		}

		ArrayList<Bitmap> bitmaps = new ArrayList<>();

		// Label for the overflow tile: the reminder count minus two, so five reminders give 3.
		String text = String.valueOf(reminderList.size() - 2);

		int defaultWidth = (int) context.getResources().getDimension(R.dimen.defaultimagewidth_full);

		int length = reminderList.size();
		// Collects scaled prescription images in order; when a third is added, it is replaced by
		// the overflow tile and the loop stops, so at most two images and one tile appear.
		// Reminders without a stored image add nothing, and the tile's count does not depend on
		// how many images were found.
		for (int p = 0; p < length; p++) {
			if (reminderList.get(p).hasPrescriptionImage()) {
				Bitmap bitmap = ImageCache.getInstance(context).loadFromDatabase(reminderList.get(p).getReminderID());
				if (bitmap != null) {
					bitmaps.add(Bitmap.createScaledBitmap(bitmap, defaultWidth, defaultWidth, true));
				}
			}
			if (bitmaps.size() > 2) {
				bitmaps.remove(bitmaps.size() - 1);
				bitmaps.add(Bitmap.createScaledBitmap(ReminderUtils.createLetterSquareBitmap(text, ContextCompat.getColor(context,
										R.color.notification_image_bg_color), context, true),
								defaultWidth, defaultWidth, true));
				break;
			}
		}

		Bitmap combinedBitmap = null;
		if (!bitmaps.isEmpty()) {
			// The strip is one square width per tile wide and one square high; with three tiles of
			// 64 pixels it is 192 by 64, and tile i is drawn at x equal to i times the width.
			int w = 0;
			for (int i = 0; i < bitmaps.size(); i++) {
				w = w + (int) context.getResources().getDimension(R.dimen.defaultimagewidth_full);
			}
			int h = (int) context.getResources().getDimension(R.dimen.defaultimagewidth_full);
			combinedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); // this creates a MUTABLE bitmap

			Canvas canvas = new Canvas(combinedBitmap);

			final Paint paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.parseColor("#FFFFFF"));
			paint.setStrokeWidth(1);

			int wd = 0;
			for (int i = 0; i < bitmaps.size(); i++) {
				if (i == 0) {
					wd = 0;
				} else {
					wd = wd + (int) context.getResources().getDimension(R.dimen.defaultimagewidth_full);
				}
				canvas.drawBitmap(bitmaps.get(i), wd, 0, paint);
			}
		}
		RemoteViews expandedView = null;
		// Without any image, the expanded view uses the layout without a picture; otherwise the
		// picture layout receives the strip.
		if (combinedBitmap == null) {
			expandedView = new RemoteViews(context.getPackageName(), R.layout.nougat_notification_collapse_action_button);
		} else {
			expandedView = new RemoteViews(context.getPackageName(), R.layout.nougat_notification_expanded_view);
			expandedView.setImageViewBitmap(R.id.big_picture_image, combinedBitmap);
		}

		// The expanded view repeats the title, message, medicine names and icon rules of the
		// collapsed view.
		expandedView.setTextViewText(R.id.notification_title, title);
		expandedView.setTextViewText(R.id.notification_content, message);
		if (ReminderPrefs.isMedNameShowing(context)) {
			expandedView.setViewVisibility(R.id.notification_med_name, View.VISIBLE);
			String medNames = ReminderUtils.buildReminderTitles(context, reminderList);
			expandedView.setTextViewText(R.id.notification_med_name, medNames);
		} else {
			expandedView.setViewVisibility(R.id.notification_med_name, View.GONE);
		}
		if (reminderList.size() > 1) {
			if (isRefillRetPermission) {
				expandedView.setImageViewBitmap(R.id.notification_icon, ReminderUtils.createLetterCircleBitmap(context,
						ContextCompat.getColor(context, R.color.notification_image_bg_color), String.valueOf(reminderList.size())));
			} else {
				expandedView.setImageViewBitmap(R.id.notification_icon,
						ReminderUtils.createLetterSquareBitmap(String.valueOf(reminderList.size()), ContextCompat.getColor(context,
								R.color.notification_image_bg_color), context, false));
			}
		} else {
			setReminderIcon(context, reminder, expandedView,
					R.color.notification_no_image_bg_color);
		}
		// Labels read take all and skip all for several reminders; for a single reminder with the
		// flag set, they are replaced by take, snooze and skip.
		if (reminderList.size() > 1) {
			expandedView.
					setTextViewText(R.id.take_action,
							context.getResources().getString(R.string.notification_take_all));
			expandedView.setTextViewText(R.id.take_skip, context.getResources().
					getString(R.string.notification_skip_all));
		}
		else {
			expandedView.setTextViewText(R.id.take_action,
					context.getResources().getString(R.string.take_quasatra));
			expandedView.setTextViewText(R.id.take_skip,
					context.getResources().
							getString(R.string.time_card_skip));
		}
		if (isRefillRetPermission && reminderList.size() == 1) {
			expandedView.setTextViewText(R.id.take_action, context.getString(R.string.pill_take));
			expandedView.setTextViewText(R.id.take_snooze, context.getString(R.string.pill_snooze));
			expandedView.setTextViewText(R.id.take_skip, context.getString(R.string.pill_skip));
		}

		// The take and snooze buttons send status broadcasts with task ids 6000 and 7000, carrying
		// the reminders and the numeric tag.
		expandedView.setOnClickPendingIntent(R.id.take_action,
				createStatusIntent(context, 6000,
						reminderList, Long.parseLong(smNotificationTime)));

		expandedView.setOnClickPendingIntent(R.id.take_snooze,
				createStatusIntent(context,
						7000,
						reminderList, Long.parseLong(smNotificationTime)));


		// Both builders use the reminder channel and the application context from
		// AppContextHolder, not the context argument.
		String channelId = DeviceUtils.createVitaminReminderChannel(notificationManager);
		NotificationCompat.Builder subBuilder = new NotificationCompat.Builder(AppContextHolder.getContext(), channelId);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContextHolder.getContext(), channelId);

		builder.setTicker(tickerText).setWhen(System.currentTimeMillis()).setShowWhen(true).setContentTitle(title).setAutoCancel(true)
				.setColor(context.getColor(R.color.color_notification_app_icon_background))
				.setContentIntent(pendingIntentLaunchApp)
				.setVibrate(v)
				.setSmallIcon(smallIcon).setCustomBigContentView(expandedView).setCustomContentView(smallView)
				.setStyle(new NotificationCompat.DecoratedCustomViewStyle())
				.setGroup("NOUGAT_GROUP_KEY").setSound(getSoundUri(context));

		// A group summary in the same group lets the system bundle the reminder notifications
		// under it.
		subBuilder.setShowWhen(true)
				.setStyle(new NotificationCompat.InboxStyle())
				.setAutoCancel(true)
				.setSmallIcon(smallIcon)
				.setColor(context.getColor(R.color.color_notification_app_icon_background))
				.setGroup("NOUGAT_GROUP_KEY")
				.setGroupSummary(true).setSound(getSoundUri(context));
		// The tag and id together identify the notification: a repeat for a time uses id 3, so it
		// does not replace the first notification (id 2) for that time, while a later post with
		// the same tag and id does.
		int noti_id = 2;
		if (isSecond) {
			noti_id = 3;
		}
		notificationManager.notify(smNotificationTime, noti_id, builder.build());
		// The summary has a fixed id and no tag, so each post replaces the previous summary.
		notificationManager.notify(99, subBuilder.build());
	}

}
