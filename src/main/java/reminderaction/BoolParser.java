package reminderaction;

import android.text.TextUtils;

import app.navigation2.DateUtils;

import com.calberel.provider.reminder.external.PRContract;
import com.calberel.provider.reminder.external.model.ReminderActionDTO;

import java.util.Date;
import java.util.Locale;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Applies a reminder action (the provider's update on reminder/action/[Action] and
 * reminder/[Id]/[Instance-Time]/action/[Action]) to the reminder store.
 */
public final class BoolParser {
    private BoolParser() {
    }

    /**
     * TURN_ON and TURN_OFF switch each named reminder. The dose actions set the state of the
     * daily instance of reminderID[i] at dateTime[i] (milliseconds: the instance's day plus its
     * hhmm time): TAKE records the time taken, SNOOZE moves it on by the snooze time (minutes).
     */
    public static void applyAction(SQLiteDatabase database, ReminderActionDTO actionDTO) {
        PRContract.Action action = PRContract.Action.get(actionDTO.getAction());
        int[] reminderIds = actionDTO.getReminderID();
        long[] dateTimes = actionDTO.getDateTime();
        if (reminderIds == null || TextUtils.isEmpty(actionDTO.getAction())) {
            return;
        }
        for (int i = 0; i < reminderIds.length; i++) {
            if (PRContract.Action.TURN_ON == action || PRContract.Action.TURN_OFF == action) {
                database.execSQL("UPDATE RX_REMINDER SET R_IS_ON = ? , R_NEEDS_SERVER_UPDATE = 'Y' WHERE R_ID = ?",
                        new Object[]{PRContract.Action.TURN_ON == action ? "Y" : "N", reminderIds[i]});
                continue;
            }
            if (dateTimes == null || i >= dateTimes.length) {
                break;
            }
            Date instance = new Date(dateTimes[i]);
            long day = dateTimes[i] / 86400000L * 86400L;
            int time = DateUtils.utcHourMinuteCode(instance);
            String where = String.format(Locale.US, " WHERE R_ID = %d AND DR_DATE = %d AND DR_TIME = %d", reminderIds[i], day, time);
            if (PRContract.Action.TAKE == action) {
                database.execSQL("UPDATE RX_DAILY_REMINDER SET DR_STATE = ? , DR_TAKEN = ? , DR_HAS_BEEN_TOGGLED_AS_TAKEN = 1" + where,
                        new Object[]{action.getValue(), DateUtils.toSeconds(new Date())});
            } else if (PRContract.Action.SNOOZE == action) {
                Date snoozed = new Date(dateTimes[i] + actionDTO.getSnoozeTime() * 60000L);
                database.execSQL("UPDATE RX_DAILY_REMINDER SET DR_STATE = ? , DR_SNOOZE_DATE = ? , DR_SNOOZE_TIME = ?" + where,
                        new Object[]{action.getValue(), snoozed.getTime() / 86400000L * 86400L, DateUtils.utcHourMinuteCode(snoozed)});
            } else {
                database.execSQL("UPDATE RX_DAILY_REMINDER SET DR_STATE = ?" + where, new Object[]{action.getValue()});
            }
        }
    }
}
