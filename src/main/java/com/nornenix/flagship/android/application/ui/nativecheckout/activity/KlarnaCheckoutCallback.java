/*
 * Handles the Klarna payment view's callbacks for CheckoutLandingActivity. On load it scrolls to
 * the Klarna section and hides the loader. On approved authorization it starts a status poll or
 * falls back to payWithKlarna. On an SDK error it reports the error and shows a payment error.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.text.TextUtils;

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError;

import app.basket4.CheckoutService;

public final class KlarnaCheckoutCallback implements KlarnaPaymentViewCallback {
    public final CheckoutLandingActivity activity;

    public KlarnaCheckoutCallback(CheckoutLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitialized(KlarnaPaymentView view) {
        view.k();
    }

    @Override
    public final void onLoadPaymentReview(KlarnaPaymentView view, boolean hasPaymentReview) {
    }

    @Override
    public final void onLoaded(KlarnaPaymentView view) {
        CheckoutLandingActivity checkoutLandingActivity = this.activity;
        // Scrolls so klarnaChangeCard's top edge sits at the top of the scroll view, then hides
        // the loading dialog.
        checkoutLandingActivity.scrollView.scrollTo(0, checkoutLandingActivity.klarnaChangeCard.getTop());
        checkoutLandingActivity.hideLoadingDialog();
    }

    @Override
    public final void onAuthorized(KlarnaPaymentView view, boolean approvedPaymentId, String authToken, Boolean mayFinalize) {
        CheckoutLandingActivity activity = this.activity;
        // An unapproved authorization only hides the loading dialog and shows no error.
        if (approvedPaymentId) {
            activity.dismissLoading(activity);

            // The poll input is chosen in this order: a non-empty authToken substituted for the
            // {{authorization_token}} placeholder in pendingSessionToken; otherwise a non-empty
            // pendingConsentWords; otherwise no poll, and payWithKlarna is called. For example, a
            // template ending in token={{authorization_token}} with authToken abc becomes
            // token=abc.
            if (!TextUtils.isEmpty(authToken)) {
                String authorizationToken = activity.pendingSessionToken.replace("{{authorization_token}}", authToken);
                CheckoutService.pollKlarnaStatus(activity, activity.paymentListener, authorizationToken);
            } else if (!TextUtils.isEmpty(activity.pendingConsentWords)) {
                CheckoutService.pollKlarnaStatus(activity, activity.paymentListener, activity.pendingConsentWords);
            } else {
                activity.payWithKlarna();
            }
        } else {
            activity.hideLoadingDialog();
        }
    }

    @Override
    public final void onReauthorized(KlarnaPaymentView view, boolean approvedPaymentId, String authToken) {
    }

    @Override
    public final void onFinalized(KlarnaPaymentView view, boolean approvedPaymentId, String authToken) {
    }

    @Override
    public final void onErrorOccurred(KlarnaPaymentView view, KlarnaPaymentsSDKError error) {
        CheckoutLandingActivity checkoutLandingActivity = this.activity;
        // The report carries the fixed code NATIVE_CHECKOUT_KLARNA_SDK_ERROR and the error's b
        // field. It is sent before the loader is hidden and the payment error is shown.
        CheckoutService.reportInvalidKeyError(checkoutLandingActivity, "NATIVE_CHECKOUT_KLARNA_SDK_ERROR", error.b);
        checkoutLandingActivity.hideLoadingDialog();
        checkoutLandingActivity.showPaymentError();
    }
}
