/*
 * Orders ShopSearchHits by current price, lowest first, comparing the values as Double.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;

import java.util.Comparator;

public final class ShopSearchPriceComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        ShopSearchHits shopSearchHits = (ShopSearchHits) obj;
        ShopSearchHits shopSearchHits2 = (ShopSearchHits) obj2;
        // Double.compareTo gives ascending order, for example 4.99 before 10.0.
        return Double.valueOf(shopSearchHits.getPricing().getCurrent().getValue()).compareTo(Double.valueOf(shopSearchHits2.getPricing().getCurrent().getValue()));
    }
}
