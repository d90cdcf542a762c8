/*
 * Ties a stored payment method's token id and brand to the details that describe it. Any of the
 * card, bank account and wallet account may be null, and the constructor does not check which ones
 * are set. All fields are final, so a token never changes after it is built.
 */
package com.zentero.mobile.connect.payment.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A stored payment method of the shopper: its token id and brand, and the card, bank account or
 * wallet account that it stands for.
 */
public class Token {

    @NonNull
    private final String tokenId;
    @NonNull
    private final String paymentBrand;
    @Nullable
    private final Card card;
    @Nullable
    private final BankAccount bankAccount;
    @Nullable
    private final VirtualAccount virtualAccount;

    public Token(@NonNull String tokenId, @NonNull String paymentBrand, @Nullable Card card,
                 @Nullable BankAccount bankAccount, @Nullable VirtualAccount virtualAccount) {
        this.tokenId = tokenId;
        this.paymentBrand = paymentBrand;
        this.card = card;
        this.bankAccount = bankAccount;
        this.virtualAccount = virtualAccount;
    }

    @NonNull
    public String getTokenId() {
        return tokenId;
    }

    @NonNull
    public String getPaymentBrand() {
        return paymentBrand;
    }

    /**
     * Null when the token carries no card details, so callers check it before reading the last
     * digits or expiry.
     */
    @Nullable
    public Card getCard() {
        return card;
    }

    @Nullable
    public BankAccount getBankAccount() {
        return bankAccount;
    }

    @Nullable
    public VirtualAccount getVirtualAccount() {
        return virtualAccount;
    }
}
