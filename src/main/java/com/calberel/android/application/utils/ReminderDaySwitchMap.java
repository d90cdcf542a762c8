/*
 * Gives each Day constant's ordinal a case number from 1 for SUNDAYS to 7 for SATURDAYS, for
 * switches over Day. The array is sized to Day.values(), and any slot not assigned stays 0. Each
 * assignment sits in its own try, so a Day constant that no longer exists throws NoSuchFieldError,
 * leaves its slot 0, and the other slots still load.
 */
package com.calberel.android.application.utils;

import com.calberel.android.application.ui.model.ReminderDay.Day;

// Ordinal-to-case table for switches over reminder days
public abstract class ReminderDaySwitchMap {
    public static final int[] $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day = new int[Day.values().length];

    static {
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[Day.SUNDAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[Day.MONDAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[Day.TUESDAYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[Day.WEDNESDAYS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[Day.THURSDAYS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[Day.FRIDAYS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[Day.SATURDAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
