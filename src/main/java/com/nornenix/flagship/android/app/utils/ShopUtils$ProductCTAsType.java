package com.nornenix.flagship.android.app.utils;

/**
 * The call to action that a product tile shows, in the order of ProductCtaSwitchMap's cases.
 */
public enum ShopUtils$ProductCTAsType {
    ADD_TO_BASKET,
    VIEW_PRODUCT,
    VIEW_SIZES,
    VIEW_COLORS,
    OUT_OF_STOCK
}
