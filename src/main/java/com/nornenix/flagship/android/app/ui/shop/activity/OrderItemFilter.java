/*
 * Predicate used in streams to pick either basket order items or search hits that belong to a
 * given parent part number; the meaning of the wrapped argument depends on the mode.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.util.Objects;
import java.util.function.Predicate;

// Mode 0 matches basket order items; any other mode matches search hits by parent part number.
public final class OrderItemFilter implements Predicate {

    public final int mode;

    /**
     * For mode 0 this is the AddToBasketCallback whose activity supplies the tracking part number;
     * for other modes it is the parent part number String to match.
     */
    public final Object argument;

    public OrderItemFilter(Object argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                // Compares each item's part number with the tracking helper's parent part number;
                // a null item part number throws NullPointerException.
                return ((BasketNotificationDetails.OrderItem) obj).getPartNumber().equals(((AddToBasketCallback) this.argument).activity.trackingHelper.getParentpartnumber());
            default:
                ShopSearchHits shopSearchHits = (ShopSearchHits) obj;
                // Null hits and hits without a parent never match; Objects.equals lets a null
                // parent part number match a null argument.
                return shopSearchHits != null && shopSearchHits.getParent() != null && Objects.equals(ShopUtils.getParentPartNumber(shopSearchHits.getParent()), (String) this.argument);
        }
    }
}
