/*
 * Stand-in for the brand information of the Zentero payment SDK (no registry serves it): the
 * payment brand's name, whether it is a card brand, and the card details the SDK attaches to a
 * card brand, held as given and handed back.
 */
package com.zentero.mobile.connect.payment;

public class BrandInfo {
    private final String brand;
    private final boolean cardBrand;
    private final Object cardBrandInfo;

    public BrandInfo(String brand, boolean cardBrand, Object cardBrandInfo) {
        this.brand = brand;
        this.cardBrand = cardBrand;
        this.cardBrandInfo = cardBrandInfo;
    }

    public String getBrand() {
        return brand;
    }

    public boolean isCardBrand() {
        return cardBrand;
    }

    /** The card details attached to a card brand; null for other brands. */
    public Object getCardBrandInfo() {
        return cardBrandInfo;
    }
}
