package com.zentero.mobile.connect.provider.parser.transaction;

import androidx.annotation.NonNull;

import com.zentero.mobile.connect.provider.Transaction;

/**
 * Reads a brand's transaction response into the transaction.
 */
interface TransactionResponseParser {

    void parse(@NonNull String jsonString, @NonNull Transaction transaction);
}
