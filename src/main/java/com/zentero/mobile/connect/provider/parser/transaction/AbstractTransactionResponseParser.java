/*
 * Base for parsers that read transaction JSON into a response type T and copy its fields onto a
 * Transaction. The constructor resolves T once from the subclass's generic superclass. parse
 * deserializes with Gson into that type and hands any non-null result to the subclass's
 * updateTransaction.
 */
package com.zentero.mobile.connect.provider.parser.transaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zentero.mobile.connect.provider.Transaction;
import com.zentero.mobile.connect.provider.model.response.transaction.TransactionResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import static java.util.Optional.ofNullable;

abstract class AbstractTransactionResponseParser<T extends TransactionResponse> implements TransactionResponseParser {

    @NonNull
    private final Gson gson = new Gson();
    @NonNull
    private final Type responseType;

    public AbstractTransactionResponseParser() {
        // Construction fails with IllegalStateException when no class up the superclass chain
        // carries a type argument.
        responseType = ofNullable(getResponseType(getClass()))
                .orElseThrow(() -> new IllegalStateException("Fail to resolve the response type"));
    }

    @Nullable
    private Type getResponseType(@NonNull Class<?> clazz) {
        var genericSuperType = clazz.getGenericSuperclass();
        // Example: ParameterizedRedirectTransactionResponseParser extends a plain class, so the
        // first call recurses once. The next call sees
        // AbstractTransactionResponseParser<DefaultTransactionResponse> and returns its first type
        // argument.
        if (genericSuperType instanceof ParameterizedType) {
            return ofNullable((ParameterizedType) clazz.getGenericSuperclass())
                    .map(ParameterizedType::getActualTypeArguments)
                    .filter(t -> t.length > 0)
                    .map(t -> t[0])
                    .orElse(null);
        } else {
            //recursively lookup superclasses
            return ofNullable(clazz.getSuperclass())
                    .map(this::getResponseType)
                    .orElse(null);
        }
    }

    @Override
    public void parse(@NonNull String jsonString, @NonNull Transaction transaction) throws JsonSyntaxException {
        // Gson returns null for empty input, and then the transaction is left untouched; malformed
        // JSON throws JsonSyntaxException to the caller.
        var responseString = gson.fromJson(jsonString, responseType);
        ofNullable((T)responseString)
                .ifPresent(response -> updateTransaction(response, transaction));
    }

    public abstract void updateTransaction(@NonNull T transactionResponse, @NonNull Transaction transaction);
}
