package paypal;

import android.content.Context;
import android.os.CountDownTimer;

import app.common2.AppHelper;
import callback.ResponseCallback;

import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.app.ui.shop.model.PayPalResponse;

import java.util.List;

/**
 * The answer to ProductServiceManager.fetchPaypalPrice (kind 8): the PayPal messaging content for a
 * price. Any answer stops the request's timeout timer first, so the timer reports no second
 * failure; the content or the failure then goes to the callback, and the cookies saved before the
 * request are put back when it ends.
 */
public final class PaypalResponseCallback implements ServiceCallback {
    public final int kind;
    public final Context context;
    public final String pageName;
    public final CountDownTimer timer;
    public final ResponseCallback callback;

    public PaypalResponseCallback(int kind, Context context, String pageName, CountDownTimer timer, ResponseCallback callback) {
        this.kind = kind;
        this.context = context;
        this.pageName = pageName;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public Class getResponseClass() {
        return PayPalResponse.class;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        stopTimer();
        List list = (List) serviceResponse.getTargetType();
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            callback.onSuccess(list.get(0));
        } else {
            AppHelper.reportCheckoutSignatureError(context, pageName, "onSuccess: ", "Response list is empty or null");
            callback.onError(0, "onSuccess | Response list is empty or null");
        }
    }

    /** A text answer is one that did not parse as PayPal content. */
    @Override
    public void onSuccess(String response) {
        stopTimer();
        callback.onSuccess(response);
    }

    @Override
    public void onError2(String response, Throwable throwable) {
        stopTimer();
        String message = throwable != null ? throwable.getMessage() : response;
        AppHelper.reportCheckoutSignatureError(context, pageName, "onFailure: ", message);
        callback.onError(0, message);
    }

    @Override
    public void onFinish() {
        AppHelper.restoreCookies(context);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
