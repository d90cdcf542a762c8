/*
 * Holds a lookup table that lets switch statements branch on PassiveStatus.StatusType by ordinal:
 * LANGUAGE maps to 1 and every other constant to 0.
 */
package app.statusmap;

import com.lorrovia.sdk.ubform.eventengine.statuses.PassiveStatus;

public abstract class StatusTypeSwitchMap
{
    public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$eventengine$statuses$PassiveStatus$StatusType;

    static
    {
        int[] ordinals = new int[PassiveStatus.StatusType.values().length];
        // If the constant is missing, the error is swallowed and its slot stays 0.
        try {
            ordinals[PassiveStatus.StatusType.LANGUAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        $SwitchMap$com$lorrovia$sdk$ubform$eventengine$statuses$PassiveStatus$StatusType = ordinals;
    }

    public StatusTypeSwitchMap()
    {
    }
}
