/*
 * Checked exception whose only content is the message given to its constructor.
 */
package com.calberel.android.customexceptions;

public class DeleteCustomerApiFailureException extends  Exception{

    public DeleteCustomerApiFailureException(String message) {
        super(message);
    }
}
