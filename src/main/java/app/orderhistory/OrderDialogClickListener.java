/*
 * Handles dialog buttons for the order details screen, where actionType picks one follow-up. 0
 * reloads the order via loadOrderDetails, 2 runs reorderItems and dismisses the dialog, and 1 or
 * any other value calls fetchOrderDetails.
 */
package app.orderhistory;

import android.content.DialogInterface;

import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity;

public final class OrderDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final OrderDetailsActivity activity;

    public OrderDialogClickListener(OrderDetailsActivity activity, int i) {
        this.actionType = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int flag;
        switch (this.actionType) {
            case 0:
                OrderDetailsActivity activity = this.activity;
                flag = OrderDetailsActivity.NO_FLAGS;
                activity.loadOrderDetails();
                return;
            case 1:
                OrderDetailsActivity activity1 = this.activity;
                flag = OrderDetailsActivity.NO_FLAGS;
                activity1.fetchOrderDetails();
                return;
            case 2:
                OrderDetailsActivity activity2 = this.activity;
                flag = OrderDetailsActivity.NO_FLAGS;
                activity2.reorderItems();
                // Only this branch dismisses the dialog within this handler.
                dialog.dismiss();
                return;
            // Action 3, passed by the no-network retry button in OrderDetailsClickListener, lands
            // here.
            default:
                OrderDetailsActivity activity3 = this.activity;
                flag = OrderDetailsActivity.NO_FLAGS;
                activity3.fetchOrderDetails();
        }
    }
}
