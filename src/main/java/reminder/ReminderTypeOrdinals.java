/*
 * Maps ReminderTypes ordinals to 1 through 4 in the order morning, afternoon, evening, night,
 * building the array once at class load. Each assignment sits in its own try so a constant absent
 * at runtime leaves its slot 0 without stopping the others.
 */
package reminder;

import com.calberel.android.application.utils.ReminderTypes;

// Switch table mapping reminder type constants to case numbers.
public abstract class ReminderTypeOrdinals {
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
