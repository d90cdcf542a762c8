/*
 * Dispatches taps on the order confirmation screen by the action number given at construction. The
 * actions are: open the order summary, show the collection store details, open the contact-us page
 * in a cookie-carrying web view and close the screen, go back, or launch checkout help. Any other
 * value opens the help menu item through onOptionsItemSelected.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.Intent;
import android.view.View;

import app.config2.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.google.gson.Gson;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class OrderConfirmationClickListener implements View.OnClickListener {

    public final OrderConfirmationActivity activity;
    public final int action;

    public OrderConfirmationClickListener(OrderConfirmationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.openOrderSummary();
            return;
            case 1:
                // This depends on the static orderResponse having been set, as the checkout
                // callback does on success. It is dereferenced without a null check.
                final Intent contactNumberActivity = new Intent(activity.getApplicationContext(), ClickAndCollectStoreDetailsActivity.class);
                contactNumberActivity.putExtra("StoreInfo", new Gson().toJson(OrderConfirmationActivity.orderResponse.getStoreDetails()));
                contactNumberActivity.putExtra("flowStartFrom", true);
                contactNumberActivity.putExtra("storeId", activity.storeId);
                contactNumberActivity.putExtra("orderId", activity.orderNumber);
                contactNumberActivity.putExtra("selectedPaymentType", activity.selectedPaymentType);
                // The coordinates are passed as 0.0, matching the zero source position the
                // checkout callback stores.
                contactNumberActivity.putExtra("latitude", 0.0d);
                contactNumberActivity.putExtra("longitude", 0.0d);
                activity.startActivity(contactNumberActivity);
            return;
            case 2:
                // Actions 2 and 3 do the same thing. They fill the contact-us URL template with
                // the configured base URL, open it marked as coming from cancellation, then finish
                // this activity.
                CheckoutUtils.openWebUrlWithCookie(activity,
                        String.format(activity.getString(R.string.contact_us_url), ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL")),
                        "IS_FROM_NATIVE_ORDER_CANCELLATION");
                activity.finish();
            return;
            case 3:
                CheckoutUtils.openWebUrlWithCookie(activity,
                        String.format(activity.getString(R.string.contact_us_url), ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL")),
                        "IS_FROM_NATIVE_ORDER_CANCELLATION");
                activity.finish();
            return;
            case 4:
                activity.onBackPressed();
            return;
            case 5:
                final Intent intent = new Intent();
                // Help is opened as part of the order confirmation flow, not the more menu, with
                // an option to return to this screen.
                intent.putExtra("showFromMoreMenu", false);
                intent.putExtra("showReturnToOrderConfirmation", true);
                LaunchIntentManager.launchCheckoutHelp(activity, intent);
                return;
            default:
                activity.onOptionsItemSelected(activity.helpMenuItem);
        }
    }
}
