/*
 * Stand-in for the error that the Klarna payments view reports, from the Klarna mobile SDK
 * (not served). b is its message, as the app reads it.
 */
package com.selviren.mobile.sdk.api.payments;

public class KlarnaPaymentsSDKError {
    public final String b;

    public KlarnaPaymentsSDKError(String message) {
        this.b = message;
    }
}
