package com.zentero.mobile.connect.payment;

import androidx.annotation.Nullable;

import com.zentero.mobile.connect.payment.token.Token;

/**
 * What the server knows of a prepared checkout that the app shows before paying: the shopper's
 * stored payment methods.
 */
public class CheckoutInfo {

    @Nullable
    private final Token[] tokens;

    public CheckoutInfo(@Nullable Token[] tokens) {
        this.tokens = tokens;
    }

    @Nullable
    public Token[] getTokens() {
        return tokens;
    }
}
