package com.zentero.mobile.connect.provider;

/**
 * SYNC: the result is known when the request returns. ASYNC: the shopper finishes the payment
 * elsewhere (a redirect, an app or a polling page) and the result is asked for afterwards.
 */
public enum TransactionType {
    SYNC,
    ASYNC
}
