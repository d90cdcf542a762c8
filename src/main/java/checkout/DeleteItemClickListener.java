/*
 * Handles a tap on an order item's delete control by sending a DELETE request for that item's part
 * number. It clears the activity's error area, then shows a connection alert when offline.
 * Otherwise it shows a progress dialog, stores the item in static CheckoutService fields, builds
 * the URL and headers from ShopUtils settings, and enqueues the request with a ResponseCallback
 * tied to the activity's OrderSummaryCallback. Any exception while building or enqueuing is
 * reported to that callback with code 1234 and logged.
 */
package checkout;

import android.app.Application;
import android.view.View;

import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryCallback;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.nornenix.flagship.android.shop.ui.shop.R;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.veltatia.mobile.walgreen.ErrorLogger;

import com.calberel.android.cui.Alert;
import app.basket4.CheckoutService;
import app.callback3.ResponseCallback;
import app.config2.ShopUtils;
import app.context.CookieHelper;
import app.session3.SessionCookieHelper;
import requests.ServiceRequestBuilder;

/**
 * Click listener for delete item button.
 */
public final class DeleteItemClickListener implements View.OnClickListener {
    /**
     * The holder supplies the activity at click time; the item supplies the part number.
     */
    public final OrderItemViewHolder holder;
    public final BasketOrderItem item;

    public DeleteItemClickListener(OrderItemViewHolder holder, BasketOrderItem item, int position) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        OrderSummaryActivity activity = holder.activity;
        String partNumber = item.getPartNumber();
        // Reset error message
        activity.errorLayoutView.setVisibility(View.GONE);
        activity.errorMessageText.setText("");

        if (!app.common2.AppHelper.isNetworkConnected(activity)) {
            Alert.showInternetConnectionError(activity);
        } else {
            OrderSummaryActivity.progressHelper.showDialog(activity);
            Application application = CookieHelper.application;
            OrderSummaryCallback callback = activity.getTimerListener();
            String currencyCode = CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse);
            try {
                // These are static fields, so each delete overwrites the values left by the
                // previous one.
                CheckoutService.appContext = application;
                CheckoutService.partNumber = partNumber;
                CheckoutService.flowName = "DeleteItem";
                String deleteItemPath = ShopUtils.getValue("Checkout", "dropShipDeleteItemURL");
                // Domain and path are joined and passed to String.format with the part number, and
                // the currency code is appended as a query parameter; a path /items/%s, part 123
                // and code EUR give domain/items/123?currencyCode=EUR.
                String url = String.format(ShopUtils.getValue("Shop", "Shop_domain_url") + deleteItemPath
                        + "?currencyCode=" + currencyCode, partNumber);
                String holdingBypass = ShopUtils.getValue("Shop", "isHoldingBypass");
                SessionCookieHelper.storeOfferCookies(application, url);
                ServiceRequestBuilder request = new ServiceRequestBuilder(url);
                request.verb = HttpVerb.DELETE;
                request.cachePolicy = CachePolicy.NEVER;
                request.contentType = ContentType.JSON.value();
                request.addHeader("x-client-id", ShopUtils.getValue("Shop", "x-client-id"));
                request.addHeader("Boots-API-Key", ShopUtils.getValue("Shop", "Authorization"));
                request.addHeader("siteId", application.getResources().getString(R.string.site_id));
                request.addHeader("context", "ORDER");
                request.addHeader("channel", "Mobile");
                // The long millisecond timeout is narrowed to int for the request.
                request.timeout = (int) CheckoutService.getTimeoutMillis();
                // The bypass header is added only when the setting reads true in any letter case;
                // null or any other value skips it.
                if (holdingBypass != null && holdingBypass.equalsIgnoreCase("true")) {
                    request.addHeader("HoldingBypass", ShopUtils.getValue("Shop", "HoldingBypass_Adaptive_Value"));
                }
                NetworkManager2.enqueueRequest(application, request.build(),
                        new ResponseCallback(application, url, callback));
            } catch (Exception e) {
                // Without a callback, the failure is only logged.
                if (callback != null) {
                    callback.onError(1234, "Service Unavailable");
                }
                // The log tag is CheckoutService's name, not this class's.
                String tag = CheckoutService.class.getSimpleName();
                ErrorLogger.logException(e, tag);
            }
        }
    }
}
