/*
 * Copies a client token plus success and failure callback URLs from the response's additional
 * attributes into the transaction's brand-specific info map, then marks the transaction ASYNC.
 */
package com.zentero.mobile.connect.provider.parser.transaction;

import androidx.annotation.NonNull;

import com.zentero.mobile.connect.provider.Transaction;
import com.zentero.mobile.connect.provider.TransactionType;
import com.zentero.mobile.connect.provider.model.response.transaction.CashAppPayTransactionResponse;

import java.util.Map;

import static java.util.Optional.ofNullable;

class CashAppPayTransactionResponseParser extends AbstractTransactionResponseParser<CashAppPayTransactionResponse> {

    @Override
    public void updateTransaction(@NonNull CashAppPayTransactionResponse response,
                                  @NonNull Transaction transaction) {
        // Missing additional attributes skip the map update, but the transaction still becomes
        // ASYNC.
        ofNullable(response.getAdditionalAttributes())
                .ifPresent(attributes -> addAdditionalAttributes(transaction, attributes));

        transaction.setTransactionType(TransactionType.ASYNC);
    }

    private static void addAdditionalAttributes(Transaction transaction,
                                                CashAppPayTransactionResponse.AdditionalAttributes attributes) {
        // Each put replaces any earlier value under the same key, and a null attribute is stored
        // as a null value.
        final Map<String, String> brandSpecificInfo = transaction.getBrandSpecificInfo();

        brandSpecificInfo.put("clientToken", attributes.getClientToken());
        brandSpecificInfo.put("callbackUrl", attributes.getCallbackUrl());
        brandSpecificInfo.put("failureCallbackUrl", attributes.getFailureCallbackUrl());
    }
}
