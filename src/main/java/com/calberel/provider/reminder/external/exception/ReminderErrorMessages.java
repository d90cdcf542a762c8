/*
 * Static table from integer error codes to message text, filled once when the class initializes.
 */
package com.calberel.provider.reminder.external.exception;

import java.util.HashMap;

public abstract class ReminderErrorMessages {
    /**
     * Raw HashMap with autoboxed Integer keys: a lookup with a Long such as 1L never equals key 1.
     */
    public final static HashMap errorMessages = new HashMap();
    static {
        errorMessages.put(1, "Reading legacy reminders failed");
        errorMessages.put(2, "Migrating legacy reminder failed");
        errorMessages.put(3, "Reading orphan prescriptions failed");
        errorMessages.put(4, "Migrating orphan prescriptions failed");
        errorMessages.put(5, "Reading history for the legacy reminders failed");
        errorMessages.put(6, "Migrating history for the legacy reminders failed");
        // Codes 1 to 6 describe migration steps, while 256 to 259 describe URI and input
        // validation.
        errorMessages.put(257, "Not able to find the mandatory fields in the URI");
        errorMessages.put(256, "URI-Query parameter is in invalid format");
        errorMessages.put(258, "Not able to find the mandatory fields in the supplied Input");
        errorMessages.put(259, "Supplied input is not valid");
    }
}
