/*
 * Base unchecked exception pairing a message with an integer code.
 */
package com.calberel.provider.reminder.external.exception;

public abstract class PRRuntimeException extends RuntimeException {

    /**
     * Stays -1 when the message-only constructor is used.
     */
    protected int mCode = -1;


    public PRRuntimeException(int code, String msg) {
        super(msg);
        mCode = code;
    }
    public PRRuntimeException(String msg) {
        super(msg);
    }
}
