package reminder

import app.navigation2.DateUtils
import com.calberel.provider.reminder.external.model.TodaysReminderDTO
import java.util.Date

/**
 * Builds the reminder instances that the reminder provider's update URIs describe.
 */
object GarteRenLookup {

    /**
     * The instance taken at [takenAt] (milliseconds, the last segment of a manual-instance or
     * taken-time URI): on that day, at its hhmm time, marked as taken then.
     */
    @JvmStatic
    fun getTodaysReminder(takenAt: Long): TodaysReminderDTO {
        val at = Date(takenAt)
        val reminder = TodaysReminderDTO()
        reminder.offsetTime = DateUtils.hourMinuteCode(at)
        reminder.date = DateUtils.truncateToDay(at)
        reminder.taken = at
        reminder.setHasBeenTaken(true)
        return reminder
    }
}
