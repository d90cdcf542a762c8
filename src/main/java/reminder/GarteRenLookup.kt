package reminder

import app.navigation2.DateUtils
import app.reminder.ReminderQueries
import app.utils.AppUtils
import com.calberel.provider.reminder.external.model.ReminderDTO
import com.calberel.provider.reminder.external.model.TodaysReminderDTO
import net.zetetic.database.sqlcipher.SQLiteCursor
import net.zetetic.database.sqlcipher.SQLiteDatabase
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Builds the reminder instances that the reminder provider's update URIs describe, and reads the
 * daily instances (RX_DAILY_REMINDER) that its today and history URIs return.
 */
object GarteRenLookup {

    /**
     * The instance taken at [takenAt] (milliseconds, the last segment of a manual-instance or
     * taken-time URI): on that day, at its hhmm time, marked as taken then and as added by hand
     * (which only the manual-instance insert stores).
     */
    @JvmStatic
    fun getTodaysReminder(takenAt: Long): TodaysReminderDTO {
        val at = Date(takenAt)
        val reminder = TodaysReminderDTO()
        reminder.offsetTime = DateUtils.hourMinuteCode(at)
        reminder.date = DateUtils.truncateToDay(at)
        reminder.taken = at
        reminder.setHasBeenTaken(true)
        reminder.setManualEntry(true)
        return reminder
    }

    /**
     * The day range, in seconds, from the start of [fromMillis]'s day to the start of
     * [toMillis]'s day, as the daily rows store DR_DATE.
     */
    @JvmStatic
    fun dayRange(fromMillis: Long, toMillis: Long): LongArray = longArrayOf(
        DateUtils.dayStartSeconds(fromMillis, TimeUnit.MILLISECONDS),
        DateUtils.dayStartSeconds(toMillis, TimeUnit.MILLISECONDS)
    )

    /**
     * Gives each reminder its daily instances dated (or snoozed to) from [from] up to, not
     * including, [to] (seconds), in time order.
     */
    @JvmStatic
    fun attachDailyReminders(database: SQLiteDatabase, reminders: List<ReminderDTO>, from: Long, to: Long) {
        for (reminder in reminders) {
            reminder.todayReminders = readDailyRows(
                database,
                "DR.R_ID = ? AND ((DR.DR_DATE >= ? AND DR.DR_DATE < ?) OR (DR.DR_SNOOZE_DATE >= ? AND DR.DR_SNOOZE_DATE < ?))",
                arrayOf("" + reminder.key, "" + from, "" + to, "" + from, "" + to),
                " ORDER BY DR.DR_DATE , DR.DR_TIME"
            )
        }
    }

    /**
     * The reminders (all with [reminderId] -1) that have daily instances between [fromMillis] and
     * [toMillis], each with those instances, latest first, at most [limit] of them (-1: all),
     * narrowed by the caller's [selection] on RX_DAILY_REMINDER's columns.
     */
    @JvmStatic
    fun loadHistory(
        reminderId: Int, limit: Int, fromMillis: Long, toMillis: Long, selection: String?, database: SQLiteDatabase
    ): List<ReminderDTO> {
        val from = fromMillis / 1000L
        val to = toMillis / 1000L
        val reminders = AppUtils.getRemindersInRange(database, reminderId, from, to)
        for (reminder in reminders) {
            var where = "DR.R_ID = ? AND DR.DR_DATE >= ? AND DR.DR_DATE < ?"
            if (!selection.isNullOrEmpty()) {
                where += " AND (" + selection + ")"
            }
            reminder.todayReminders = readDailyRows(
                database, where, arrayOf("" + reminder.key, "" + from, "" + to),
                " ORDER BY DR.DR_DATE DESC , DR.DR_TIME DESC" + if (limit != -1) " LIMIT " + limit else ""
            )
        }
        return reminders
    }

    private fun readDailyRows(database: SQLiteDatabase, where: String, args: Array<String>, order: String): List<TodaysReminderDTO> {
        val rows = ArrayList<TodaysReminderDTO>()
        var cursor: SQLiteCursor? = null
        try {
            cursor = database.rawQuery(
                "SELECT DR.*, DR.DR_TIME AS RT_TIME, R.R_NAME, R.R_REMINDER_TYPE, R.R_NOTE" +
                        " FROM RX_DAILY_REMINDER DR INNER JOIN RX_REMINDER R ON DR.R_ID = R.R_ID WHERE " + where + order,
                args
            ) as SQLiteCursor
            while (cursor.moveToNext()) {
                rows.add(ReminderQueries.readTodaysReminder(cursor))
            }
        } finally {
            cursor?.close()
        }
        return rows
    }
}
