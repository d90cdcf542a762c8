/*
 * Validation failure carrying a message and optional code; without a code, mCode stays -1.
 */
package com.calberel.provider.reminder.external.exception;

public class ValidationException extends PRRuntimeException{
    public ValidationException(String msg) {
        super(msg);
    }

    public ValidationException(int code, String msg) {
        super(code, msg);
    }


}
