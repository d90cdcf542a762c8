package com.zentero.mobile.connect.provider.model.response.transaction;

import androidx.annotation.Nullable;

/**
 * The Klarna transaction response: the client token that the Klarna view is started with, the
 * outcome URLs and the connector's transaction id.
 */
public class KlarnaTransactionResponse extends TransactionResponse {

    @Nullable
    private String clientToken;
    @Nullable
    private String callbackUrl;
    @Nullable
    private String failureCallbackUrl;
    @Nullable
    private AdditionalAttributes additionalAttributes;

    @Nullable
    public String getClientToken() {
        return clientToken;
    }

    @Nullable
    public String getCallbackUrl() {
        return callbackUrl;
    }

    @Nullable
    public String getFailureCallbackUrl() {
        return failureCallbackUrl;
    }

    @Nullable
    public AdditionalAttributes getAdditionalAttributes() {
        return additionalAttributes;
    }

    public static class AdditionalAttributes {

        @Nullable
        private String connectorId;

        @Nullable
        public String getConnectorId() {
            return connectorId;
        }
    }
}
