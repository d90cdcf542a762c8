/*
 * Handles the three buttons of the add-all-to-basket dialog built by OrderDetailsClickListener,
 * holding that dialog so each action can dismiss it first. Action 0 (Cancel) and any other value
 * (OK) only dismiss the dialog and, when the order id is non-empty, report a button event labelled
 * "Cancel" or "Ok". Action 1 (Continue) reports "Continue" and shows the activity's progress
 * dialog. It then turns each item of offerList into a part number and quantity pair and sends them
 * all in one addToBasket call, passing the activity's actionListener in both listener positions.
 */
package app.orderhistory;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.BasketRequest;
import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderItem;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

import java.util.ArrayList;
import java.util.Iterator;


public final class ReorderDialogClickListener implements View.OnClickListener {
    public final int actionType;
    public final OrderDetailsActivity activity;
    /**
     * Each branch dismisses this dialog before any other work, so it is already closed when
     * tracking or the basket call runs.
     */
    public final AlertDialog dialog;

    public ReorderDialogClickListener(OrderDetailsActivity orderDetailsActivity, AlertDialog alertDialog, int i) {
        this.actionType = i;
        this.activity = orderDetailsActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        switch (this.actionType) {
            case 0:
                int flag = OrderDetailsActivity.NO_FLAGS;
                OrderDetailsActivity activity = this.activity;
                alertDialog.dismiss();
                if (!TextUtils.isEmpty(activity.orderId)) {
                    CheckoutHelper.trackOrderDetails(activity, "bootsapp.reorderPopup", activity.orderId, "app_OrderDetails", "button", "Cancel");
                    CheckoutHelper.trackOrderEvent(activity, "bootsapp.reorderPopup".replace(".", "_"), activity.orderId, "app_OrderDetails", "button", "Cancel");
                    return;
                }
                return;
            case 1:
                int flag1 = OrderDetailsActivity.NO_FLAGS;
                OrderDetailsActivity activity1 = this.activity;
                alertDialog.dismiss();
                if (!TextUtils.isEmpty(activity1.orderId)) {
                    CheckoutHelper.trackOrderDetails(activity1, "bootsapp.reorderPopup", activity1.orderId, "app_OrderDetails", "button", "Continue");
                    CheckoutHelper.trackOrderEvent(activity1, "bootsapp.reorderPopup".replace(".", "_"), activity1.orderId, "app_OrderDetails", "button", "Continue");
                }
                // Any earlier progress indicator is hidden before progressHelper shows a fresh one
                // for the basket call.
                activity1.hideProgress();
                activity1.progressHelper.showDialog(activity1);
                // offerList must be non-null and hold only OrderItem elements, or the loop throws.
                // OrderDetailsClickListener wires this button only when the list is non-empty.
                ArrayList arrayList = activity1.offerList;
                BasketRequest basketRequest = new BasketRequest();
                basketRequest.setCalculateInventory(Boolean.TRUE);
                // Rebuild the basket request from the items of the original order.
                ArrayList<OriginalOrderItem> arrayList2 = new ArrayList<>();
                // For example, two OrderItems with quantities 2 and 1 become two OriginalOrderItem
                // entries with the same part numbers and quantities, in list order.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    OrderItem nativeOrderItem = (OrderItem) it.next();
                    OriginalOrderItem originalOrderItem = new OriginalOrderItem();
                    originalOrderItem.setPartNumber(nativeOrderItem.partNumber);
                    originalOrderItem.setQuantity(nativeOrderItem.quantity);
                    arrayList2.add(originalOrderItem);
                }
                basketRequest.setOrderItem(arrayList2);
                ShopServiceManager.addToBasket(activity1, basketRequest, activity1.actionListener, "", false, activity1.actionListener, true, false);
                return;
            default:
                int flag2 = OrderDetailsActivity.NO_FLAGS;
                OrderDetailsActivity activity2 = this.activity;
                alertDialog.dismiss();
                if (!TextUtils.isEmpty(activity2.orderId)) {
                    CheckoutHelper.trackOrderDetails(activity2, "bootsapp.reorderPopup", activity2.orderId, "app_OrderDetails", "button", "Ok");
                    CheckoutHelper.trackOrderEvent(activity2, "bootsapp.reorderPopup".replace(".", "_"), activity2.orderId, "app_OrderDetails", "button", "Ok");
                    return;
                }
                return;
        }
    }
}
