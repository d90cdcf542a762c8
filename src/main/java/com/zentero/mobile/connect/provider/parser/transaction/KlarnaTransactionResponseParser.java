/*
 * Copies the client token, the success and failure callback URLs and the connector id from the
 * response into the transaction's brand-specific info map, then marks the transaction ASYNC. The
 * first three values sit at the top level of the response, while the connector id comes from its
 * additional attributes.
 */
package com.zentero.mobile.connect.provider.parser.transaction;

import androidx.annotation.NonNull;

import com.zentero.mobile.connect.provider.Transaction;
import com.zentero.mobile.connect.provider.TransactionType;
import com.zentero.mobile.connect.provider.model.response.transaction.KlarnaTransactionResponse;

import java.util.Map;

import static java.util.Optional.ofNullable;

class KlarnaTransactionResponseParser extends AbstractTransactionResponseParser<KlarnaTransactionResponse> {

    @Override
    public void updateTransaction(@NonNull KlarnaTransactionResponse response, @NonNull Transaction transaction) {
        // Every value is put only when non-null, so a missing one leaves any earlier entry under
        // that key in place rather than overwriting it with null.
        Map<String, String> brandSpecificInfo = transaction.getBrandSpecificInfo();

        ofNullable(response.getClientToken())
                .ifPresent(clientToken -> putClientToken(clientToken, brandSpecificInfo));

        ofNullable(response.getCallbackUrl())
                .ifPresent(callbackUrl -> putCallbackUrl(callbackUrl, brandSpecificInfo));

        ofNullable(response.getFailureCallbackUrl())
                .ifPresent(callbackUrl -> putFailureCallbackUrl(callbackUrl, brandSpecificInfo));

        // Skipped both when the additional attributes are absent and when they carry no connector
        // id.
        ofNullable(response.getAdditionalAttributes())
                .map(attr -> attr.getConnectorId())
                .ifPresent(connectorId -> putConnectorId(connectorId, brandSpecificInfo));

        // Set unconditionally, even if none of the values above were present.
        transaction.setTransactionType(TransactionType.ASYNC);
    }

    private static void putClientToken(String clientToken, Map<String, String> brandSpecificInfo) {
        brandSpecificInfo.put("clientToken", clientToken);
    }

    private static void putCallbackUrl(String callbackUrl, Map<String, String> brandSpecificInfo) {
        brandSpecificInfo.put("callbackUrl", callbackUrl);
    }

    private static void putFailureCallbackUrl(String failureCallbackUrl, Map<String, String> brandSpecificInfo) {
        brandSpecificInfo.put("failureCallbackUrl", failureCallbackUrl);
    }

    private static void putConnectorId(String connectorId, Map<String, String> brandSpecificInfo) {
        brandSpecificInfo.put("connectorId", connectorId);
    }
}
