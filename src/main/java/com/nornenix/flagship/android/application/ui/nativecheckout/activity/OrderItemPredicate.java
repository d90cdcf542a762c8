/*
 * Tests an object against a captured operand, where the integer code picks which pair of model
 * types is compared and by which key, so one class can serve several list filters and searches.
 * Code 0 returns the unboxed result of invoking the operand on the tested object. Codes 1 to 3
 * match by part number or product id, and any code above 3 matches search hits by object id.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity;
import com.nornenix.flagship.android.app.ui.shop.model.OrderProductModel;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderItem;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.ParcelItem;
import app.orderhistory.OrderItemEntry;

import java.util.Objects;
import java.util.function.Predicate;

public final class OrderItemPredicate implements Predicate {
    public final int action;
    /**
     * Must have the type that the chosen code casts it to; any other type fails with
     * ClassCastException when test runs.
     */
    public final Object operand;

    public OrderItemPredicate(Object obj, int i) {
        action = i;
        operand = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Object target = operand;
        switch (action) {
            case 0: {
                int flags = ClickAndCollectStoreListMapActivity.DEFAULT_FLAG;
                return ((androidx.room.support.f) target).invoke(obj).booleanValue();
            }
            case 1: {
                OrderItem orderItem = (OrderItem) obj;
                int flags = OrderDetailsActivity.NO_FLAGS;
                // Part numbers match ignoring case, so "ab12" matches "AB12".
                return orderItem.partNumber.equalsIgnoreCase(((ParcelItem) target).partNumber);
            }
            case 2: {
                OrderItemEntry orderItemEntry = (OrderItemEntry) obj;
                int flags = OrderDetailsActivity.NO_FLAGS;
                // Objects.equals lets two null part numbers count as a match.
                return Objects.equals(orderItemEntry.item.partNumber, ((OrderItem) target).partNumber);
            }
            case 3:
                // Product ids compare null-safely, so two missing ids match.
                return Objects.equals(((OrderProductModel) obj).getProductId(), ((OrderProductModel) target).getProductId());
            default: {
                ShopSearchHits shopSearchHits = (ShopSearchHits) obj;
                // A null hit, or a hit without a parent, never matches, whatever its object id.
                if (shopSearchHits == null || shopSearchHits.getParent() == null) {
                    return false;
                }
                return Objects.equals(shopSearchHits.getObjectId(), ((ShopSearchHits) target).getObjectId());
            }
        }
    }
}
