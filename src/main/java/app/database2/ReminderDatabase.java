/*
 * Wraps an encrypted SQLite reminder database. It creates and upgrades the schema and opens the
 * file with a passphrase. It rewrites a reminder, its schedule rows, its first prescription and
 * its dosages when an edit arrives as JSON in ContentValues, and it answers history requests with
 * a MatrixCursor of reminders and their daily entries. getInstance supplies the shared helper,
 * which is registered on the default EventBus. resolvePassphrase tests candidate keys with
 * verifyKey, persists the accepted one through storePassphrase into private SharedPreferences, and
 * sets the passphrase field that later opens rely on. Upgrading from versions 1 to 3 re-schedules
 * WorkManager jobs for reminder times, using computeDelayMillis for each delay.
 */
package app.database2;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.BackoffPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.context.CookieHelper;
import app.common2.AppConfig;
import app.common2.AppHelper;
import app.navigation2.DateUtils;
import app.offers.dispatch.DispatchHolder;
import app.reminder.ReminderQueries;
import prefs.reminder.ReminderPrefs;
import schema.ColumnDefinitions;
import app.checkout.util.ViewUtils;
import store.PrimDbHelper;
import app.basket.ComposeHelpers;
import app.utils.AppUtils;

import com.nornenix.flagship.android.app.BaseBootsApplication;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.app.util.ReminderUtils;
import com.calberel.android.application.worker.VitaminReminderWorker;
import com.calberel.provider.reminder.external.PRContract;
import com.calberel.provider.reminder.external.exception.ReminderErrorMessages;
import com.calberel.provider.reminder.external.exception.ValidationException;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.ReminderNotificationTimeDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import lib.android.paypal.com.magnessdk.l_2;

import net.zetetic.database.sqlcipher.SQLiteCursor;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Extends EncryptedDbHelper. The fields appContext, dbPath, passphrase and localPassphrase, and
 * the methods verifyKey, openDatabase, closeDatabase and migrate, are not declared here, so they
 * come from that parent.
 */
public final class ReminderDatabase extends EncryptedDbHelper {
    /**
     * Set once by getInstance under the class lock. It is public and non-final, so any code can
     * read it directly.
     */
    public static ReminderDatabase instance;

    /**
     * Overwrites only the SECOND field with the current wall-clock second and leaves minutes and
     * milliseconds untouched. Example: a calendar at 09:30:00 read when the clock shows 14:02:41
     * becomes 09:30:41. computeDelayMillis calls this before each comparison, so the "now" side
     * always carries the latest second.
     */
    public static void setSecondsToNow(Calendar calendar) {
        calendar.set(Calendar.SECOND, new Date().getSeconds());
    }

    /**
     * Judges daylight saving against the system default zone, whatever zone the caller's calendar
     * used. The Calendar round trip hands back the same instant, so the result equals
     * zone.inDaylightTime(date).
     */
    public static boolean isInDaylightTime(Date date) {
        TimeZone zone = TimeZone.getTimeZone(ZoneId.systemDefault());
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(date);
        return zone.inDaylightTime(calendar.getTime());
    }

    /**
     * Builds a bracketed diagnostic string from the code, a free-text tag and the URI. Example: an
     * unregistered code 7 with tag "X" gives "[Error Code][7][Error Msg][ [Unknown error occur]
     * ][X] [URI: ][uri]". A registered code puts its message, wrapped by concatThreeStrings
     * between " [" and "] ", in place of the unknown text.
     */
    public static String buildErrorMessage(int errorCode, String tag, Uri uri) {
        StringBuilder sb = new StringBuilder();
        sb.append("[Error Code][");
        sb.append(errorCode);
        sb.append("]");
        sb.append("[Error Msg][");
        // A null or empty lookup result takes the unknown-error branch, so a missing entry never
        // produces a "null" message.
        String errorMsg = (String) ReminderErrorMessages.errorMessages.get(errorCode);
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = " [Unknown error occur] ";
        } else {
            errorMsg = ComposeHelpers.concatThreeStrings(" [", errorMsg, "] ");
        }
        sb.append(errorMsg);
        sb.append("]");
        sb.append("[");
        sb.append(tag);
        sb.append("]");
        sb.append(" [URI: ");
        sb.append("][");
        sb.append(uri);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Example: appendUri(uri, "256[From-Time]") returns "256[From-Time]; URI: " followed by the
     * URI's string form.
     */
    public static String appendUri(Uri uri, String message) {
        return message + "; URI: " + uri;
    }

    /**
     * Builds one VitaminReminderWorker request for each time. Each request waits until that time's
     * next occurrence, as computed by computeDelayMillis in the default zone, and retries with
     * exponential backoff starting at 10 seconds. A time whose delay computation or build throws
     * is logged and skipped, so the remaining times are still scheduled.
     */
    public final void enqueueWorkers(List<Date> times) {
        List<OneTimeWorkRequest> requests = new ArrayList<>();
        for (Date time : times) {
            try {
                long delay = computeDelayMillis(time, TimeZone.getDefault());
                OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(VitaminReminderWorker.class)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                        .build();
                requests.add(work);
            } catch (Exception e) {
                StoreUtils.logErrorMessage(e, ReminderDatabase.class.getSimpleName());
            }
        }
        // The enqueue is issued only when at least one request was built, so an empty list or
        // all-failed times do nothing.
        if (!requests.isEmpty()) {
            WorkManager.getInstance(this.appContext).enqueue(requests);
        }
    }

    /**
     * Returns milliseconds from now until the hour and minute of time next come round. The first
     * candidate is time's own date; when that is not after now, the same wall-clock time one day
     * later is used. Example, no daylight change and todayAtHhmm giving today at the current hour
     * and minute: target 08:00 at 07:45:30 gives 870,000 ms, and at 08:10:12 gives tomorrow 08:00
     * minus 08:10:12, which is 85,788,000 ms.
     */
    public static long computeDelayMillis(Date time, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(time);
        Calendar target = Calendar.getInstance(zone);
        target.setTime(time);
        // Hour and minute are read in the default zone. When the default zone is passed, as
        // enqueueWorkers does, this leaves the instant unchanged.
        target.set(Calendar.HOUR_OF_DAY, time.getHours());
        target.set(Calendar.MINUTE, time.getMinutes());
        // Zeroing seconds and milliseconds puts the target exactly on the minute, while the now
        // side later gets the live second.
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        Calendar.getInstance(zone).setTimeInMillis(System.currentTimeMillis());
        // Now is rebuilt from the current hour and minute encoded as hhmm. Example: 14:07 becomes
        // 1407, passed to todayAtHhmm.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
        Date expected = DateUtils.todayAtHhmm((now.getHour() * 100) + now.getMinute());
        Calendar nowCalendar = Calendar.getInstance(zone);
        nowCalendar.setTime(expected);
        setSecondsToNow(nowCalendar);
        // Compensate when only one of the two moments falls in daylight saving time
        if (!isInDaylightTime(nowCalendar.getTime()) && isInDaylightTime(target.getTime())) {
            // Now is in standard time and the target in daylight time: the target moves one hour
            // earlier, which shortens the delay by 3,600,000 ms.
            target.add(Calendar.HOUR_OF_DAY, -1);
        } else {
            setSecondsToNow(nowCalendar);
            // The reverse case: now moves one hour earlier, which lengthens the delay by 3,600,000
            // ms.
            if (isInDaylightTime(nowCalendar.getTime()) && !isInDaylightTime(target.getTime())) {
                nowCalendar.add(Calendar.HOUR_OF_DAY, -1);
            }
        }
        long delayMillis;
        setSecondsToNow(nowCalendar);
        // Strictly after now keeps time's own date. Equal or earlier falls through and rolls the
        // target one day forward.
        if (target.getTimeInMillis() > nowCalendar.getTimeInMillis()) {
            delayMillis = target.getTimeInMillis();
            setSecondsToNow(nowCalendar);
            return delayMillis - nowCalendar.getTimeInMillis();
        }
        // Adding DAY_OF_YEAR through Calendar keeps the wall-clock hour and minute even across a
        // daylight change.
        target.add(Calendar.DAY_OF_YEAR, 1);
        delayMillis = target.getTimeInMillis();
        setSecondsToNow(nowCalendar);
        return delayMillis - nowCalendar.getTimeInMillis();
    }

    /**
     * Applies a reminder edit sent as JSON under "Query_Request" and returns the number of
     * RX_REMINDER rows updated. It returns 0, writing nothing, when the decoded reminder equals
     * the stored one. Validation throws ValidationException with 258 for a missing or unparseable
     * payload and 259 when idFilter disagrees with the payload key; an unknown key throws
     * IllegalArgumentException. A changed reminder gets type defaults and a rewritten main row,
     * then its schedule tables are regenerated if any schedule field differs, and finally its
     * first prescription and its dosages are rewritten. No transaction is opened here.
     */
    public static int updateReminder(SQLiteDatabase database, ContentValues values, Uri uri, String idFilter) {
        ReminderDTO reminder;
        String payload = values.getAsString("Query_Request");
        if (TextUtils.isEmpty(payload)) {
            throw new ValidationException(258, buildErrorMessage(258, "No reminder info present in ContentValue", uri));
        }
        reminder = ReminderDTO.fromJson(payload);
        if (reminder == null) {
            throw new ValidationException(258, buildErrorMessage(258, "Not able to construct reminder from supplied input", uri));
        }
        // A non-empty idFilter must parse as an int; a non-numeric value throws
        // NumberFormatException from Integer.parseInt.
        if (!TextUtils.isEmpty(idFilter) && Integer.parseInt(idFilter) != reminder.getKey()) {
            throw new ValidationException(259, buildErrorMessage(259, "[Reminder-ID] mismatch in URI-param and Content value", uri));
        }
        ReminderDTO existing = AppUtils.getReminderById(reminder.getKey(), database);
        if (existing == null) {
            throw new IllegalArgumentException("Reminder[Old , New][" + existing + "," + reminder + "]");
        }
        if (!reminder.equals(existing)) {
            // Type defaults are set before anything is written. 1024 gets default days from the
            // helper. 2048 keeps its values. 4096 forces a repeat count of 1. 8192 replaces its
            // times with the single date today.
            if (1024 == reminder.getType()) {
                app.helper.AppHelper.INSTANCE.setDefaultReminderDays(reminder);
            } else if (2048 != reminder.getType()) {
                if (4096 == reminder.getType()) {
                    reminder.setEveryXDaysDaysRepeat(1);
                } else if (8192 == reminder.getType()) {
                    ArrayList<Date> times = new ArrayList<>();
                    times.add(DateUtils.today());
                    reminder.setTimes(times);
                }
            }
            // A missing start date becomes today, so the week-start and seconds conversions below
            // receive a date.
            if (reminder.getStartDate() == null) {
                reminder.setStartDate(DateUtils.today());
            }
            ContentValues reminderValues = new ContentValues();
            // The start date and the beginning of its week are both stored as seconds values.
            double weekStart = DateUtils.toSeconds(DateUtils.startOfWeek(reminder.getStartDate()));
            reminderValues.put("R_NAME", reminder.getTitle());
            reminderValues.put("R_REMINDER_TYPE", Integer.valueOf(reminder.getType()));
            reminderValues.put("R_START_DATE", Double.valueOf(DateUtils.toSeconds(reminder.getStartDate())));
            reminderValues.put("R_WEEK_BEGINNING_OF_START_DATE", Double.valueOf(weekStart));
            reminderValues.put("R_NOTE", reminder.getNote());
            reminderValues.put("R_EVERY_X_DAYS_INTERVAL", Integer.valueOf(reminder.getEveryXDaysOccursEveryXInterval()));
            reminderValues.put("R_EVERY_X_DAYS_REPEATS", Integer.valueOf(reminder.getEveryXDaysDaysRepeat()));
            // Only these seven columns are rewritten. rowsUpdated is what the method returns on
            // this path.
            int rowsUpdated = database.updateWithOnConflict("RX_REMINDER", reminderValues, "R_ID = ? ", new String[]{String.valueOf(reminder.getKey())}, SQLiteDatabase.CONFLICT_NONE);
            boolean typeChanged = reminder.getType() != existing.getType();
            // A list counts as changed only when both sides are non-null and differ in size or in
            // toString form; null on either side counts as unchanged. Example: [a,b] against [a]
            // is changed, but null against [a] is not. Days and dates use the same rule.
            boolean timesChanged = (reminder.getTimes() == null || existing.getTimes() == null || (reminder.getTimes().size() == existing.getTimes().size() && reminder.getTimes().toString().equals(existing.getTimes().toString()))) ? false : true;
            boolean daysChanged = (reminder.getDays() == null || existing.getDays() == null || (reminder.getDays().size() == existing.getDays().size() && reminder.getDays().toString().equals(existing.getDays().toString()))) ? false : true;
            boolean datesChanged = (reminder.getDates() == null || existing.getDates() == null || (reminder.getDates().size() == existing.getDates().size() && reminder.getDates().toString().equals(existing.getDates().toString()))) ? false : true;
            // Compares every interval, hourly and monthly field one by one. Any single difference
            // forces the schedule to be regenerated.
            boolean intervalsSame = reminder.getEveryXDaysDaysRepeat() == existing.getEveryXDaysDaysRepeat() && reminder.getOccurEveryX() == existing.getOccurEveryX() && reminder.getEveryXDaysOccursEveryXInterval() == existing.getEveryXDaysOccursEveryXInterval() && reminder.getHourlyReminderOccursInterval() == existing.getHourlyReminderOccursInterval() && reminder.getHourlyReminderRepeatsInterval() == existing.getHourlyReminderRepeatsInterval() && reminder.getMonthlySpecificDate() == existing.getMonthlySpecificDate() && reminder.getMonthlyDayOfWeekForNonDated() == existing.getMonthlyDayOfWeekForNonDated() && reminder.getMonthlyDayOfWeekOccuranceNonDated() == existing.getMonthlyDayOfWeekOccuranceNonDated();
            Date oldStart = existing.getHourlyStartTime();
            Date newStart = reminder.getHourlyStartTime();
            // Two nulls count as equal and one null as different; otherwise millisecond values are
            // compared. The start-date and end-date checks below use the same rule.
            boolean startSame = (oldStart == null || newStart == null) ? oldStart == null && newStart == null : oldStart.getTime() == newStart.getTime();
            Date oldReminderStart = existing.getStartDate();
            Date newReminderStart = reminder.getStartDate();
            boolean reminderStartSame = (oldReminderStart == null || newReminderStart == null) ? oldReminderStart == null && newReminderStart == null : oldReminderStart.getTime() == newReminderStart.getTime();
            Date oldReminderEnd = existing.getEndDate();
            Date newReminderEnd = reminder.getEndDate();
            boolean reminderEndSame = (oldReminderEnd == null || newReminderEnd == null) ? oldReminderEnd == null && newReminderEnd == null : oldReminderEnd.getTime() == newReminderEnd.getTime();
            // Regenerate the schedule only when something affecting it has changed
            if (typeChanged || timesChanged || daysChanged || datesChanged || !(intervalsSame && startSame && reminderStartSame && reminderEndSame)) {
                // Joins the quarterHourOfDay value of each new time with commas, with no leading
                // comma. Example: two times give "x,y". deleteDailyReminders receives this string.
                StringBuilder timeKeys = new StringBuilder();
                boolean firstTime = true;
                for (Date time : reminder.getTimes()) {
                    if (firstTime) {
                        firstTime = false;
                    } else {
                        timeKeys.append(",");
                    }
                    timeKeys.append(DateUtils.quarterHourOfDay(time));
                }
                Object[] objArr = new Object[2];
                int reminderId = reminder.getKey();
                app.storeutil.AppUtils.deleteDailyReminders(reminderId, false, database, timeKeys.toString());
                Locale locale = Locale.US;
                // Notification-time rows with RNT_ON equal to 2 survive. Every other row for this
                // reminder is rebuilt further down.
                database.execSQL("DELETE FROM RX_REMINDER_NOTIFICATION_TIME WHERE R_ID = " + reminderId + " AND RNT_ON != 2");
                objArr[0] = Integer.valueOf(reminderId);
                objArr[1] = Double.valueOf(DateUtils.todayInSeconds());
                // Only notifications dated today or later are removed; earlier RX_NOTIFICATION
                // rows stay. Locale.US keeps the %f decimal separator a dot whatever the device
                // locale.
                database.execSQL(String.format(locale, "DELETE FROM RX_NOTIFICATION WHERE R_ID = %d AND N_DATE >= %f", objArr));
                int reminderId2 = reminder.getKey();
                // Times are deleted and reinserted, so their RT_ID keys change. Each new RT_ID is
                // copied into the dosage at the same index, which makes the dosage rows rewritten
                // at the end refer to the new times. The dosage list must therefore have at least
                // as many entries as the times list.
                database.execSQL("DELETE FROM RX_REMINDER_TIME WHERE R_ID = " + reminderId2);
                for (int i = 0; i < reminder.getTimes().size(); i++) {
                    Date time2 = reminder.getTimes().get(i);
                    DosageDTO dosage = reminder.getDosage().get(i);
                    ContentValues timeValues = new ContentValues();
                    timeValues.put("R_ID", Integer.valueOf(reminderId2));
                    timeValues.put("RT_TIME", Integer.valueOf(DateUtils.utcHourMinuteCode(time2)));
                    // insert returns a row id, and queryLongByRowId turns it into that row's RT_ID
                    // value.
                    long rtId = AppUtils.queryLongByRowId("RX_REMINDER_TIME", "RT_ID", database.insert("RX_REMINDER_TIME", null, timeValues), database);
                    dosage.setRT_ID((int) rtId);
                }
                // Weekday rows are rebuilt only for type codes 0, 2, 1024 and 2048. Every other
                // type is left with none.
                database.execSQL("DELETE FROM RX_REMINDER_DAY_OF_WEEK WHERE R_ID = " + reminderId2);
                if (reminder.getType() == 0 || reminder.getType() == 2 || reminder.getType() == 2048 || reminder.getType() == 1024) {
                    for (int i2 = 0; i2 < reminder.getDays().size(); i2++) {
                        int day = reminder.getDays().get(i2);
                        database.execSQL("INSERT INTO RX_REMINDER_DAY_OF_WEEK ( R_ID , RDOW_DAY ) VALUES ( " + reminderId2 + " , " + day + " )");
                    }
                }
                // The same four type codes get one RX_REMINDER_WEEKLY row, built from the reminder
                // id and getOccurEveryX.
                database.execSQL("DELETE FROM RX_REMINDER_WEEKLY WHERE R_ID = " + reminderId2);
                if (reminder.getType() == 2 || reminder.getType() == 0 || reminder.getType() == 2048 || reminder.getType() == 1024) {
                    database.execSQL(androidx.compose.material3.c_2.n("INSERT INTO RX_REMINDER_WEEKLY ( R_ID , RW_EVERY_X_WEEKS ) VALUES ( ", " , ", " )", reminderId2, reminder.getOccurEveryX()));
                }
                // Type 8192 skips notification-time generation and the generated-date update.
                if (reminder.getType() != 8192) {
                    Date today = DateUtils.today();
                    // daysLeft bounds each day-by-day loop below. Each loop starts at today, steps
                    // with nextDay, and ignores days before the start date.
                    int daysLeft = CheckoutHelper.getReminderDaysLeft(reminder, today);
                    List<ReminderNotificationTimeDTO> times2 = null;
                    if (reminder.getType() == 2 || reminder.getType() == 0 || reminder.getType() == 2048 || reminder.getType() == 1024) {
                        times2 = new ArrayList<>();
                        double startSeconds = DateUtils.toSeconds(reminder.getStartDate());
                        Date cursor = today;
                        for (int n = 0; n < daysLeft; n++) {
                            if (startSeconds <= DateUtils.toSeconds(cursor)) {
                                Date monday = DateUtils.startOfWeek(cursor);
                                Date start = reminder.getStartDate();
                                Calendar weekStartCal = Calendar.getInstance();
                                Calendar startCal = Calendar.getInstance();
                                weekStartCal.setTime(monday);
                                startCal.setTime(DateUtils.startOfWeek(start));
                                // Counts whole weeks between the two week beginnings; Math.round
                                // absorbs an hour of daylight drift. Example, every 2 weeks: start
                                // week on the 1st, cursor week on the 15th gives -1,209,600 s /
                                // 604,800 = -2, and -2 % 2 is 0, so the day qualifies if
                                // isReminderDay agrees. getOccurEveryX must be non-zero here
                                // because it is a modulus.
                                long weekStartMillis = weekStartCal.getTimeInMillis();
                                // Whole weeks between the start date's week beginning and this week's beginning
                                if ((int) Math.round((startCal.getTimeInMillis() - weekStartMillis) / 1000L / 604800.0) % reminder.getOccurEveryX() == 0 && CheckoutHelper.isReminderDay(reminder, cursor)) {
                                    times2.addAll(CheckoutHelper.createNotificationTimes(reminder, cursor));
                                }
                            }
                            cursor = DateUtils.nextDay(cursor);
                        }
                    } else if (reminder.getType() == 4) {
                        times2 = new ArrayList<>();
                        // Type 4 qualifies a day when its month distance from the start month is a
                        // multiple of the every-X value and its day of month equals the monthly
                        // date. Example: start in March, every 2 months, date 15: March 15 and May
                        // 15 match, April 15 does not.
                        int startMonthIdx = DateUtils.monthsSince2009(reminder.getStartDate());
                        double startSeconds2 = DateUtils.toSeconds(reminder.getStartDate());
                        Date cursor2 = today;
                        for (int n2 = 0; n2 < daysLeft; n2++) {
                            if (startSeconds2 <= DateUtils.toSeconds(cursor2)
                                    && (DateUtils.monthsSince2009(cursor2) - startMonthIdx) % reminder.getOccurEveryX() == 0
                                    && DateUtils.dayOfMonth(cursor2) == reminder.getMonthlySpecificDate()) {
                                times2.addAll(CheckoutHelper.createNotificationTimes(reminder, cursor2));
                            }
                            cursor2 = DateUtils.nextDay(cursor2);
                        }
                    } else if (reminder.getType() == 8) {
                        times2 = new ArrayList<>();
                        // Type 8 applies the same month spacing as type 4, then tests weekday and
                        // occurrence within the month instead of a day number.
                        int startMonthIdx2 = DateUtils.monthsSince2009(reminder.getStartDate());
                        double startSeconds3 = DateUtils.toSeconds(reminder.getStartDate());
                        Date cursor3 = today;
                        for (int n3 = 0; n3 < daysLeft; n3++) {
                            if (startSeconds3 <= DateUtils.toSeconds(cursor3)
                                    && (DateUtils.monthsSince2009(cursor3) - startMonthIdx2) % reminder.getOccurEveryX() == 0) {
                                int dow = DateUtils.dayOfWeek(cursor3);
                                boolean isLastDayOfMonth = DateUtils.isNearMonthEnd(cursor3);
                                int weekOfMonth = DateUtils.weekOfMonth(cursor3);
                                // Occurrence 5 stands for the last such weekday of the month
                                if ((reminder.getMonthlyDayOfWeekOccuranceNonDated() == weekOfMonth
                                        || reminder.getMonthlyDayOfWeekOccuranceNonDated() == 5 && isLastDayOfMonth)
                                        && reminder.getMonthlyDayOfWeekForNonDated() == dow) {
                                    times2.addAll(CheckoutHelper.createNotificationTimes(reminder, cursor3));
                                }
                            }
                            cursor3 = DateUtils.nextDay(cursor3);
                        }
                    } else if (reminder.getType() == 1) {
                        // Type 1 matches a day only when some stored date has exactly the cursor's
                        // millisecond value. A stored date at any other time of day never matches.
                        times2 = new ArrayList<>();
                        double startSeconds4 = DateUtils.toSeconds(reminder.getStartDate());
                        Date cursor4 = today;
                        for (int n4 = 0; n4 < daysLeft; n4++) {
                            if (startSeconds4 <= DateUtils.toSeconds(cursor4)) {
                                long cursorMillis = cursor4.getTime();
                                boolean matched = false;
                                for (Date reminderDate : reminder.getDates()) {
                                    if (reminderDate.getTime() == cursorMillis) {
                                        matched = true;
                                    }
                                }
                                if (matched) {
                                    times2.addAll(CheckoutHelper.createNotificationTimes(reminder, cursor4));
                                }
                            }
                            cursor4 = DateUtils.nextDay(cursor4);
                        }
                    } else if (reminder.getType() == 128 || reminder.getType() == 256 || reminder.getType() == 4096) {
                        // Types 128, 256 and 4096 leave the per-day test to isReminderDueOnDate.
                        times2 = new ArrayList<>();
                        double startSeconds5 = DateUtils.toSeconds(reminder.getStartDate());
                        Date cursor5 = today;
                        for (int n5 = 0; n5 < daysLeft; n5++) {
                            if (startSeconds5 <= DateUtils.toSeconds(cursor5) && CheckoutHelper.isReminderDueOnDate(reminder, cursor5)) {
                                times2.addAll(CheckoutHelper.createNotificationTimes(reminder, cursor5));
                            }
                            cursor5 = DateUtils.nextDay(cursor5);
                        }
                    } else if (reminder.getType() == 64) {
                        // Type 64 appends getHourlyReminderOccursInterval entries to the
                        // reminder's own times list, which must be mutable, and then schedules
                        // every day from the start date. Example: start code 830, repeats 4,
                        // occurs 3 gives base hour 8 and minute 30, so offsets of 30,600, 45,000
                        // and 59,400 seconds from today, i.e. 8:30, 12:30 and 16:30.
                        times2 = new ArrayList<>();
                        int startTime = DateUtils.utcHourMinuteCode(reminder.getHourlyStartTime());
                        int baseHour = startTime / 100;
                        int baseMinute = startTime % 100;
                        for (int n6 = 0; n6 < reminder.getHourlyReminderOccursInterval(); n6++) {
                            int offsetHours = (reminder.getHourlyReminderRepeatsInterval() * n6) + baseHour;
                            int offsetSeconds = offsetHours * 3600;
                            int totalSeconds = offsetSeconds + (baseMinute * 60);
                            List<Date> list = reminder.getTimes();
                            Date today2 = DateUtils.today();
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(today2);
                            cal.add(Calendar.SECOND, totalSeconds);
                            Date times3 = cal.getTime();
                            list.add(new DateTime(times3, DateTimeZone.UTC).toDate());
                        }
                        double startSeconds6 = DateUtils.toSeconds(reminder.getStartDate());
                        Date cursor6 = today;
                        for (int n7 = 0; n7 < daysLeft; n7++) {
                            if (startSeconds6 <= DateUtils.toSeconds(cursor6)) {
                                times2.addAll(CheckoutHelper.createNotificationTimes(reminder, cursor6));
                            }
                            cursor6 = DateUtils.nextDay(cursor6);
                        }
                    }
                    // Each generated time becomes one RX_REMINDER_NOTIFICATION_TIME row with
                    // RNT_ON set to 1.
                    if (!times2.isEmpty()) {
                        for (ReminderNotificationTimeDTO time3 : times2) {
                            Object[] notificationArgs = new Object[4];
                            locale = Locale.US;
                            notificationArgs[0] = time3.getReminderId();
                            notificationArgs[1] = Double.valueOf(DateUtils.toSeconds(time3.getNotificationDate()));
                            notificationArgs[2] = time3.getNotificationTime();
                            Date notificationDate = time3.getNotificationDate();
                            // The combined time is the notification date advanced by the hhmm time
                            // through addHhmm and stored as seconds. The %d slots need integer
                            // objects and the %f slots need Double objects, or String.format
                            // throws.
                            notificationArgs[3] = Double.valueOf(DateUtils.toSeconds(DateUtils.addHhmm(time3.getNotificationTime(), notificationDate)));
                            String notificationSql = String.format(locale, "INSERT INTO RX_REMINDER_NOTIFICATION_TIME ( R_ID , RNT_DATE , RNT_TIME , RNT_ON , RNT_COMBINED_TIME ) SELECT %d AS R_ID , %f AS RNT_DATE , %d AS RNT_TIME , 1 AS RNT_ON , %f AS RNT_COMBINED_TIME", notificationArgs);
                            database.execSQL(notificationSql);
                        }
                    }
                    int reminderId3 = reminder.getKey();
                    // Records generation as finished through a date 90 days ahead of today. An end
                    // date on or before that 90-day mark switches the recorded date to 730 days
                    // ahead. Example: an end date 30 days out gives a negative difference, so 730
                    // days is used.
                    Date generatedThrough = DateUtils.addDays(90, today);
                    if (reminder.getEndDate() != null) {
                        double endSeconds = DateUtils.toSeconds(reminder.getEndDate());
                        double generatedSeconds = DateUtils.toSeconds(generatedThrough);
                        double seconds = endSeconds - generatedSeconds;
                        if (seconds <= 0.0d) {
                            DateUtils.toSeconds(reminder.getEndDate());
                            DateUtils.todayInSeconds();
                            generatedThrough = DateUtils.addDays(730, today);
                        }
                    }
                    database.execSQL(String.format(Locale.US, "UPDATE RX_REMINDER SET R_HAS_FINISHED_GENERATING_NOTIFICATIONS = 'Y' , R_NOTIFICTIONS_LAST_GENERATED_DATE = %f WHERE R_ID = %d", Double.valueOf(DateUtils.toSeconds(generatedThrough)), Integer.valueOf(reminderId3)));
                    PrimDbHelper.insertReminderEvent(reminder.getKey(), database);
                }
            }
            // Only the first prescription is rewritten, so the reminder must carry at least one.
            PrescriptionDTO prescription = reminder.getPrescriptions().get(0);
            ContentValues prescriptionValues = new ContentValues();
            prescriptionValues.put("P_NAME", prescription.getTitle());
            prescriptionValues.put("P_PRESCRIPTION_NUMBER", prescription.getPrescriptionNumber());
            prescriptionValues.put("P_UNITS", Double.valueOf(prescription.getPrescriptionUnitCount()));
            prescriptionValues.put("P_FORM_VTV_ID", Integer.valueOf(prescription.getFormId()));
            prescriptionValues.put("P_UNIT_VTV_ID", Integer.valueOf(prescription.getUnitId()));
            prescriptionValues.put("P_PHARMACY_ID", Integer.valueOf(prescription.getPharmacyId()));
            prescriptionValues.put("P_DOCTOR_ID", Integer.valueOf(prescription.getDrId()));
            prescriptionValues.put("P_CUSTOM_STRENGTH", prescription.getCustomStrength());
            prescriptionValues.put("P_STRENGTH", Double.valueOf(prescription.getStrength()));
            prescriptionValues.put("P_NOTE", prescription.getNote());
            prescriptionValues.put("P_ROUTE_VTV_ID", Integer.valueOf(prescription.getRouteId()));
            // Boolean flags are stored as 1 or 0.
            prescriptionValues.put("P_KEEP_TRACK_OF_COUNTS", Integer.valueOf(prescription.isKeepTrackOfCount() ? 1 : 0));
            prescriptionValues.put("P_KEEP_TRACK_THRESHHOLD", Double.valueOf(prescription.getKeepTrackOfCountAlertThreshhold()));
            prescriptionValues.put("P_MANUAL_PHARMACY", prescription.getManualPharmacyName());
            prescriptionValues.put("P_MANUAL_DOCTOR", prescription.getManualDrName());
            // A missing reorder alert date is stored as 0.0 seconds.
            double reorderDate = prescription.getReorderAlertDate() != null ? DateUtils.toSeconds(prescription.getReorderAlertDate()) : 0.0d;
            prescriptionValues.put("P_REORDER_ALERT_DATE", Double.valueOf(reorderDate));
            prescriptionValues.put("P_REORDER_ALERT_DATE_SEEN", Integer.valueOf(prescription.isHasSeenReorderAlert() ? 1 : 0));
            prescriptionValues.put("P_FDA_GUID", prescription.getFdaGuid());
            prescriptionValues.put("FM_ID", Integer.valueOf(prescription.getFamilyMemberId()));
            prescriptionValues.put("P_HAS_IMAGE", Integer.valueOf(prescription.isHasImage() ? 1 : 0));
            prescriptionValues.put("P_SIGNATURA", prescription.getSignatura());
            database.updateWithOnConflict("RX_PRESCRIPTION", prescriptionValues, "P_ID=?", new String[]{String.valueOf(prescription.getKey())}, SQLiteDatabase.CONFLICT_NONE);
            // Each dosage row is deleted by RT_ID and reinserted. A dosage keeps the RT_ID
            // assigned above when the times were regenerated, and its incoming RT_ID otherwise.
            List<DosageDTO> dosageList = reminder.getDosage();
            if (dosageList != null && !dosageList.isEmpty()) {
                for (int i3 = 0; i3 < dosageList.size(); i3++) {
                    DosageDTO dosage2 = dosageList.get(i3);
                    Locale locale3 = Locale.US;
                    String deleteDosageSql = "DELETE FROM RX_REMINDER_DOSAGE WHERE RT_ID = " + dosage2.getRT_ID();
                    database.execSQL(deleteDosageSql);
                    int rtId2 = dosage2.getRT_ID();
                    double dosageCount = dosage2.getDOSAGE_COUNT();
                    int dosageId = dosage2.getDOSAGE_ID();
                    int unitId = dosage2.getUNIT_ID();
                    String insertDosageSql = String.format(locale3, "INSERT INTO RX_REMINDER_DOSAGE ( RT_ID , RD_DOSAGE_COUNT , D_ID , U_ID ) VALUES ( %d , %f , %d ,%d)", Integer.valueOf(rtId2), Double.valueOf(dosageCount), Integer.valueOf(dosageId), Integer.valueOf(unitId));
                    database.execSQL(insertDosageSql);
                }
            }
            return rowsUpdated;
        }
        // Reached only when the incoming reminder equals the stored one; no table is touched on
        // this path.
        return 0;
    }

    /**
     * Answers a history request from URI path segments. Segment 1 is a reminder id (-1 for all
     * reminders), segment 5 is a millisecond timestamp, and segment 7 is a row limit. It loads the
     * matching reminders with their times, prescriptions and dosages. It then attaches each
     * reminder's daily entries on the requested side of the timestamp, newest first, and returns
     * everything as one cursor. Fewer than 8 segments throws 257, and a non-digit id, time or
     * limit throws 256.
     */
    public static MatrixCursor queryTodaysReminders(SQLiteDatabase db, Uri uri, PRContract.History.Direction dir, String filter) {
        List<String> segments = uri.getPathSegments();
        int size = segments == null ? 0 : segments.size();
        if (segments == null || size < 8) {
            throw new ValidationException(257, buildErrorMessage(257, "", uri));
        }
        String reminderId = segments.get(1);
        String fromTime = segments.get(5);
        String limit = "-1";
        if (!ColumnDefinitions.isDigits(reminderId)) {
            throw new ValidationException(256, buildErrorMessage(256, "[Reminder-ID]", uri));
        }
        if (!ColumnDefinitions.isDigits(fromTime)) {
            throw new ValidationException(256, appendUri(uri, "256[From-Time]"));
        }
        // The limit is read only when there are exactly 8 segments. With more segments it stays
        // -1, which means no LIMIT clause.
        if (size > 7 && size < 9) {
            limit = segments.get(7);
            if (!ColumnDefinitions.isDigits(limit)) {
                throw new ValidationException(256, buildErrorMessage(256, "[Limit]", uri));
            }
        }
        // fromTime is epoch milliseconds. The Joda UTC round trip keeps the same instant, and
        // tillTime truncates it to whole seconds. Example: 90061000 becomes 90061.
        Date start = new Date(Long.parseLong(fromTime));
        DateFormat dateFormat = DateUtils.dateFormat;
        start = new DateTime(start, DateTimeZone.UTC).toDate();
        long tillTime = start.getTime() / 1000;
        int limitInt = Integer.parseInt(limit);
        int reminderIdInt = Integer.parseInt(reminderId);
        // Runs before either query reads RX_DAILY_REMINDER.
        ReminderQueries.ensureDailyDatesGenerated(db, DateUtils.today());
        ArrayList<String> args = new ArrayList<>();
        String query;
        // For id -1, backward compares with <= and every other direction with >=.
        if (-1 == reminderIdInt) {
            query = PRContract.History.Direction.backward == dir
                    ? " SELECT * FROM RX_REMINDER WHERE  R_ID IN  ( SELECT R_ID FROM RX_DAILY_REMINDER WHERE(DR_DATE <= ?) ORDER BY DR_TIME  ) "
                    : " SELECT * FROM RX_REMINDER WHERE  R_ID IN  ( SELECT R_ID FROM RX_DAILY_REMINDER WHERE(DR_DATE >= ?) ORDER BY DR_TIME  ) ";
        } else {
            query = PRContract.History.Direction.backward == dir
                    ? " SELECT * FROM RX_REMINDER WHERE  R_ID IN  ( SELECT R_ID FROM RX_DAILY_REMINDER WHERE R_ID = ?   AND (DR_DATE <= ?) ORDER BY DR_TIME  ) "
                    : PRContract.History.Direction.forward == dir
                    ? " SELECT * FROM RX_REMINDER WHERE  R_ID IN  ( SELECT R_ID FROM RX_DAILY_REMINDER WHERE R_ID = ?   AND (DR_DATE >= ?) ORDER BY DR_TIME  ) "
                    : "";
            // Arguments are added in placeholder order: the id first for a single reminder, then
            // the time.
            args.add("" + reminderIdInt);
        }
        args.add("" + tillTime);
        String[] argArray = new String[args.size()];
        args.toArray(argArray);
        LinkedList<ReminderDTO> reminders = new LinkedList<>();
        SQLiteCursor cursor = null;
        try {
            cursor = (SQLiteCursor) db.rawQuery(query, argArray);
            if (cursor.moveToPosition(0)) {
                do {
                    ReminderDTO reminder = AppUtils.readReminder(cursor);
                    reminders.add(reminder);
                    AppUtils.loadReminderTimes(reminder, db);
                    AppUtils.loadReminderPrescriptions(reminder, db);
                    AppUtils.loadReminderDosages(reminder, db);
                } while (cursor.moveToNext());
                reminders.size();
            }
        } catch (Exception e) {
            // Checked exceptions are wrapped in RuntimeException; runtime exceptions pass through
            // unchanged. The finally block closes the cursor in both cases.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        for (ReminderDTO reminder2 : reminders) {
            int reminderPk = reminder2.getKey();
            ArrayList<TodaysReminderDTO> todayList = new ArrayList<>();
            // Daily entries use >= only for forward; backward and any other direction use <=.
            String todaySql = PRContract.History.Direction.forward == dir
                    ? " SELECT * FROM RX_DAILY_REMINDER WHERE  R_ID = ?   AND (DR_DATE >= ?)"
                    : " SELECT * FROM RX_DAILY_REMINDER WHERE  R_ID = ?   AND (DR_DATE <= ?)";
            // A non-empty filter adds one more condition, joined with AND inside parentheses.
            if (!TextUtils.isEmpty(filter)) {
                todaySql = todaySql + "  AND (" + filter + ") ";
            }
            String todaySql2 = todaySql + "  ORDER BY DR_DATE DESC , DR_TIME DESC ";
            // A limitInt of -1 adds no LIMIT. Any other value caps the rows per reminder. Example:
            // a limit of 3 keeps each reminder's three latest entries by date, then by time.
            if (limitInt != -1) {
                StringBuilder sb = new StringBuilder();
                sb.append(" LIMIT ");
                sb.append(limitInt);
                sb.append(" ");
                todaySql2 = todaySql2 + sb.toString();
            }
            SQLiteCursor todayCursor = null;
            try {
                todayCursor = (SQLiteCursor) db.rawQuery(todaySql2, new String[]{"" + reminderPk, "" + tillTime});
                while (todayCursor.moveToNext()) {
                    todayList.add(ReminderQueries.readTodaysReminderRow(todayCursor));
                }
            } finally {
                if (todayCursor != null) {
                    todayCursor.close();
                }
            }
            reminder2.setTodayReminders(todayList);
        }
        // Each reminder reaches the result with its todayReminders list already attached.
        return AppUtils.reminderListCursor(reminders);
    }

    /**
     * Persists a passphrase in private preferences under db_cryption_pass_phrase. null is stored
     * as an empty value without encryption. A non-empty value goes through
     * ReminderUtils.encryptRsaHex when ReminderPrefs reports encryption enabled, and through
     * AppHelper.encryptValue with AppConfig.baseUrl otherwise. The write holds ReminderPrefs.lock
     * and uses commit, so it is on disk when the method returns.
     */
    public final void storePassphrase(String passphrase) {
        Context context = this.appContext;
        Object lock = ReminderPrefs.lock;
        String tag = AppHelper.defaultText;
        if (passphrase == null) {
            passphrase = "";
        }
        if (!TextUtils.isEmpty(passphrase)) {
            if (ReminderPrefs.isEncryptionEnabled(context)) {
                passphrase = ReminderUtils.encryptRsaHex(passphrase);
            } else {
                passphrase = AppHelper.encryptValue(context, AppConfig.baseUrl, passphrase);
            }
        }
        synchronized (ReminderPrefs.lock) {
            SharedPreferences preferences = context.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("db_cryption_pass_phrase", passphrase);
            editor.commit();
        }
    }

    public ReminderDatabase(Context context, String dbName, int version) {
        super(context, dbName, version);
    }

    /**
     * Builds the instance on the first call, using the file name rx_reminder.db and schema version
     * 4, and registers it on the default EventBus before publishing it. Later calls return that
     * same object whatever context they pass.
     */
    public static ReminderDatabase getInstance(Context context) {
        synchronized (ReminderDatabase.class) {
            if (instance == null) {
                ReminderDatabase database = new ReminderDatabase(context, "rx_reminder.db", 4);
                EventBus.getDefault().register(database);
                instance = database;
            }
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Each table uses IF NOT EXISTS, so running this on a file that already has a table leaves
        // that table untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_DAILY_DATES (DR_DOES_NEED_TO_GENERATE TEXT, DD_DATE NUMERIC, DD_ID INTEGER PRIMARY KEY);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_DAILY_REMINDER (DR_NOTIFICATION TEXT, DR_TIME NUMERIC,DR_SNOOZE_TIME NUMERIC, DR_STATE NUMERIC, DR_DATE NUMERIC,DR_SNOOZE_DATE NUMERIC, DR_ID INTEGER PRIMARY KEY, R_ID NUMERIC, DR_NOTE TEXT, DR_TAKEN NUMERIC, DR_IS_MANUALLY_ADDED NUMERIC, DR_HAS_BEEN_TOGGLED_AS_TAKEN INTEGER, DR_HAS_REMINDER_BEEN_MOVED INTEGER);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_REMINDER_DOSAGE (RT_ID INTEGER, RD_DOSAGE_COUNT TEXT, RD_ID INTEGER PRIMARY KEY, D_ID INTEGER, U_ID INTEGER);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_DOSAGE (D_ID INTEGER PRIMARY KEY, D_NAME TEXT, D_ORDER_ID INT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_FAMILY_MEMBER ( FM_ID INTEGER PRIMARY KEY , FM_NAME TEXT , FM_CREATED INTEGER);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_HOURLY_TIME ( HT_ID INTEGER PRIMARY KEY , R_ID INTEGER , R_TIME INTEGER );");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_NOTIFICATION (N_IS_NOTIFICATION_TURNED_OFF NUMERIC, N_TYPE NUMERIC, N_IS_SCHEDULED NUMERIC, N_ALERT_TIME NUMERIC, P_ID NUMERIC, N_IS_ON NUMERIC, N_TIME NUMERIC, N_ID INTEGER PRIMARY KEY, R_ID NUMERIC, N_DATA TEXT, N_DATE NUMERIC, N_IS_HOURLY INTEGER, DR_IS_HOURLY_ROOT_REMINDER INTEGER, DR_SHOULD_IGNORE_FOR_NAG INTEGER, N_HAS_BEEN_MOVED INTEGER, N_IS_HIDDEN_FOR_MOVE INTEGER);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_NOTIFICATION_DEFINITION ( ND_ID INTEGER PRIMARY KEY , ND_COMBINED_TIME NUMERIC , ND_DATA TEXT , ND_DATE NUMERIC , ND_TIME NUMERIC , ND_SCHEDULED INTEGER , ND_REFERENCE_COUNT INTEGER , ND_TYPE INTEGER );");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_PHARMACY ( [PH_ID] INTEGER PRIMARY KEY , [PH_NAME] TEXT NOT NULL , [PH_ORDER_ID] INTEGER NOT NULL , [PH_NUMBER] TEXT NOT NULL , [RP_ID] INTEGER );");
        // RX_PRESCRIPTION and RX_REMINDER build their column lists with ColumnDefinitions. Every
        // column uses columnDef except the final one, which uses columnDefinitionLast.
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_PRESCRIPTION(" + ColumnDefinitions.columnDef("P_ROUTE_VTV_ID", "NUMERIC")
                + ColumnDefinitions.columnDef("P_STRENGTH", "NUMERIC") + ColumnDefinitions.columnDef("P_CUSTOM_STRENGTH", "TEXT")
                + ColumnDefinitions.columnDef("P_UNIT_VTV_ID", "NUMERIC") + ColumnDefinitions.columnDef("P_FORM_VTV_ID", "NUMERIC")
                + ColumnDefinitions.columnDef("P_DELETED", "TEXT") + ColumnDefinitions.columnDef("P_ID", "INTEGER", "PRIMARY KEY")
                + ColumnDefinitions.columnDef("P_NAME", "TEXT") + ColumnDefinitions.columnDef("P_PRESCRIPTION_NUMBER", "TEXT")
                + ColumnDefinitions.columnDef("P_LAST_FILLED", "INTEGER") + ColumnDefinitions.columnDef("P_NUMBER_OF_UNITS", "INTEGER")
                + ColumnDefinitions.columnDef("P_UNITS", "NUMERIC") + ColumnDefinitions.columnDef("D_ID", "INTEGER")
                + ColumnDefinitions.columnDef("P_PHARMACY_ID", "NUMERIC")
                + ColumnDefinitions.columnDef("P_DOCTOR_ID", "NUMERIC") + ColumnDefinitions.columnDef("P_NOTE", "TEXT")
                + ColumnDefinitions.columnDef("P_REORDER_ALERT_DATE", "NUMERIC") + ColumnDefinitions.columnDef("P_REORDER_ALERT_DATE_SEEN", "NUMERIC")
                + ColumnDefinitions.columnDef("P_KEEP_TRACK_OF_COUNTS", "NUMERIC") + ColumnDefinitions.columnDef("P_KEEP_TRACK_THRESHHOLD", "NUMERIC")
                + ColumnDefinitions.columnDef("P_MANUAL_PHARMACY", "TEXT") + ColumnDefinitions.columnDef("P_MANUAL_DOCTOR", "TEXT")
                + ColumnDefinitions.columnDef("P_FDA_GUID", "TEXT") + ColumnDefinitions.columnDef("FM_ID", "INTEGER")
                + ColumnDefinitions.columnDef("P_HAS_IMAGE", "INTEGER")
                + ColumnDefinitions.columnDef("P_DETAIL_URL", "TEXT") + ColumnDefinitions.columnDef("P_SIGNATURA", "TEXT")
                + ColumnDefinitions.columnDef(" P_IS_ARCHIVED", "TEXT") + ColumnDefinitions.columnDef("RX_PHARMACY_LOCATION_ID", "TEXT")
                + ColumnDefinitions.columnDef("P_TYPE", "NUMERIC") + ColumnDefinitions.columnDef("P_DRUGID", "TEXT")
                + ColumnDefinitions.columnDefinitionLast("P_IMAGE_ID", "INTEGER")
                + "); ");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_REGISTERED_PHARMACY ( [RP_ID] INTEGER PRIMARY KEY , [RP_NAME] TEXT NOT NULL , [RP_ORDER_ID] INTEGER NOT NULL );");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_REMINDER(" + ColumnDefinitions.columnDef("R_UPCNUMBER", "TEXT")
                + ColumnDefinitions.columnDef("R_HAS_FINISHED_GENERATING_NOTIFICATIONS", "TEXT")
                + ColumnDefinitions.columnDef("R_NOTIFICTIONS_LAST_GENERATED_DATE", "NUMERIC") + ColumnDefinitions.columnDef("R_ORIGINAL_DATE", "NUMERIC")
                + ColumnDefinitions.columnDef("R_DELETED_DATE", "NUMERIC") + ColumnDefinitions.columnDef("R_END_DATE", "NUMERIC")
                + ColumnDefinitions.columnDef("R_START_DATE", "NUMERIC") + ColumnDefinitions.columnDef("R_WEEK_BEGINNING_OF_START_DATE", "NUMERIC")
                + ColumnDefinitions.columnDef("R_DELETED", "TEXT") + ColumnDefinitions.columnDef("R_REMINDER_TYPE", "NUMERIC")
                + ColumnDefinitions.columnDef("R_DAYS", "TEXT")
                + ColumnDefinitions.columnDef("R_TIMES", "TEXT") + ColumnDefinitions.columnDef("R_DATES", "TEXT")
                + ColumnDefinitions.columnDef("R_IS_ON", "TEXT")
                + ColumnDefinitions.columnDef("R_NEEDS_TO_DELETE", "TEXT") + ColumnDefinitions.columnDef("R_CREATED", "NUMERIC")
                + ColumnDefinitions.columnDef("R_ID", "INTEGER", "PRIMARY KEY") + ColumnDefinitions.columnDef("R_NAME", "TEXT")
                + ColumnDefinitions.columnDef("R_NEEDS_SERVER_UPDATE", "TEXT") + ColumnDefinitions.columnDef("R_NOTE", "TEXT")
                + ColumnDefinitions.columnDef("R_HOURLY_START_TIME", "INTEGER") + ColumnDefinitions.columnDef("R_HOURLY_OCCURS", "INTEGER")
                + ColumnDefinitions.columnDef("R_HOURLY_INTERVAL", "INTEGER") + ColumnDefinitions.columnDef("R_EVERY_X_DAYS_INTERVAL", "INTEGER")
                + ColumnDefinitions.columnDef("R_EVERY_X_DAYS_REPEATS", "INTEGER") + ColumnDefinitions.columnDef("R_LAST_UPDATED_TIME", "NUMERIC")
                + ColumnDefinitions.columnDef("R_MIGRATED_ID", "INTEGER") + ColumnDefinitions.columnDefinitionLast("R_DIRTY", "INTEGER")
                + "); ");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_REMINDER_DATE (RD_DATE NUMERIC, RD_ID INTEGER PRIMARY KEY, R_ID NUMERIC);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_REMINDER_DAY_OF_WEEK (RDOW_DAY NUMERIC, RDOW_ID INTEGER PRIMARY KEY, R_ID NUMERIC);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_REMINDER_MONTH (RM_MONTHS_SINCE_2009 NUMERIC, RM_DAY_OF_MONTH NUMERIC, R_ID NUMERIC, RM_DAY_OF_WEEK NUMERIC, RM_EVERY_X_MONTHS NUMERIC, RM_ID INTEGER PRIMARY KEY, RM_ON_THE_XTH_WEEK NUMERIC, RM_START_DATE NUMERIC);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_REMINDER_NOTIFICATION_TIME ( RNT_ID INTEGER PRIMARY KEY , RNT_COMBINED_TIME NUMERIC , R_ID INTEGER , RNT_DATE NUMERIC , RNT_TIME NUMERIC , RNT_ON INTEGER , R_IS_GENERATED_NOTIFICATION TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_REMINDER_PRESCRIPTION (P_ID NUMERIC, RP_ID INTEGER PRIMARY KEY, R_ID NUMERIC, RP_DOSAGE numeric, RP_CUSTOM_DOSAGE TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_REMINDER_TIME (RT_ID INTEGER PRIMARY KEY, RT_TIME NUMERIC, R_ID NUMERIC);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_REMINDER_WEEKLY (RW_WEEKS_SINCE_JAN_2009 NUMERIC, RW_EVERY_X_WEEKS NUMERIC, RW_ID INTEGER PRIMARY KEY, R_ID NUMERIC);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_UNITS (U_ID INTEGER PRIMARY KEY, U_NAME TEXT, U_ORDER_ID NUMERIC);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_VALUE_TYPE (VT_IS_EDITABLE TEXT, VT_ID INTEGER PRIMARY KEY, VT_NAME TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_VALUE_TYPE_VALUE (VTV_VALUE NUMERIC, VTV_ID INTEGER PRIMARY KEY, VTV_NAME TEXT, VTV_ORDER_ID NUMERIC, VT_ID NUMERIC);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_VERSION (Version INTEGER);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RX_IMAGES" + ComposeHelpers.concatThreeStrings("(",
                new StringBuilder(ColumnDefinitions.columnDef("R_IMAGE_ID", "INTEGER", "PRIMARY KEY"))
                        .append(ColumnDefinitions.columnDefinitionLast("R_IMAGE", "BLOB")).toString(), ")") + ";");
        // Seven indexes on R_ID, P_ID and the notification-definition date and time columns. They
        // are created after all tables exist.
        database.execSQL("CREATE INDEX IDX_RDOW_R_ID ON RX_REMINDER_DAY_OF_WEEK(R_ID ASC);");
        database.execSQL("CREATE INDEX IDX_RD_R_ID ON RX_REMINDER_DATE(R_ID ASC);");
        database.execSQL("CREATE INDEX IDX_RP_P_ID ON RX_REMINDER_PRESCRIPTION(P_ID ASC);");
        database.execSQL("CREATE INDEX IDX_RP_R_ID ON RX_REMINDER_PRESCRIPTION(R_ID ASC);");
        database.execSQL("CREATE INDEX IDX_RT_R_ID ON RX_REMINDER_TIME(R_ID ASC);");
        database.execSQL("CREATE INDEX IDX_RX_NOTIFICATION_DEFINITION_ND_DATE ON RX_NOTIFICATION_DEFINITION ( ND_DATE );");
        database.execSQL("CREATE INDEX IDX_RX_NOTIFICATION_DEFINITION_ND_TIME ON RX_NOTIFICATION_DEFINITION ( ND_TIME );");
        // Reference data is seeded last. Any failure here is swallowed, so the tables and indexes
        // created above remain.
        try {
            ViewUtils.seedReferenceData(database, this.appContext);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Applies steps chosen by the old version; more than one step can run. Below 2, it backfills
     * each reminder's week-beginning column and regenerates daily reminders backwards from today.
     * From 1 or 2, it broadcasts a sound-feature intent. From 1 to 3, it reloads undeleted
     * reminders, cancels the unique work REMINDER_WORKER_TAG and enqueues workers for every
     * reminder's times. An old version of 0 runs only the first step.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int version, int newVersion) {
        List<ReminderDTO> reminderList = null;
        if (version < 2) {
            String tag = AppHelper.defaultText;
            LinkedList<ReminderDTO> reminders = AppUtils.getReminders(database, null, null);
            Integer.toString(reminders.size());
            int count = 0;
            for (int i = 0; i < reminders.size(); i++) {
                ReminderDTO reminder = reminders.get(i);
                Date date = DateUtils.startOfWeek(reminder.getStartDate());
                Double d = DateUtils.toSeconds(date);
                new StringBuilder("firstOfWeek").append(d);
                new StringBuilder("").append(date);
                String tag2 = AppHelper.defaultText;
                ContentValues values = new ContentValues();
                values.put("R_WEEK_BEGINNING_OF_START_DATE", d);
                // Writes the week beginning of each reminder's start date, as seconds, into that
                // reminder's row.
                int rowsUpdated = database.updateWithOnConflict("RX_REMINDER", values, "R_ID=?", new String[]{String.valueOf(reminder.getKey())}, SQLiteDatabase.CONFLICT_NONE);
                new StringBuilder("").append(Integer.toString(rowsUpdated));
            }
            // Marks every daily date for regeneration before the backward loop.
            database.execSQL("update RX_DAILY_DATES set DR_DOES_NEED_TO_GENERATE = 'Y'");
            Date startDate = DateUtils.today();
            // count starts at 0 and moves one day back per pass, so pastReminderThreshold days are
            // generated, today included; a threshold of 0 or less generates none. loadConfig runs
            // on each pass while configLoaded is true.
            while (true) {
                if (app.navigation2.AppUtils.configLoaded) {
                    app.navigation2.AppUtils.loadConfig();
                }
                if (count >= app.navigation2.AppUtils.pastReminderThreshold) {
                    break;
                }
                ReminderQueries.generateDailyReminders(database, startDate, true);
                startDate = DateUtils.addDays(-1, startDate);
                count++;
            }
        }
        Context context = this.appContext;
        if (version < 3 && version > 0) {
            String tag = AppHelper.defaultText;
            // The explicit component and package limit delivery to that handler class inside this
            // app's package.
            Intent intent = new Intent("com.calberel.provider.reminder.SOUND_FEATURE_AVAILABLE_NOTIFICATION");
            intent.setComponent(new ComponentName(CookieHelper.application, "com.calberel.android.application.utils.SoundFeatureAvailableNotificationHandler"));
            intent.setPackage(CookieHelper.application.getPackageName());
            context.sendBroadcast(intent);
        }
        if (version < 4 && version > 0) {
            try {
                try {
                    // Loads only reminders whose R_DELETED is "N" and attaches their daily
                    // entries. A failure is logged and leaves reminderList null, so the cancel
                    // below still runs but nothing is enqueued.
                    List<ReminderDTO> loaded = AppUtils.getReminders(database, "R_DELETED = ?", new String[]{"N"});
                    for (ReminderDTO reminder2 : loaded) {
                        reminder2.setTodayReminders(ReminderQueries.loadTodaysReminders(reminder2.getKey(), database));
                    }
                    reminderList = loaded;
                } catch (Exception e) {
                    StoreUtils.logErrorMessage(e, ReminderDatabase.class.getSimpleName());
                }
                // The cancel comes before the new requests are added.
                WorkManager.getInstance(context).cancelUniqueWork("REMINDER_WORKER_TAG");
                if (reminderList != null && !reminderList.isEmpty()) {
                    for (ReminderDTO reminder3 : reminderList) {
                        // Each call enqueues one request per time of this reminder.
                        enqueueWorkers(reminder3.getTimes());
                    }
                }
            } catch (Exception e) {
                StoreUtils.logErrorMessage(e, ReminderDatabase.class.getSimpleName());
            }
        }
    }

    /**
     * Opens the file at dbPath. The password is the UTF-8 bytes of key, or an empty byte array
     * when key is null or empty. The object held by DispatchHolder is passed as the hook, and
     * migrate runs before the handle is returned. It is synchronized on this helper, like the
     * other open and key methods.
     */
    @Override
    public final synchronized SQLiteDatabase openReadOnlyDb(String key) {
        if (key != null) {
            key.toCharArray();
        }
        String path = this.dbPath;
        l_2 hook = (l_2) DispatchHolder.getInstance().target;
        byte[] passPhrase;
        if (key != null) {
            if (key.length() != 0) {
                passPhrase = key.getBytes(Charset.forName("UTF-8"));
            } else {
                passPhrase = new byte[0];
            }
        } else {
            passPhrase = new byte[0];
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, passPhrase, null, 17, null, hook);
        migrate(db);
        return db;
    }

    /**
     * Same as openReadOnlyDb except for the open-flags value.
     */
    @Override
    public final synchronized SQLiteDatabase openWritableDb(String key) {
        if (key != null) {
            key.toCharArray();
        }
        String path = this.dbPath;
        l_2 hook = (l_2) DispatchHolder.getInstance().target;
        byte[] passPhrase;
        if (key != null) {
            if (key.length() != 0) {
                passPhrase = key.getBytes(Charset.forName("UTF-8"));
            } else {
                passPhrase = new byte[0];
            }
        } else {
            passPhrase = new byte[0];
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, passPhrase, null, 268435472, null, hook);
        migrate(db);
        return db;
    }

    /**
     * Closes the current database first. If the application is a BaseBootsApplication, that object
     * configures this helper and its appName becomes the passphrase. Any other application class
     * falls back to resolvePassphrase.
     */
    @Override
    public final synchronized void refreshKey() {
        closeDatabase();
        Application application = (Application) this.appContext.getApplicationContext();
        if (application instanceof BaseBootsApplication) {
            ((BaseBootsApplication) application).configureApp(this);
            this.passphrase = ((BaseBootsApplication) application).appName;
        } else {
            resolvePassphrase();
        }
    }

    /**
     * Tries up to three candidates in order: the ReminderPrefs service value (storedValue), the
     * preference value read by readStoredPassphrase (serviceValue), then localPassphrase. The
     * first candidate verifyKey accepts is stored and becomes passPhrase. When both of the first
     * two are present and differ, the database is opened with serviceValue and re-keyed to
     * storedValue. If the re-key verifies, storedValue is stored and used.
     */
    public final synchronized void resolvePassphrase() {
        closeDatabase();
        String storedValue = ReminderPrefs.getServiceCryptPassPhrase(this.appContext);
        String serviceValue = readStoredPassphrase();
        String passPhrase = "";
        boolean verified = false;
        boolean valid;
        // Try each candidate key until one opens the database
        if (!TextUtils.isEmpty(storedValue)) {
            valid = verifyKey(storedValue);
            if (valid) {
                storePassphrase(storedValue);
                passPhrase = storedValue;
            }
        } else {
            valid = false;
        }
        if (!valid && !TextUtils.isEmpty(serviceValue)) {
            valid = verifyKey(serviceValue);
            if (valid) {
                storePassphrase(serviceValue);
                passPhrase = serviceValue;
            }
        }
        if (!valid && !TextUtils.isEmpty(this.localPassphrase)) {
            valid = verifyKey(this.localPassphrase);
            if (valid) {
                storePassphrase(this.localPassphrase);
                passPhrase = this.localPassphrase;
            }
        }
        String resolved;
        if (!TextUtils.isEmpty(serviceValue) && !TextUtils.isEmpty(storedValue) && !serviceValue.equals(storedValue)) {
            // Re-key the database from the saved passphrase to the service one
            SQLiteDatabase staleDb = null;
            try {
                // The handle opened with the preference value is closed in finally, whether
                // changePassword succeeds or throws. A failure is swallowed and leaves verified
                // false, so resolved falls back to passPhrase.
                staleDb = openDatabase(0, serviceValue);
                staleDb.changePassword(storedValue);
                verified = verifyKey(storedValue);
            } catch (Exception e) {
                e.getMessage();
            } finally {
                if (staleDb != null) {
                    staleDb.close();
                }
            }
            if (verified) {
                storePassphrase(storedValue);
                resolved = storedValue;
            } else {
                resolved = passPhrase;
            }
        } else {
            resolved = passPhrase;
            verified = valid;
        }
        if (!verified && (!TextUtils.isEmpty("") ? verifyKey("") : verified)) {
            ReminderPrefs.setServiceCryptPassPhrase(this.appContext);
            storePassphrase("");
            resolved = "";
        }
        // The final passphrase is whatever the preferences hold after the storePassphrase calls
        // above. resolved is used only when that read comes back empty.
        if (TextUtils.isEmpty(this.passphrase = readStoredPassphrase())) {
            this.passphrase = resolved;
        }
    }

    /**
     * Reads db_cryption_pass_phrase while holding ReminderPrefs.lock and undoes storePassphrase.
     * It uses ReminderUtils.decryptRsa when encryption is enabled and AppHelper.decryptValue with
     * AppConfig.baseUrl otherwise. The scheme is chosen at read time, so the encryption flag must
     * match the one in force when the value was stored. An absent or empty value is returned
     * without any decryption.
     */
    public final String readStoredPassphrase() {
        String encryptedValue;
        Context context = this.appContext;
        synchronized (ReminderPrefs.lock) {
            SharedPreferences preferences = context.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE);
            encryptedValue = preferences.getString("db_cryption_pass_phrase", "");
        }
        String result = encryptedValue;
        if (!TextUtils.isEmpty(encryptedValue)) {
            if (ReminderPrefs.isEncryptionEnabled(context)) {
                result = ReminderUtils.decryptRsa(encryptedValue);
            } else {
                result = AppHelper.decryptValue(context, AppConfig.baseUrl, encryptedValue);
            }
        }
        String text = AppHelper.defaultText;
        return result;
    }
}
