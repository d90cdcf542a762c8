/*
 * Keeps the display data of a stored card in four final fields that the constructor sets once;
 * only the holder may be null.
 */
package com.zentero.mobile.connect.payment.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The shown part of a stored card: its holder, last four digits and expiry.
 */
public class Card implements Cloneable {

    @Nullable
    private final String holder;
    @NonNull
    private final String last4Digits;
    /**
     * Month and year are kept as strings exactly as given, with no parsing or range check.
     */
    @NonNull
    private final String expiryMonth;
    @NonNull
    private final String expiryYear;

    public Card(@Nullable String holder, @NonNull String last4Digits, @NonNull String expiryMonth,
                @NonNull String expiryYear) {
        this.holder = holder;
        this.last4Digits = last4Digits;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    @Nullable
    public String getHolder() {
        return holder;
    }

    @NonNull
    public String getLast4Digits() {
        return last4Digits;
    }

    @NonNull
    public String getExpiryMonth() {
        return expiryMonth;
    }

    @NonNull
    public String getExpiryYear() {
        return expiryYear;
    }

    @NonNull
    @Override
    public Card clone() {
        // A new instance with the same immutable strings is a complete copy, since no field can
        // change after construction.
        return new Card(holder, last4Digits, expiryMonth, expiryYear);
    }
}
