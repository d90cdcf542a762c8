/*
 * Checked exception whose only content is the message given to its constructor.
 */
package com.calberel.android.customexceptions;

public class GetCustomerApiTimeoutException extends Exception {

    public GetCustomerApiTimeoutException(String message) {
        super(message);
    }
}
