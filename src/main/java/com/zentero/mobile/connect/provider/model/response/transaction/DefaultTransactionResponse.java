package com.zentero.mobile.connect.provider.model.response.transaction;

import androidx.annotation.Nullable;

/**
 * The transaction response of brands with no response of their own: the workflow and, for a card
 * payment with 3-D Secure 2, the authentication data.
 */
public class DefaultTransactionResponse extends TransactionResponse {

    @Nullable
    private Workflow workflow;
    @Nullable
    private AdditionalAttributes additionalAttributes;

    @Nullable
    public Workflow getWorkflow() {
        return workflow;
    }

    @Nullable
    public AdditionalAttributes getAdditionalAttributes() {
        return additionalAttributes;
    }

    public static class AdditionalAttributes {

        @Nullable
        private ThreeDS threeDS;
        @Nullable
        private String transactionStatus;
        private String clientAuthResponse;
        private String cardholderInfo;

        @Nullable
        public ThreeDS getThreeDS() {
            return threeDS;
        }

        @Nullable
        public String getTransactionStatus() {
            return transactionStatus;
        }

        public String getClientAuthResponse() {
            return clientAuthResponse;
        }

        public String getCardholderInfo() {
            return cardholderInfo;
        }
    }
}
