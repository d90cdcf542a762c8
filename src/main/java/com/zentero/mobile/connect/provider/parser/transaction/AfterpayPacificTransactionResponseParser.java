/*
 * Copies a redirect checkout URL plus success and failure callback URLs from the response's
 * additional attributes into the transaction's brand-specific info map, then marks the transaction
 * ASYNC.
 */
package com.zentero.mobile.connect.provider.parser.transaction;

import androidx.annotation.NonNull;

import com.zentero.mobile.connect.provider.Transaction;
import com.zentero.mobile.connect.provider.TransactionType;
import com.zentero.mobile.connect.provider.model.response.transaction.AfterpayPacificTransactionResponse;

import java.util.Map;

import static java.util.Optional.ofNullable;

class AfterpayPacificTransactionResponseParser extends AbstractTransactionResponseParser<AfterpayPacificTransactionResponse> {

    @Override
    public void updateTransaction(@NonNull AfterpayPacificTransactionResponse response,
                                  @NonNull Transaction transaction) {
        // Without additional attributes nothing is added to the map, but the type is still set to
        // ASYNC.
        ofNullable(response.getAdditionalAttributes())
                .ifPresent(attributes -> addAdditionalAttributes(transaction, attributes));

        transaction.setTransactionType(TransactionType.ASYNC);
    }

    private static void addAdditionalAttributes(Transaction transaction,
                                                AfterpayPacificTransactionResponse.AdditionalAttributes attributes) {
        // Each put replaces any earlier value under the same key, and a null attribute is stored
        // as a null value.
        final Map<String, String> brandSpecificInfo = transaction.getBrandSpecificInfo();

        brandSpecificInfo.put("redirectCheckoutUrl", attributes.getRedirectCheckoutUrl());
        brandSpecificInfo.put("callbackUrl", attributes.getCallbackUrl());
        brandSpecificInfo.put("failureCallbackUrl", attributes.getFailureCallbackUrl());
    }
}
