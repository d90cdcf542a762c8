package com.calberel.android.application.ui.impl;

/**
 * The monthly reminder history that MonthlyReminderHistoryActivity keeps: the reminders grouped by
 * day (primary), each day's status for the calendar (secondary) and the flat, sorted list of
 * reminders they were built from (tertiary).
 */
public final class BasketAdapter {

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public BasketAdapter(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
