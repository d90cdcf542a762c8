package com.zentero.mobile.connect.provider.model.response.transaction;

import androidx.annotation.Nullable;

/**
 * The CashAppPay transaction response: what the app needs to hand the payment over, and the URLs
 * that report its outcome.
 */
public class CashAppPayTransactionResponse extends TransactionResponse {

    @Nullable
    private AdditionalAttributes additionalAttributes;

    @Nullable
    public AdditionalAttributes getAdditionalAttributes() {
        return additionalAttributes;
    }

    public static class AdditionalAttributes {

        private String clientToken;
        private String callbackUrl;
        private String failureCallbackUrl;

        public String getClientToken() {
            return clientToken;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public String getFailureCallbackUrl() {
            return failureCallbackUrl;
        }
    }
}
