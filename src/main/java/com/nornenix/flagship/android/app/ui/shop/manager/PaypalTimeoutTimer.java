/*
 * A two-second watchdog for the price request started by fetchPaypalPrice. When it expires, it
 * reports a timeout, cancels every pending NetworkManager2 request for the context, and tells the
 * callback the request failed.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;
import android.os.CountDownTimer;

import callback.ResponseCallback;
import com.calberel.android.framework.component.network.NetworkManager2;
import app.common2.AppHelper;

public final class PaypalTimeoutTimer extends CountDownTimer {

    public final Context context;
    public final String pageName;
    public final ResponseCallback callback;

    public PaypalTimeoutTimer(Context context, String pageName, ResponseCallback callback) {
        // 2000 ms in total with 1000 ms ticks. Ticks do nothing; only onFinish acts.
        super(2000, 1000);
        this.context = context;
        this.pageName = pageName;
        this.callback = callback;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {

        AppHelper.reportCheckoutSignatureError(context, pageName, "Timeout Error: ", "Paypal has timed out");

        NetworkManager2.cancelAllRequests(context);
        if (callback != null) {
            // Sends error code 0 with a fixed message. A null callback skips only this step.
            callback.onError(0, "onSuccess | Response list is empty or null");
        }

    }
}
