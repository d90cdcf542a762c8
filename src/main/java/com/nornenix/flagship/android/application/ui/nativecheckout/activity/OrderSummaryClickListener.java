/*
 * Handles two buttons on the order summary screen, chosen by action. Action 0 updates the shared
 * isOrderPlacing flag on CheckoutLandingActivity and then goes back. Any other value records a
 * leave-checkout page view for analytics and shows a dialog asking the user to confirm leaving.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.View;

import com.nornenix.analytics.data.PageDataLayer;
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.calberel.android.cui.model.CustomDialog;
import rewards.model.OfferListHolder;

public final class OrderSummaryClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;
    public final int action;

    public OrderSummaryClickListener(OrderSummaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // isOrderPlacing becomes true only if back navigation isn't skipped and no payment
                // dialog is showing. For example, with skipBackNavigation false and
                // isPaymentDialogShown false it is true, and any other combination gives false.
                // The flag is set before onBackPressed runs.
                CheckoutLandingActivity.isOrderPlacing = !activity.skipBackNavigation && !CheckoutLandingActivity.isPaymentDialogShown;
                activity.onBackPressed();
            return;
            default:
                final String leaveCheckout = activity.getString(R.string.str_leave_checkout);
                final String leaveCheckoutDescription = activity.getString(R.string.str_leave_checkout_desc);
                final String okButton = activity.getString(R.string.str_leave);
                final String cancelButton = activity.getString(R.string.button_cancel);
                final PageDataLayer pageDataLayer = new PageDataLayer();
                pageDataLayer.setPage_id(activity.getString(com.calberel.mobile.android.bootscommon.R.string.omnitureLeaveCheckOut));
                CheckoutAnalyticsUtils.getInstance().trackPage(activity, pageDataLayer, (OfferListHolder) null);
                // The Leave button is handled by a DialogClickHandler with code 10, and the cancel
                // button by a DialogDismissListener with code 22. Those codes select the behaviour
                // inside those classes.
                CustomDialog.showAlert(activity, leaveCheckout, leaveCheckoutDescription, okButton, new DialogClickHandler(activity, okButton, 10), cancelButton, new DialogDismissListener(22));
        }
    }
}
