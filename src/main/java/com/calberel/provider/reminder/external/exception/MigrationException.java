/*
 * Unchecked migration error that records whether the failure is definite.
 */
package com.calberel.provider.reminder.external.exception;

public class MigrationException extends RuntimeException {
    public static final int REMINDER_BASE_ERROR_CODE = 1000;
    public static final String ERROR_MSG = "Mandatory Field Required";
    private final boolean definiteFailure;
    
    /**
     * No message reaches the superclass, so getMessage returns null.
     */
    public MigrationException(boolean definiteFailure) {
        this.definiteFailure = definiteFailure;
    }

    /**
     * @return whether this is a definite failure
     */
    public boolean isDefiniteFailure() {
        return definiteFailure;
    }
}
