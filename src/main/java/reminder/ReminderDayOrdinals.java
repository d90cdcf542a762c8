/*
 * Builds once, at class load, an int array indexed by ReminderDay$Day ordinal that maps the seven
 * day constants, Sunday first, to 1 through 7. Slots for ordinals not assigned stay 0.
 */
package reminder;

import com.calberel.android.application.ui.model.ReminderDay$Day;

// Switch table mapping reminder day constants to case numbers.
public abstract class ReminderDayOrdinals {
    /**
     * Sized from values() at load time, so it fits the enum as present at runtime even if its
     * constants differ in number or order.
     */
    public static final int[] $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day = new int[ReminderDay$Day.values().length];

    static {
        // Each store has its own try so a constant missing at runtime throws NoSuchFieldError,
        // which is swallowed, leaving that slot 0 while the rest are still filled.
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[ReminderDay$Day.SUNDAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[ReminderDay$Day.MONDAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[ReminderDay$Day.TUESDAYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[ReminderDay$Day.WEDNESDAYS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[ReminderDay$Day.THURSDAYS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[ReminderDay$Day.FRIDAYS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calberel$android$application$ui$model$ReminderDay$Day[ReminderDay$Day.SATURDAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
