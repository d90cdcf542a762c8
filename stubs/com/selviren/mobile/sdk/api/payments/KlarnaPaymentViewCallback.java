/*
 * Stand-in for the listener of the Klarna payments view, from the Klarna mobile SDK, which no
 * registry serves under the names that the app calls. It carries the events that the view
 * reports to checkout.
 */
package com.selviren.mobile.sdk.api.payments;

public interface KlarnaPaymentViewCallback {

    void onInitialized(KlarnaPaymentView view);

    void onLoadPaymentReview(KlarnaPaymentView view, boolean hasPaymentReview);

    void onLoaded(KlarnaPaymentView view);

    void onAuthorized(KlarnaPaymentView view, boolean approved, String authToken, Boolean finalizeRequired);

    void onReauthorized(KlarnaPaymentView view, boolean approved, String authToken);

    void onFinalized(KlarnaPaymentView view, boolean approved, String authToken);

    void onErrorOccurred(KlarnaPaymentView view, KlarnaPaymentsSDKError error);
}
