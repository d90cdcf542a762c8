/*
 * Reminder entry whose equals and hashCode depend only on the formatted time of timeMillis, not on
 * its key, type or day codes. The text constructor leaves timeMillis at -1 and the millis
 * constructor leaves timeText empty, so two items built from text alone both format -1 and compare
 * equal.
 */
package reminder;

import com.calberel.android.application.utils.ReminderUtils;

public final class ReminderItem {
    public String title;
    public String timeText = "";
    public String note = "";
    public long timeMillis = -1L;
    public final int reminderKey;
    public final int typeCode;
    public final int dayCode;

    public ReminderItem(int reminderKey, int typeCode, int dayCode, String timeText) {
        this.reminderKey = reminderKey;
        this.typeCode = typeCode;
        this.timeText = timeText;
        this.dayCode = dayCode;
    }

    public ReminderItem(int reminderKey, int typeCode, int dayCode, long timeMillis) {
        this.reminderKey = reminderKey;
        this.typeCode = typeCode;
        this.timeMillis = timeMillis;
        this.dayCode = dayCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ReminderItem) {
            // Two items match when formatTime, given a null first argument, yields the same string
            // for both millis values.
            return ReminderUtils.formatTime(null, this.timeMillis).equals(ReminderUtils.formatTime(null, ((ReminderItem) other).timeMillis));
        } else {
            // ReminderItem extends nothing else, so this is Object identity and is false for any
            // other object.
            return super.equals(other);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same string equals compares, so equal items give equal hash codes.
        return ReminderUtils.formatTime(null, this.timeMillis).hashCode();
    }
}
