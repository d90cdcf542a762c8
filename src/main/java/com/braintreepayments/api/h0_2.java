package com.braintreepayments.api;

/**
 * Told the outcome of a PayPal flow that came back from the browser: the account nonce, or the
 * error that ended the flow (PaymentFlowHandler reports each failure with a null nonce).
 */
public interface h0_2 {
    void l(PayPalAccountNonce nonce, Exception error);
}
