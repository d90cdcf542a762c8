/*
 * Static lookup table from a ReminderTypes constant's ordinal to a case number: MORNING maps to 1,
 * AFTERNOON to 2, EVENING to 3, and every other constant stays 0.
 */
package com.calberel.android.application.ui.impl;

import com.calberel.android.application.utils.ReminderTypes;

public abstract class ReminderTypesSwitchMap
{
    public static final int[] $SwitchMap$com$calberel$android$application$utils$ReminderTypes = new int[ReminderTypes.values().length];

    static
    {
        // Each entry is filled in its own try, so a constant absent from ReminderTypes at run time
        // only leaves its slot at 0.
        try
        {
            $SwitchMap$com$calberel$android$application$utils$ReminderTypes[ReminderTypes.MORNING.ordinal()] = 1;
        }
        catch(NoSuchFieldError error)
        {
        }
        try
        {
            $SwitchMap$com$calberel$android$application$utils$ReminderTypes[ReminderTypes.AFTERNOON.ordinal()] = 2;
        }
        catch(NoSuchFieldError error1)
        {
        }
        try
        {
            $SwitchMap$com$calberel$android$application$utils$ReminderTypes[ReminderTypes.EVENING.ordinal()] = 3;
        }
        catch(NoSuchFieldError error2)
        {
        }
    }

    public ReminderTypesSwitchMap()
    {
    }
}
