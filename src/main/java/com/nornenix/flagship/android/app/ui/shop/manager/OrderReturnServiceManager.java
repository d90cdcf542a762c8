/*
 * Starts the order-return content fetch. It stores the caller's activity and view in static
 * fields, builds the content URL from config, and queues an
 * OrderHistoryServiceManager$ReturnOrderResponseManager that reads those fields on a single-thread
 * executor. A later call overwrites both fields, so a run still queued reports to the newest view.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderReturnActivity;
import com.nornenix.flagship.android.shop.ui.shop.R;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.login.listeners.OneTrustIabHelper;
import app.session3.SessionCookieHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class OrderReturnServiceManager extends SessionCookieHelper {

    /**
     * One worker thread, so queued fetches run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static OneTrustIabHelper view;
    public static OrderReturnActivity orderReturnActivity;

    public static void fetchOrderReturnContent(OrderReturnActivity activity, OneTrustIabHelper view) {

        OrderReturnServiceManager.view = view;
        OrderReturnServiceManager.orderReturnActivity = activity;

        try {
            String url = buildUrl(ShopUtils.lookupString("Shop", "Shop_domain_url")) +
                    (ShopUtils.lookupString("OrderHistory", "nativeOrderReturnAemContent"));

            String hostUrl = url + "?contentName=returns";
            // The site id is lowercased, so GB becomes siteId=gb.
            String fullUrl = hostUrl + "&siteId=" + activity.getResources().getString(R.string.site_id).toLowerCase();

            OrderHistoryServiceManager$ReturnOrderResponseManager returnOrderResponseManager = new OrderHistoryServiceManager$ReturnOrderResponseManager();
            returnOrderResponseManager.url = fullUrl;
            executor.execute(returnOrderResponseManager);

        } catch (Exception e) {
            // An exception while building the URL means nothing reaches the executor. The failure
            // is then reported synchronously on the caller's thread.
            app.common2.AppHelper.restoreCookies(activity);
            view.onOrderReturnFailure("Service Unavailable");
            AppHelper.reportPdpError("a", "native_pdp_get_reviews", "Exception: ", e.getMessage());

        }

    }
}
