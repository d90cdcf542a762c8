/*
 * Maps five ProductCTAsType constants from their ordinals to fixed case numbers 1 to 5, so code
 * can switch on stable numbers whatever the enum order.
 */
package com.nornenix.flagship.android.app.utils;

public abstract class ProductCtaSwitchMap {

    // Maps each product CTA type's ordinal to its switch case index
    public static final int[] productCtaTypeCases = new int[ShopUtils$ProductCTAsType.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time leaves
        // its slot at 0 instead of failing class initialisation; ordinals not assigned here also
        // read 0.
        try {
            productCtaTypeCases[ShopUtils$ProductCTAsType.ADD_TO_BASKET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            productCtaTypeCases[ShopUtils$ProductCTAsType.VIEW_PRODUCT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            productCtaTypeCases[ShopUtils$ProductCTAsType.VIEW_SIZES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            productCtaTypeCases[ShopUtils$ProductCTAsType.VIEW_COLORS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            productCtaTypeCases[ShopUtils$ProductCTAsType.OUT_OF_STOCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
