package com.calberel.provider.reminder.internal.model;

import java.io.Serializable;

/**
 * A reminder instance due for a notification: its daily-reminder id, the reminder it belongs to
 * and its due time in milliseconds, as text. Lists of these travel in intents as Serializable.
 */
public class QuasaTraDTO implements Serializable {
    private int id;
    private int reminderId;
    private String dateTime;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReminderId() {
        return this.reminderId;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
