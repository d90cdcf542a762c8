/*
 * Holds an order item together with a text label, both mutable.
 */
package app.orderhistory;

import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderItem;

public final class OrderItemEntry {
    public OrderItem item;
    public String label;
}
