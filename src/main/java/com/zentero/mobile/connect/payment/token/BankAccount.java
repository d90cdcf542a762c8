/*
 * Holds a stored bank account's optional holder and its IBAN in final fields, read through the
 * IBAN getter and copied by clone.
 */
package com.zentero.mobile.connect.payment.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A stored bank account: its holder and IBAN.
 */
public class BankAccount implements Cloneable {

    @Nullable
    private final String holder;
    @NonNull
    private final String iban;

    public BankAccount(@Nullable String holder, @NonNull String iban) {
        this.holder = holder;
        this.iban = iban;
    }

    @NonNull
    public String getIban() {
        return iban;
    }

    @NonNull
    @Override
    public BankAccount clone() {
        // Strings are immutable, so passing the same references gives a full copy.
        return new BankAccount(holder, iban);
    }
}
