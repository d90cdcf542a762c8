package com.calberel.android.application.ui.model;

/**
 * The days of the week on which a specific-days reminder repeats.
 */
public final class ReminderDay {

    private ReminderDay() {
    }

    public enum Day {
        SUNDAYS,
        MONDAYS,
        TUESDAYS,
        WEDNESDAYS,
        THURSDAYS,
        FRIDAYS,
        SATURDAYS
    }
}
