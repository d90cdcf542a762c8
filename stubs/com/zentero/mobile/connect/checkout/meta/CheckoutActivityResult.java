/*
 * Stand-in for the result of the Zentero payment SDK's ready-made checkout screen (the SDK's UI
 * part, which no registry serves): canceled, errored, or the transaction with its resource path.
 */
package com.zentero.mobile.connect.checkout.meta;

import com.zentero.mobile.connect.provider.Transaction;

public class CheckoutActivityResult {
    private final boolean canceled;
    private final boolean errored;
    private final Transaction transaction;
    private final String resourcePath;

    public CheckoutActivityResult(boolean canceled, boolean errored, Transaction transaction, String resourcePath) {
        this.canceled = canceled;
        this.errored = errored;
        this.transaction = transaction;
        this.resourcePath = resourcePath;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isErrored() {
        return errored;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public String getResourcePath() {
        return resourcePath;
    }
}
