package com.zentero.mobile.connect.provider.model.response.transaction;

/**
 * How the server completes a transaction: at once, or after the shopper has been redirected.
 */
public enum Workflow {
    SYNC,
    ASYNC
}
