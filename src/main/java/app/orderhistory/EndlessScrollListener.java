/*
 * Asks the order history activity for the next page once a downward scroll reaches the end of the
 * list. With no network connection, it calls loadOrderPage instead, but only while the activity's
 * static isOffline flag is false.
 */
package app.orderhistory;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;
    public OrderHistoryActivity activity;

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!recyclerView.canScrollVertically(1) && dy > 0) {
            int visibleItemCount = this.layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            // Casts this to the concrete subclass, so any other subclass throws ClassCastException
            // here.
            OrderHistoryActivity historyActivity = ((OrderHistoryScrollListener) this).historyActivity;
            // Needs hasOrders false and no load running. Example: 5 visible items plus a first
            // position of 15 reaches a total of 20, so a page loads.
            if (!historyActivity.hasOrders && !historyActivity.isLoading && (visibleItemCount + pastVisibleItems) >= totalItemCount)
                if (pastVisibleItems >= 0)
                    if(AppHelper.isNetworkConnected(activity)) {
                        // Set true before loading, which blocks further page requests from this
                        // listener while it stays true.
                        historyActivity.hasOrders = true;
                        historyActivity.pageNumber++;
                        historyActivity.loadOrders();
                    }else if(!OrderHistoryActivity.isOffline) {
                        historyActivity.loadOrderPage();
                    }
        }
    }
}
