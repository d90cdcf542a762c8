/*
 * Fetches order-return content over HTTP on a background thread and hands the result to the view
 * stored in OrderReturnServiceManager. fetchOrderReturnContent sets url and the static view and
 * activity, then queues run on its single-thread executor. run makes a blocking request, checks
 * the body, and then either posts a TaskRunner to the UI thread or reports failure.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.text.TextUtils;

import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderReturnActivity;
import com.calberel.android.framework.component.network.core.HttpUtils;

import app.config2.ShopUtils;
import app.tasks.TaskRunner;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class OrderHistoryServiceManager$ReturnOrderResponseManager implements Runnable {

    /**
     * Full request URL. It must be set before run, which passes it straight to
     * Request.Builder.url.
     */
    public String url;

    public OrderHistoryServiceManager$ReturnOrderResponseManager() {
    }

    @Override
    public void run() {
        try {
            OkHttpClient client = new OkHttpClient();

            Request.Builder request = new Request.Builder();
            request.url(url);

            request.header("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));
            request.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));

            // Uses the static activity saved by fetchOrderReturnContent, so run depends on that
            // call having set it first.
            request.addHeader("User-Agent", HttpUtils.buildUserAgent(OrderReturnServiceManager.orderReturnActivity));

            Call call = client.newCall(request.build());
            // execute blocks this executor thread until the response arrives or an IOException is
            // thrown.
            Response response = call.execute();

            int responseCode = response.code();
            String responseBody = response.body().string();

            if (responseCode == 200) {
                // A 200 is accepted only when the body is non-empty and contains the text
                // elements. Otherwise the raw body is appended to the failure message.
                if (TextUtils.isEmpty(responseBody) || !(responseBody.contains("elementsOrder") || responseBody.contains("elements"))) {
                    OrderReturnServiceManager.view.onOrderReturnFailure("AEM API CALL : onFailure: Invalid Response : Exception --> ".concat(responseBody));
                    return;
                }

                // view.delegate is cast to OrderReturnActivity so the body can be posted to the UI
                // thread. The failure calls in this method run directly on the worker thread.
                OrderReturnActivity activity = (OrderReturnActivity) OrderReturnServiceManager.view.delegate;
                activity.runOnUiThread(new TaskRunner(13,
                        OrderReturnServiceManager.view,
                        responseBody));
            } else {
                OrderReturnServiceManager.view.onOrderReturnFailure("AEM API CALL : onFailure: Invalid Response : Exception --> ".concat(responseBody));
            }
        } catch (IOException e) {
            e.printStackTrace();
            OrderReturnServiceManager.view.onOrderReturnFailure("AEM API CALL : onFailure: Invalid Response : Exception --> " + e.getMessage());
        }

    }

}
