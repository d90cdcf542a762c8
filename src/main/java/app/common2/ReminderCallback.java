/*
 * Receives the chosen hour and minute with the reminder DTO and the dialog ID.
 */
package app.common2;

import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

public interface ReminderCallback {

    void onReminderSet(int hour, int minute, TodaysReminderDTO dto, int requestCode);
}
