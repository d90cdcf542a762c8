/*
 * Checked exception whose only content is the message given to its constructor.
 */
package com.calberel.android.customexceptions;

public class GetCustomerApiFailureException extends Exception {

    public GetCustomerApiFailureException(String message) {
        super(message);
    }
}
