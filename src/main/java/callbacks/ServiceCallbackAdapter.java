package callbacks;

import android.content.Context;

import app.common2.AppHelper;
import callback.ResponseCallback;
import com.nornenix.flagship.android.app.ui.shop.model.BundleProductRoot;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import java.util.List;

/**
 * Hands a shop request's parsed answer to a ResponseCallback and puts the saved session cookies
 * back once the request ends. Kind 13 is the product page's bundle info (a BundleProductRoot).
 * A failure reaches the callback as 1234.
 */
public final class ServiceCallbackAdapter implements ServiceCallback {
    public final int kind;
    public final Context context;
    public final ResponseCallback callback;

    /** The flag is the caller's; this adapter's kinds do not read it. */
    public ServiceCallbackAdapter(int kind, Context context, boolean flag, ResponseCallback callback) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Class getResponseClass() {
        return BundleProductRoot.class;
    }

    @Override
    public final void onResponse(ServiceResponse serviceResponse) {
        AppHelper.restoreCookies(context);
        callback.onSuccess(((List) serviceResponse.getTargetType()).get(0));
    }

    @Override
    public final void onSuccess(String response) {
        callback.onSuccess(response);
    }

    @Override
    public final void onError2(String response, Throwable error) {
        AppHelper.restoreCookies(context);
        callback.onError(1234, "Service Unavailable");
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
        AppHelper.restoreCookies(context);
    }
}
