package com.zentero.mobile.connect.provider.model;

import androidx.annotation.NonNull;

/**
 * What the first digits of a card number tell: the brands that the card may belong to.
 */
public class BinInfo {

    @NonNull
    private final String[] brands;

    public BinInfo(@NonNull String[] brands) {
        this.brands = brands;
    }

    @NonNull
    public String[] getBrands() {
        return brands;
    }
}
