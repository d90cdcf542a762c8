package com.calberel.provider.reminder.external.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * The list of reminders that the provider returns as JSON in a one-row "Query_Response" cursor.
 */
public class ReminderDTOList implements Serializable {
    private List<ReminderDTO> reminderList;

    public static ReminderDTOList fromJson(String json) {
        return new Gson().fromJson(json, ReminderDTOList.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public List<ReminderDTO> getReminderList() {
        return this.reminderList;
    }

    public void setReminderList(List<ReminderDTO> reminderList) {
        this.reminderList = reminderList;
    }
}
