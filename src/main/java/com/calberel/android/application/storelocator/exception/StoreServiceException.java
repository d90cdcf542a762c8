/*
 * Store-service error carrying an integer code and an optional message that replaces the inherited
 * one; it extends Throwable directly, so catch blocks for Exception do not catch it.
 */
package com.calberel.android.application.storelocator.exception;

public class StoreServiceException extends Throwable {

    public static final int ERROR_PARSING = 801;
    public static final int ERROR_UNDIFINED = 999;
    private int errorCode;
    private String message;

    public StoreServiceException() {
        errorCode = ERROR_UNDIFINED;
    }

    public StoreServiceException(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Cause-only constructors, including the cause-and-message one, leave errorCode at 0 rather
     * than ERROR_UNDIFINED.
     */
    public StoreServiceException(Throwable cause) {
        super(cause);
    }

    public StoreServiceException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public StoreServiceException(Throwable cause, String message) {
        super(cause);
        if (message != null) {
            this.message = message;
        }
    }

    public StoreServiceException(int errorCode, String message) {
        if (message != null) {
            this.message = message;
        }
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * A null message keeps the field null, so this falls back to Throwable's message: the cause's
     * toString() when built from a cause, otherwise null.
     */
    @Override
    public String getMessage() {
        if (message != null) {
            return message;
        }
        return super.getMessage();
    }
}
