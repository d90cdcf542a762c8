package com.calberel.provider.reminder.external.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * An action on reminder instances (a PRContract.Action name such as TAKE, SKIP or SNOOZE): the
 * reminder ids, the instance times in milliseconds at the same positions, and for a snooze the
 * minutes to wait. It is sent to the provider as JSON in the action URI.
 */
public class ReminderActionDTO implements Serializable {
    private String action;
    private int[] reminderID;
    private long[] dateTime;
    private long snoozeTime;

    public static ReminderActionDTO fromJson(String json) {
        return new Gson().fromJson(json, ReminderActionDTO.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int[] getReminderID() {
        return this.reminderID;
    }

    public void setReminderID(int[] reminderID) {
        this.reminderID = reminderID;
    }

    public long[] getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(long[] dateTime) {
        this.dateTime = dateTime;
    }

    public long getSnoozeTime() {
        return this.snoozeTime;
    }

    public void setSnoozeTime(long snoozeTime) {
        this.snoozeTime = snoozeTime;
    }
}
