/*
 * Handles the outcome of an add-to-basket request and turns each framework callback into a success
 * or error call on the supplied BasketCallback. onResponse first clears the three retry counters
 * shared through ShopServiceManager. For HTTP 200, a response whose first message has no code
 * counts as success. Any other response becomes a basket error, carrying either a built message or
 * "total,quantity" text, except on the add-all path, which still reports success. Raw-text replies
 * and request failures become errors, with most failures passed to
 * ShopServiceManager.handleRequestError along with errorCallback. onFinish stops the supplied
 * PerfTracker and submits it to analytics.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;
import android.text.TextUtils;

import callback.BasketCallback;
import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import perf.PerfTracker;

import com.nornenix.flagship.android.app.ui.shop.model.AddToAllFailResponse;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketRequest;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.google.gson.Gson;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import java.util.List;

public final class AddToBasketResponseHandler implements ServiceCallback {
    /**
     * Selects the add-all path: the requested-part quantity lookup is skipped, coded messages
     * still end in onSuccess, and a 400 failure is reported through callback instead of
     * handleRequestError.
     */
    public final boolean addToAll;
    public final BasketRequest basketRequest;
    public final boolean refreshBasket;
    public final String trackingId;
    public final Context context;
    public final BasketCallback callback;
    public final boolean checkMessages;
    public final BasketCallback errorCallback;
    public final PerfTracker tracker;

    public AddToBasketResponseHandler(boolean addToAll, BasketRequest basketRequest, boolean refreshBasket, String trackingId, Context context, BasketCallback callback, boolean checkMessages, BasketCallback errorCallback, PerfTracker tracker) {
        this.addToAll = addToAll;
        this.basketRequest = basketRequest;
        this.refreshBasket = refreshBasket;
        this.trackingId = trackingId;
        this.context = context;
        this.callback = callback;
        this.checkMessages = checkMessages;
        this.errorCallback = errorCallback;
        this.tracker = tracker;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResponse(ServiceResponse response) {
        int retryCount;
        // Every response clears the guest, login and refresh counters, whatever its status code,
        // so a later failure starts its retries from zero.
        ShopServiceManager.guestIdentityRetryCount = 0;
        ShopServiceManager.loginRetryCount = 0;
        ShopServiceManager.refreshRetryCount = 0;

        if (response.getHttpStatusCode() == 200) {
            // The code is derived once from the full message list and reused by every error branch
            // below.
            int basketMessageCode = ShopServiceManager.getBasketMessageCode(((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages());
            List<BasketResponse.Message> messageData = ((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages();
            // Only the first message's code decides the branch: a null or empty list, or a first
            // message without a code, counts as success.
            if (messageData == null || ((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages().isEmpty() || ((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages().get(0).getMessageCode() == null) {
                BasketResponse basketResponse = (BasketResponse) ((List) response.getTargetType()).get(0);
                // TextUtils.isEmpty also covers null, so the event is sent only for a non-empty
                // trackingId, with refreshBasket set and basket details present.
                if (refreshBasket && trackingId != null && !TextUtils.isEmpty(trackingId) && basketResponse.getBasketDetails() != null) {
                    ShopServiceManager.sendTaggstarBasketEvent(context, basketRequest, trackingId);
                }
                callback.onSuccess(((BasketResponse) ((List) response.getTargetType()).get(0)));
            } else {
                // Despite its name, retryCount holds the returned quantity of the requested part.
                // For example, if the request's first item is part "123" and the basket lists
                // "123" with quantity 2, it becomes 2. It stays 0 on the add-all path or when the
                // part is absent, and if several lines match, the last one wins.
                retryCount = 0;
                if (((BasketResponse) ((List) response.getTargetType()).get(0)).getBasketDetails() != null) {
                    for (BasketNotificationDetails.OrderItem element : ((BasketResponse) ((List) response.getTargetType()).get(0)).getBasketDetails().getOrderItems()) {
                        if (!addToAll) {
                            if (element.getPartNumber().equals(basketRequest.getOrderItem().get(0).getPartNumber())) {
                                retryCount = (int) element.getQuantity();
                            }
                        }
                    }
                }
                // An "EMPTY_BSKT" first message skips handleRetryErrorCode; every other coded
                // message goes through it before the callback is chosen.
                if (!((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages().get(0).getMessageCode().equals("EMPTY_BSKT")) {
                    ShopServiceManager.handleRetryErrorCode(basketMessageCode, "AddToBasket");
                }
                // On the add-all path, a coded message still ends in onSuccess, under the same
                // event conditions as the plain success branch.
                if (addToAll) {
                    BasketResponse basketResponse = (BasketResponse) ((List) response.getTargetType()).get(0);
                    if (basketResponse != null) {
                        if (refreshBasket && trackingId != null && !TextUtils.isEmpty(trackingId) &&
                                basketResponse.getBasketDetails() != null) {
                            ShopServiceManager.sendTaggstarBasketEvent(context, basketRequest, trackingId);
                        }
                        callback.onSuccess(((BasketResponse) ((List) response.getTargetType()).get(0)));
                    }
                } else if (checkMessages) {
                    // Every message is scanned: a "998" code reports its URL and a "1" code
                    // reports its text. onError can therefore fire several times, or not at all
                    // when neither code is present.
                    for (int i = 0; i < ((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages().size(); ++i) {
                        if ("998".equals(((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages().get(i).getMessageCode())) {
                            callback.onError(basketMessageCode, ((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages().get(i).getMessageURL());
                        } else if ("1".equals(((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages().get(i).getMessageCode())) {
                            callback.onError(basketMessageCode, ((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages().get(i).getMessageText());
                        }
                    }
                } else if (basketMessageCode == 200) {
                    callback.onError(basketMessageCode, ShopServiceManager.buildBasketMessage(((BasketResponse) ((List) response.getTargetType()).get(0)), retryCount));
                } else {
                    BasketNotificationDetails basketDetails = ((BasketResponse) ((List) response.getTargetType()).get(0)).getBasketDetails();
                    // The error text is "total,quantity"; a basket total of 5 with the part at
                    // quantity 2 gives "5,2", and missing details give a total of 0.
                    callback.onError(basketMessageCode, (basketDetails != null ? basketDetails.getTotalItemCount() : 0) + "," + retryCount);
                }
            }
        } else {
            // Any status other than 200 reaches the callback with that status and the fixed text
            // "fail".
            callback.onError(response.getHttpStatusCode(), "fail");
        }
        response.getHttpStatusCode();
    }

    @Override
    public final void onSuccess(String responseText) {
        // A raw-text reply is always treated as a failure; only the code is parsed from the text.
        int intErrorCode = ShopServiceManager.parseBasketMessageCode(responseText);
        callback.onError(intErrorCode, "Service Unavailable");
    }

    @Override
    public final void onError2(String errorMessage, Throwable throwable) {
        // A null message or an "upstream request timeout" message skips JSON parsing and goes
        // straight to the shared request-error handling.
        if (errorMessage != null && !errorMessage.equalsIgnoreCase("upstream request timeout")) {
            try {
                Gson gson = new Gson();
                // Any exception while parsing or reporting ends in the catch, which reports 1234
                // "Service Unavailable".
                AddToAllFailResponse failResponse = gson.fromJson(errorMessage, AddToAllFailResponse.class);
                // Only an add-all request with status 400 reports through callback, using the
                // detail text or "" if it has none; every other parsed failure goes to
                // handleRequestError with errorCallback and the current session state.
                if (addToAll && failResponse.getStatus() != null && failResponse.getStatus().intValue() == 400) {
                    int guestRetryCount = ShopServiceManager.guestIdentityRetryCount;
                    AppHelper.reportAddAllToBasketError(errorMessage);
                    if (!TextUtils.isEmpty(failResponse.getDetail())) {
                        callback.onError(failResponse.getStatus(), failResponse.getDetail());
                    } else {
                        callback.onError(failResponse.getStatus(), "");
                    }
                } else {
                    ShopServiceManager.handleRequestError(throwable, LoginUtils.isSessionValid(), context, errorCallback, "AddToBasket");
                }
            } catch (Exception e) {
                callback.onError(1234, "Service Unavailable");
            }
        } else {
            if (addToAll) {
                int guestRetryCount = ShopServiceManager.guestIdentityRetryCount;
                AppHelper.reportAddAllToBasketError(errorMessage);
            }
            ShopServiceManager.handleRequestError(throwable, LoginUtils.isSessionValid(), context, errorCallback, "AddToBasket");
        }
    }

    @Override
    public final void onFinish() {
        // Runs after the request ends, so every outcome submits the timing.
        tracker.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(tracker);
    }

    @Override
    public final Class getResponseClass() {
        // The framework parses the body into BasketResponse; onResponse then reads the first
        // element of the resulting list.
        return BasketResponse.class;
    }
}
