/*
 * Sorts ShopSearchHits by current price in ascending order, comparing the values as Double.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;

import java.util.Comparator;

public final class ShopSearchPriceSortComparator implements Comparator {
    @Override
    public int compare(Object o, Object o2) {
        ShopSearchHits s1=(ShopSearchHits)o;
        ShopSearchHits s2=(ShopSearchHits)o2;
        // Equal prices compare as 0, so a stable sort keeps their existing order.
        return Double.valueOf(s1.getPricing().getCurrent().getValue()).compareTo(Double.valueOf(s2.getPricing().getCurrent().getValue()));
    }
}
