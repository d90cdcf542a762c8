/*
 * Handles responses for basket item calls. Mode 0, mode 1 and any other value each pick a
 * different AppHelper reporter: update, delete or variant update. Results go to the ResultCallback
 * given at construction, while onResponse and onSuccess also set the static
 * BasketRequests.basketListener to null once they finish. Errors are passed, together with the
 * retry flag, to BasketRequests.handleOfferCodeError, which decides what the listener is told. If
 * that call throws, the listener gets code 1234 with "Service Unavailable" instead.
 */
package app.basket4;

import android.content.Context;

import app.common2.AppHelper;
import app.session3.SessionCookieHelper;

import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import java.util.List;

import listener.ResultCallback;

public final class BasketItemsCallback implements ServiceCallback {
    /**
     * This flag is only passed through, unchanged, to handleOfferCodeError on every error path.
     */
    public final boolean retry;
    /**
     * May be null. onError2 and onSuccess check for null before calling it.
     */
    public final ResultCallback listener;
    public final Context context;
    public final int mode;

    public BasketItemsCallback(Context context, String basketItemType, ResultCallback listener, boolean resetRetry, int mode) {
        this.mode = mode;
        this.context = context;
        this.listener = listener;
        this.retry = resetRetry;
    }

    @Override
    public void onError2(final String content, final Throwable throwable) {
        boolean retry = this.retry;
        Context context = this.context;
        ResultCallback listener = this.listener;
        // The three branches differ only in which AppHelper reporter runs before the cookie is
        // removed and handleOfferCodeError is called.
        switch(mode) {
            case 0:
                try {
                    AppHelper.reportBasketUpdateFailure(content);
                    SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                    BasketRequests.handleOfferCodeError(listener, content, retry);
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onError(1234, "Service Unavailable");
                    }
                }
                return;
            case 1:
                try {
                    AppHelper.reportBasketDeleteFailure(content);
                    SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                    BasketRequests.handleOfferCodeError(listener, content, retry);
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onError(1234, "Service Unavailable");
                    }
                    // Only the delete branch clears the shared basketListener, and only when
                    // handleOfferCodeError throws.
                    BasketRequests.basketListener = null;
                }
                return;
            default:
                try {
                    AppHelper.reportBasketVariantUpdateFailure(content);
                    SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                    BasketRequests.handleOfferCodeError(listener, content, retry);
                } catch (Exception e2) {
                    if (listener != null) {
                        listener.onError(1234, "Service Unavailable");
                    }
                }
        }
    }

    @Override
    public void onFinish() {
        int currentMode = mode;
    }

    @Override
    public void onStart() {
        int currentMode = mode;
    }

    private void onUpdateStart() {
    }

    private void onUpdateFinish() {
    }

    private void onDeleteStart() {
    }

    private void onDeleteFinish() {
    }

    private void onVariantUpdateStart() {
    }

    private void onVariantUpdateFinish() {
    }

    @Override
    public Class getResponseClass() {
        // All modes parse to BasketItemsResponse, which is why every onResponse branch can use the
        // same cast.
        switch(mode) {
            case 0:
                return BasketItemsResponse.class;
            case 1:
                return BasketItemsResponse.class;
            default:
                return BasketItemsResponse.class;
        }
    }

    @Override
    public void onResponse(final ServiceResponse serviceResponse) {
            ResultCallback listener = this.listener;
            Context context = this.context;
            // listener must be non-null here; unlike onError2 and onSuccess, this method does not
            // check it. On 200 the first parsed element goes to onSuccess; otherwise the status
            // code goes to onError.
            switch(this.mode) {
                case 0:
                    List updateBasketItemList = null;
                    // The cookie is removed before the status check, so it is cleared whether or
                    // not the call succeeded.
                    SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                    if(serviceResponse.getHttpStatusCode() == 200) {
                        updateBasketItemList = (List)serviceResponse.getTargetType();
                        // An empty parsed list throws IndexOutOfBoundsException here, before
                        // basketListener is set to null.
                        listener.onSuccess((BasketItemsResponse)updateBasketItemList.get(0));
                    } else {
                        listener.onError(serviceResponse.getHttpStatusCode(), "fail");
                    }

                    // Clearing the static basketListener after the listener is notified is
                    // repeated in every branch.
                    BasketRequests.basketListener = null;
                    return;
                case 1:
                    SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                    if(serviceResponse.getHttpStatusCode() == 200) {
                        listener.onSuccess((BasketItemsResponse)((List)serviceResponse.getTargetType()).get(0));
                    } else {
                        listener.onError(serviceResponse.getHttpStatusCode(), "fail");
                    }

                    BasketRequests.basketListener = null;
                    return;
                default:
                    SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                    if(serviceResponse.getHttpStatusCode() == 200) {
                        listener.onSuccess((BasketItemsResponse)((List)serviceResponse.getTargetType()).get(0));
                    } else {
                        listener.onError(serviceResponse.getHttpStatusCode(), "fail");
                    }

                    BasketRequests.basketListener = null;
            }
    }

    @Override
    public void onSuccess(final String content) {
            ResultCallback listener = this.listener;
            Context context = this.context;
            // Each branch calls the same AppHelper reporter as the matching onError2 branch,
            // removes the same cookie, and sets basketListener to null.
            switch(mode) {
                case 0:
                    AppHelper.reportBasketUpdateFailure(content);
                    SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                    if(listener != null) {
                        listener.onError(1234, "Service Unavailable");
                    }

                    BasketRequests.basketListener = null;
                    return;
                case 1:
                    AppHelper.reportBasketDeleteFailure(content);
                    SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                    if(listener != null) {
                        listener.onError(1234, "Service Unavailable");
                    }

                    BasketRequests.basketListener = null;
                    return;
                default:
                    AppHelper.reportBasketVariantUpdateFailure(content);
                    SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                    if(listener != null) {
                        listener.onError(1234, "Service Unavailable");
                    }

                    BasketRequests.basketListener = null;
            }
    }
}
