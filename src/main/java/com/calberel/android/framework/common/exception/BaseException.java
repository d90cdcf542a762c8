/*
 * Plain checked exception that keeps the four standard Exception constructors: none, a message, a
 * cause, or a message with a cause.
 */
package com.calberel.android.framework.common.exception;

public class BaseException extends Exception {
    public BaseException() {
    }

    public BaseException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BaseException(final String detailMessage) {
        super(detailMessage);
    }

    public BaseException(final Throwable throwable) {
        super(throwable);
    }
}
