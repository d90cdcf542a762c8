package com.zentero.mobile.connect.provider.model.response.transaction;

import androidx.annotation.Nullable;

/**
 * The part of a transaction response that every brand shares: where the shopper is sent.
 */
public class TransactionResponse {

    @Nullable
    private Redirect redirect;

    @Nullable
    public Redirect getRedirect() {
        return redirect;
    }
}
