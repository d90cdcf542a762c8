/*
 * Checked exception whose only content is the message given to its constructor.
 */
package com.calberel.android.customexceptions;

public class DeleteCustomerApiTimeoutException extends Exception {
    public DeleteCustomerApiTimeoutException(String message) {
        super(message);
    }
}
