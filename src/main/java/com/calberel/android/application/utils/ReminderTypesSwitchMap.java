/*
 * Gives the ordinals of MORNING, AFTERNOON, EVENING and NIGHT case numbers 1 to 4 for switches
 * over ReminderTypes; each slot is set in its own try, so a missing constant leaves 0.
 */
package com.calberel.android.application.utils;

// Ordinal-to-case table for switches over reminder types
public abstract class ReminderTypesSwitchMap {
    public static final int[] $SwitchMap$com$calberel$android$application$utils$ReminderTypes = new int[ReminderTypes.values().length];

    static {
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
