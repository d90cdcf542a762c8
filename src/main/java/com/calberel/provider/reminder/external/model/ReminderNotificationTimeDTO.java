/*
 * Carries one notification time as plain fields; every setter stores its argument as given, with
 * no check or conversion.
 */
package com.calberel.provider.reminder.external.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of RX_REMINDER_NOTIFICATION_TIME: the reminder it is for, whether it is active, its
 * date, its time of day (hhmm) and the two combined.
 */
public class ReminderNotificationTimeDTO implements Serializable {
    private int reminderId;
    private boolean reminderActive;
    private Date notificationDate;
    /**
     * notificationTime is a plain int, so nothing here keeps it to valid hhmm values: 930 and 2400
     * are both accepted.
     */
    private int notificationTime;
    private Date combinedTime;

    public int getReminderId() {
        return this.reminderId;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public boolean getReminderActive() {
        return this.reminderActive;
    }

    public void setReminderActive(boolean reminderActive) {
        this.reminderActive = reminderActive;
    }

    public Date getNotificationDate() {
        return this.notificationDate;
    }

    public void setNotificationDate(Date notificationDate) {
        this.notificationDate = notificationDate;
    }

    public int getNotificationTime() {
        return this.notificationTime;
    }

    public void setNotificationTime(int notificationTime) {
        this.notificationTime = notificationTime;
    }

    public Date getCombinedTime() {
        return this.combinedTime;
    }

    /**
     * combinedTime is stored on its own, not computed from notificationDate and notificationTime.
     * Code that changes either of those must set it as well to keep the three in step.
     */
    public void setCombinedTime(Date combinedTime) {
        this.combinedTime = combinedTime;
    }
}
