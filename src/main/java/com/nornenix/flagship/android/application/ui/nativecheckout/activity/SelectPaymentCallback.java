/*
 * Callback for the payment method selection screen that handles three response shapes. The Object
 * overload reads PayPal content items into three activity fields and, when all three are
 * non-empty, sets them as a clickable link on the PayPal text view; otherwise it hides that view.
 * The Serializable overload is chosen by type: 0 is PayPal setup, 1 is checkout initialise, and
 * any other value is payment setup for card or 3-D Secure. onError maps status codes per type: 401
 * leads to session renewal, and other handled codes lead to banner errors or failure logging.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.config2.ShopUtils;
import com.nornenix.flagship.android.app.ui.shop.model.PayPalContentItem;
import com.nornenix.flagship.android.app.ui.shop.model.PayPalResponse;
import com.nornenix.flagship.android.app.utils.TextSpanUtils;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response.PaymentSetupResponse;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response.PaypalPaymentSetupResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import java.io.Serializable;

import callback.ResponseCallback;
import callback.BasketCallback;

public final class SelectPaymentCallback implements BasketCallback, ResponseCallback {
    /**
     * Type 0 is PayPal setup, 1 is checkout initialise, 2 is the card setup error case, and any
     * other value is the default path.
     */
    public final int type;
    public final SelectPaymentActivity activity;

    public SelectPaymentCallback(SelectPaymentActivity activitySelect, int type) {
        this.type=type;
        activity=activitySelect;
    }

    @Override
    public void onSuccess(Object object) {

        PayPalResponse payPalLinkResponse = (PayPalResponse) object;
        CheckoutInitialiseResponse checkoutResponse = SelectPaymentActivity.sharedCheckoutResponse;
        activity.hideLoading();

        for (PayPalContentItem payPalContentItem :
                payPalLinkResponse.getContentItems()) {
            // Null items are skipped, names are trimmed before matching so padded names still
            // match, and unknown names are ignored.
            if (payPalContentItem != null)
                switch (payPalContentItem.getContentItemName().trim()) {
                    // Each known name overwrites its field, using an empty string for a null
                    // value. A name missing from this response leaves the field as it was from an
                    // earlier call.
                    case "mainContent":
                        if (payPalContentItem.getContentItemValue() != null) {
                            activity.emptyCheckoutCode = payPalContentItem.getContentItemValue();
                        } else
                            activity.emptyCheckoutCode = "";
                        break;

                    case "disclaimer":
                        if (payPalContentItem.getContentItemValue() != null) {
                            activity.emptyCheckoutDetail = payPalContentItem.getContentItemValue();
                        } else
                            activity.emptyCheckoutDetail = "";
                        break;

                    case "click_url":
                        if (payPalContentItem.getContentItemValue() != null) {
                            activity.emptyCheckoutNote = payPalContentItem.getContentItemValue();
                        } else
                            activity.emptyCheckoutNote = "";
                        break;

                }
        }
        // TextUtils.isEmpty treats null and "" alike, so the link is built only when all three
        // values hold text.
        if (!TextUtils.isEmpty(activity.emptyCheckoutCode) && !TextUtils.isEmpty(activity.emptyCheckoutDetail)
                && !TextUtils.isEmpty(activity.emptyCheckoutNote)) {
            // The visible text is the code, a space and then the detail. The detail and note go in
            // as the next two arguments, with a fixed tracking label and the lower-cased word
            // "paypal".
            activity.payPayTextView.setText(TextSpanUtils.buildLinkSpannable(activity.emptyCheckoutCode + " " + activity.emptyCheckoutDetail,
                    activity.emptyCheckoutDetail, activity.emptyCheckoutNote, "Ntv BSKT PaypalLearnMore",
                    activity, activity, true, "Paypal".toLowerCase()));
            // Link spans respond to taps only when the TextView uses LinkMovementMethod.
            activity.payPayTextView.setMovementMethod(LinkMovementMethod.getInstance());
            activity.payPayTextView.setVisibility(View.VISIBLE);
        } else
            activity.payPayTextView.setVisibility(View.GONE);


    }
    @Override
    public void onSuccess(Serializable response) {
        switch (type) {
            default:
                PaymentSetupResponse setupResponse = (PaymentSetupResponse) response;
                setupResponse.getCheckoutId();
                // The id is stored before branching because both provider paths below read
                // activity.checkoutId.
                activity.checkoutId = setupResponse.getCheckoutId();
                // The config flag is compared case-insensitively with "true", and a null lookup
                // counts as false. This check comes first, so the 3-D Secure path wins over the
                // card path.
                if ("true".equalsIgnoreCase(ShopUtils.lookupString("Checkout", "is3DSWarningConfigured"))) {
                    SelectPaymentActivity.setupPaymentProvider(activity);
                    activity.start3dsWorkflow(setupResponse.getAppBundleSignature());

                } else if (activity.selectedPaymentMethod.getName().equalsIgnoreCase("card")) {
                    SelectPaymentActivity.setupPaymentProvider(activity);
                    activity.paymentProvider.requestCheckoutInfo(activity.checkoutId, activity);
                } else {
                    activity.hideLoading();
                    activity.returnPaymentResult();
                }
                break;

            case 1:
                CheckoutInitialiseResponse checkoutInitialiseResponse = (CheckoutInitialiseResponse) response;
                // A null response leaves this branch without calling proceedToPayment.
                if (checkoutInitialiseResponse != null) {
                    CheckoutInitialiseResponse checkoutResponse = SelectPaymentActivity.sharedCheckoutResponse;
                    activity.trackAddPaymentInfo();
                    // The currency is read from the shared static response, not from the new one.
                    // With "PTS", the delivery charge is skipped and the response is kept in
                    // pendingResponse. In both cases proceedToPayment runs.
                    if (!SelectPaymentActivity.sharedCheckoutResponse.getOrderDetails().getGrandTotal().getCurrencyCode().equalsIgnoreCase("PTS")) {
                        activity.applyDeliveryCharge(checkoutInitialiseResponse);
                    }
                    else
                        activity.pendingResponse = checkoutInitialiseResponse;
                    activity.proceedToPayment(checkoutInitialiseResponse);

                }
                break;

            case 0:
                // The PayPal client is initialised only after its client token is set; loading is
                // hidden last.
                PaypalPaymentSetupResponse paypalPaymentSetupResponse = (PaypalPaymentSetupResponse) response;
                activity.paypalSetupResponse = paypalPaymentSetupResponse;
                activity.setPayPalClientToken(paypalPaymentSetupResponse.getPaypalClientToken());
                activity.initPayPalClient();
                activity.showPayLaterIfEligible(paypalPaymentSetupResponse);
                activity.hideLoading();
                break;

        }
    }

    @Override
    public void onError(int nStatusCode, String description) {
        CheckoutInitialiseResponse checkoutResponse = SelectPaymentActivity.sharedCheckoutResponse;
        switch (type) {
            case 0:
                activity.hideLoading();
                // Integer.parseInt("401") yields 401, so this is a plain check for status 401.
                if (nStatusCode == Integer.parseInt("401")) {
                    SelectPaymentActivity.returnSessionRenewed(activity);
                } else {
                    activity.showBannerError(activity.getString(R.string.error_paypal_payment_setup_error));
                }
                break;
            case 1:
                activity.hideLoading();
                // The branches are checked in order on the status and on whether the method is
                // "adcard". Status 0 shows a banner, 401 renews the session, and each case logs
                // its own key. For example, status 500 with "adcard" matches none of them, so only
                // the loading indicator is hidden.
                if (nStatusCode == 0 && "adcard".equalsIgnoreCase(activity.selectedPaymentMethod.getName())) {
                    activity.showBannerError(activity.getString(R.string.str_error_payment_setup));
                    SelectPaymentActivity.logPaymentFailure(activity, description, "NATIVE_CHECKOUT_PAY_WITH_POINT_CONVERTER_GET_TIMEOUT_ERROR");
                } else if (nStatusCode == Integer.parseInt("401") && "adcard".equalsIgnoreCase(activity.selectedPaymentMethod.getName())) {
                    SelectPaymentActivity.returnSessionRenewed(activity);
                    SelectPaymentActivity.logPaymentFailure(activity, description, "NATIVE_CHECKOUT_PAY_WITH_POINT_CONVERTER_GET_ERROR");
                } else if (nStatusCode == 0 && !"adcard".equalsIgnoreCase(activity.selectedPaymentMethod.getName())) {
                    activity.showBannerError(activity.getString(R.string.str_error_payment_setup));
                    SelectPaymentActivity.logPaymentFailure(activity, description, "NATIVE_CHECKOUT_PAY_WITH_CURRENCY_CONVERTER_GET_TIMEOUT_ERROR");
                } else if (nStatusCode == Integer.parseInt("401")) {
                    SelectPaymentActivity.returnSessionRenewed(activity);
                    SelectPaymentActivity.logPaymentFailure(activity, description, "NATIVE_CHECKOUT_PAY_WITH_CURRENCY_CONVERTER_GET_ERROR");
                }
                break;
            case 2:
                // With 401 the session is renewed. Any other code makes the card continue layout
                // visible again and shows the setup error banner.
                if (nStatusCode == Integer.parseInt("401")) {
                    activity.hideLoading();
                    SelectPaymentActivity.returnSessionRenewed(activity);

                } else {
                    activity.hideLoading();
                    activity.cardContinueLayout.setVisibility(View.VISIBLE);
                    activity.showBannerError(activity.getString(R.string.str_error_payment_setup));

                }
                break;
            default:
                // Every other type hides loading and the PayPal text view on error.
                activity.hideLoading();
                activity.payPayTextView.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onSuccess(String jsonObject) {

    }

}
