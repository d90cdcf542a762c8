/*
 * Matches objects by part number in one of two modes. Mode 0 compares a basket order item's part
 * number exactly; any other mode compares a plain string without regard to case.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;

import java.util.function.Predicate;

public final class PartNumberPredicate implements Predicate {
    public final int mode;
    public final String partNumber;

    public PartNumberPredicate(String partNumber, int i) {
        this.mode = i;
        this.partNumber = partNumber;
    }

    @Override
    public final boolean test(Object obj) {
        switch(this.mode) {
            case 0:
                // Casts obj to an order item; a null part number on the item throws here.
                return ((BasketNotificationDetails.OrderItem) obj).getPartNumber().equals(this.partNumber);
            default:
                // For example, a partNumber of "AB12" matches the string "ab12".
                return this.partNumber.equalsIgnoreCase((String) obj);
        }
    }
}
