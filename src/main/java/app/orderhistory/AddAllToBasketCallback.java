/*
 * Handles the result of the add-all-to-basket call for the order details screen. Every path hides
 * the activity's progress, and every failure or message is reported through
 * AppHelper.recordException. The callback then either alerts the user, hands off to a
 * DispatchRunnable, or continues the reorder. A successful call goes on to reorderItems only when
 * the response carries no messages.
 */
package app.orderhistory;

import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.lorrovia.sdk.ubform.screenshot.annotation.DispatchRunnable;

import java.io.Serializable;
import java.io.SyncFailedException;
import java.io.UTFDataFormatException;

import callback.BasketCallback;
import app.common2.AppHelper;

public final class AddAllToBasketCallback implements BasketCallback {
    public final OrderDetailsActivity activity;

    public AddAllToBasketCallback(OrderDetailsActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        OrderDetailsActivity activity = this.activity;
        String tag = activity.logTag;
        String str = AppHelper.defaultText;
        AppHelper.recordException(new UTFDataFormatException(tag + " -NATIVE_MY_ORDER_ADD_ALL_TO_BASKET_API_ERROR - onFailure: " + " - " + errorMessage));
        activity.hideProgress();
        // Only code 200 shows errorMessage as an alert; any other code runs DispatchRunnable with
        // code 14 on the UI thread instead.
        if (errorCode == 200) {
            OrderDetailsActivity.showAlertMessage(activity, errorMessage);
        } else {
            activity.runOnUiThread(new DispatchRunnable(this, 14));
        }
    }

    @Override
    public final void onSuccess(Serializable serializable) {
        // The payload must be a BasketResponse, or this cast throws ClassCastException.
        BasketResponse response = (BasketResponse) serializable;
        OrderDetailsActivity baseActivity = this.activity;
        baseActivity.hideProgress();
        baseActivity.updateBasketBadge();
        // Any message, not just an error, stops the flow here. Only the first message is logged,
        // and it is shown only when its type is "error" or "info", ignoring case. reorderItems
        // runs only for an empty list.
        if (!response.getMessages().isEmpty()) {
            String error = response.getMessages().get(0).getMessageText();
            String str2 = AppHelper.defaultText;
            AppHelper.recordException(new SyncFailedException(baseActivity.logTag + " -NATIVE_MY_ORDER_ADD_ALL_TO_BASKET_API_ERROR - onFailure: " + " - " + error));
            if (response.getMessages().get(0).getMessageType().equalsIgnoreCase("error") || response.getMessages().get(0).getMessageType().equalsIgnoreCase("info")) {
                OrderDetailsActivity.showAlertMessage(baseActivity, response.getMessages().get(0).getMessageText());
                return;
            }
            return;
        }
        baseActivity.reorderItems();
    }
}
