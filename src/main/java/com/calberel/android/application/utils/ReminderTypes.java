package com.calberel.android.application.utils;

/**
 * Time-of-day reminder slots, plus a separate type for missed reminders.
 */
public enum ReminderTypes
{
    MORNING, AFTERNOON, EVENING, NIGHT, MISSED_REMINDER
}
