package store;

import java.util.Date;

import com.calberel.provider.reminder.external.PRContract;

import app.navigation2.DateUtils;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Writes the reminder store's daily rows (RX_DAILY_REMINDER) from the notification times that
 * were generated for a reminder.
 */
public final class PrimDbHelper {
    private PrimDbHelper() {
    }

    /**
     * After a reminder's schedule is regenerated, gives it a daily row for each of today's
     * notification times that has none yet: not manual, state 0, or PASSEDREMINDER when the time
     * has already gone by (as the daily generation does).
     */
    public static void insertReminderEvent(int reminderId, SQLiteDatabase database) {
        Date now = new Date();
        database.execSQL("INSERT INTO RX_DAILY_REMINDER ( DR_TIME , DR_STATE , DR_DATE , R_ID , DR_IS_MANUALLY_ADDED ) "
                        + "SELECT RNT.RNT_TIME , CASE WHEN RNT.RNT_TIME <= ? THEN ? ELSE 0 END , RNT.RNT_DATE , RNT.R_ID , 0 "
                        + "FROM RX_REMINDER_NOTIFICATION_TIME RNT WHERE RNT.R_ID = ? AND RNT.RNT_DATE = ? "
                        + "AND NOT EXISTS ( SELECT 1 FROM RX_DAILY_REMINDER DR WHERE DR.R_ID = RNT.R_ID "
                        + "AND DR.DR_DATE = RNT.RNT_DATE AND DR.DR_TIME = RNT.RNT_TIME )",
                new Object[]{DateUtils.hourMinuteCode(now), PRContract.Action.PASSEDREMINDER.getValue(), reminderId, DateUtils.todayInSeconds()});
    }
}
