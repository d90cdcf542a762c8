/*
 * Copies the value of the redirect parameter named secureTransactionId into the transaction's
 * brand-specific info map, then marks the transaction ASYNC.
 */
package com.zentero.mobile.connect.provider.parser.transaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.provider.Transaction;
import com.zentero.mobile.connect.provider.TransactionType;
import com.zentero.mobile.connect.provider.model.response.transaction.BancontactLinkTransactionResponse;
import com.zentero.mobile.connect.provider.model.response.transaction.Redirect;

import java.util.List;

import static java.util.Optional.ofNullable;

class BancontactLinkTransactionResponseParser extends AbstractTransactionResponseParser<BancontactLinkTransactionResponse> {

    @Override
    public void updateTransaction(@NonNull BancontactLinkTransactionResponse transactionResponse,
                                  @NonNull Transaction transaction) {
        // The id is stored only when the redirect, its parameter list and a matching parameter all
        // exist. Otherwise the map is left as it is, while the type is set to ASYNC in every case.
        ofNullable(transactionResponse.getRedirect())
                .map(Redirect::getParameters)
                .map(this::getSecureTransactionId)
                .ifPresent(secureTransactionId -> putSecureTransactionId(transaction, secureTransactionId));

        transaction.setTransactionType(TransactionType.ASYNC);
    }

    private static void putSecureTransactionId(Transaction transaction, String secureTransactionId) {
        transaction.getBrandSpecificInfo().put("secureTransactionId", secureTransactionId);
    }

    @Nullable
    private String getSecureTransactionId(@NonNull List<Redirect.Parameter> parameters) {
        return parameters.stream()
                .filter(parameter -> "secureTransactionId".equals(parameter.getName()))
                .findFirst()
                .map(Redirect.Parameter::getValue)
                .orElse(null);
    }
}
