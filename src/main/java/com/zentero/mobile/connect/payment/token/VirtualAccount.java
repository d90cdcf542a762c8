package com.zentero.mobile.connect.payment.token;

import androidx.annotation.NonNull;

/**
 * A stored wallet account, known by its account id (such as an e-mail address).
 */
public class VirtualAccount implements Cloneable {

    @NonNull
    private final String accountId;

    public VirtualAccount(@NonNull String accountId) {
        this.accountId = accountId;
    }

    @NonNull
    public String getAccountId() {
        return accountId;
    }

    @NonNull
    @Override
    public VirtualAccount clone() {
        return new VirtualAccount(accountId);
    }
}
