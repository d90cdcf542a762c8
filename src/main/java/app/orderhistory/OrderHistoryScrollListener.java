/*
 * Supplies the activity and layout manager that EndlessScrollListener reads while scrolling; the
 * constructor fills the base fields, so a listener is ready to attach once built.
 */
package app.orderhistory;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity;

public final class OrderHistoryScrollListener extends EndlessScrollListener {
    public final OrderHistoryActivity historyActivity;

    public OrderHistoryScrollListener(OrderHistoryActivity historyActivity, OrderHistoryActivity activity, LinearLayoutManager layoutManager) {
        this.historyActivity = historyActivity;
        this.layoutManager = layoutManager;
        this.activity = activity;
    }
}
