package com.zentero.mobile.connect.provider.model.response.transaction;

import androidx.annotation.Nullable;

/**
 * The AfterpayPacific transaction response: what the app needs to hand the payment over, and the URLs
 * that report its outcome.
 */
public class AfterpayPacificTransactionResponse extends TransactionResponse {

    @Nullable
    private AdditionalAttributes additionalAttributes;

    @Nullable
    public AdditionalAttributes getAdditionalAttributes() {
        return additionalAttributes;
    }

    public static class AdditionalAttributes {

        private String redirectCheckoutUrl;
        private String callbackUrl;
        private String failureCallbackUrl;

        public String getRedirectCheckoutUrl() {
            return redirectCheckoutUrl;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public String getFailureCallbackUrl() {
            return failureCallbackUrl;
        }
    }
}
