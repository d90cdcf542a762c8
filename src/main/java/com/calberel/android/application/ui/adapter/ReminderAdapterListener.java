package com.calberel.android.application.ui.adapter;

/**
 * The screen that hosts a day's reminder history (MonthlyReminderHistoryActivity): the time
 * cards' rows reach it through this type to delete an entry and reload the day. It declares no
 * methods.
 */
public interface ReminderAdapterListener {
}
