package com.nornenix.flagship.android.app.utils;

/**
 * The list that a product tile is bound in: search suggestions, the product list, its second
 * layout, or buy again. ShopUtils binds promotions and calls to action differently for each.
 */
public enum ShopUtils$AdapterType {
    SUGGESTIONS_PAGE_HITS,
    LIST_PAGE_HITS,
    PLP_VARIANT_2_PAGE_HITS,
    BUY_AGAIN_HITS
}
