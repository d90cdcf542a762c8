/*
 * Maps each ReminderTypes constant's ordinal to a case number, with MORNING through NIGHT as 1 to
 * 4, so a switch over that enum can dispatch on a plain int. Slots for any other constant stay 0.
 */
package com.calberel.android.application.ui.adapter;

import com.calberel.android.application.utils.ReminderTypes;

public abstract class ReminderTypeSwitchMap {
    public static final int[] $SwitchMap$com$calberel$android$application$utils$ReminderTypes = new int[ReminderTypes.values().length];

    static {
        // Each assignment is guarded on its own, so a NoSuchFieldError for one constant leaves
        // only that slot at 0.
        try {
            $SwitchMap$com$calberel$android$application$utils$ReminderTypes[ReminderTypes.MORNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$utils$ReminderTypes[ReminderTypes.AFTERNOON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$utils$ReminderTypes[ReminderTypes.EVENING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$utils$ReminderTypes[ReminderTypes.NIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
