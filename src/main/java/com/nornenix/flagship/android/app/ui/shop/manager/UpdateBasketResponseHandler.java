/*
 * Handles the outcome of a basket update request and reports it to the BasketCallback. On HTTP 200
 * it clears ShopServiceManager's shared retry counters. When the first message has no code, it
 * reports success and may post an event built from the original order item and the tracking
 * cookies. Otherwise it reports an error carrying a built message or "total,quantity" text.
 * Raw-text replies and request failures become errors, the latter through handleRequestError with
 * errorCallback. onFinish stops and submits the PerfTracker.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;
import android.text.TextUtils;

import callback.BasketCallback;
import app.config2.ShopUtils;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import perf.PerfTracker;
import app.tracking.TrackingCookies;

import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.BasketUpdateRequest;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarEvent;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarEventData;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarEventRequest;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarExperience;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitor;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import java.util.List;

public final class UpdateBasketResponseHandler implements ServiceCallback {
    public final BasketUpdateRequest updateRequest;
    public final BasketCallback callback;
    public final boolean trackingEnabled;
    public final boolean taggstarEnabled;
    public final String eventGroupId;
    public final Context context;
    public final BasketCallback errorCallback;
    public final PerfTracker tracker;

    public UpdateBasketResponseHandler(BasketUpdateRequest updateRequest, BasketCallback callback, boolean trackingEnabled, boolean taggstarEnabled, String eventGroupId, Context context, BasketCallback errorCallback, PerfTracker tracker) {
        this.updateRequest = updateRequest;
        this.callback = callback;
        this.trackingEnabled = trackingEnabled;
        this.taggstarEnabled = taggstarEnabled;
        this.eventGroupId = eventGroupId;
        this.context = context;
        this.errorCallback = errorCallback;
        this.tracker = tracker;
    }

    @Override
    public final void onStart() { }

    @Override
    public final void onResponse(ServiceResponse response) {
        if (response.getHttpStatusCode() == 200) {
            // The counters are cleared only for HTTP 200 here; other statuses leave them as they
            // were.
            ShopServiceManager.guestIdentityRetryCount = 0;
            ShopServiceManager.loginRetryCount = 0;
            ShopServiceManager.refreshRetryCount = 0;
            int basketMessageCode = ShopServiceManager.getBasketMessageCode(((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages());
            List<BasketResponse.Message> messageData = ((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages();

            // Only the first message's code decides success: a null or empty list, or a first
            // message without a code, is treated as success.
            if (messageData == null || ((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages().isEmpty() || ((BasketResponse) ((List) response.getTargetType()).get(0)).getMessages().get(0).getMessageCode() == null) {
                String partNumber;
                String[] partNumberParts;
                BasketResponse basketResponse = (BasketResponse) ((List) response.getTargetType()).get(0);
                // Success is reported before the event is built, so the callback has already run
                // even if event building fails.
                callback.onSuccess(((BasketResponse) ((List) response.getTargetType()).get(0)));
                // The event needs both flags, a non-empty group id and basket details, plus a null
                // or empty message list; a list whose first code is null reaches success but sends
                // no event.
                if (trackingEnabled && taggstarEnabled && eventGroupId != null &&
                        !TextUtils.isEmpty(eventGroupId) && basketResponse.getBasketDetails() != null
                        && (basketResponse.getMessages() == null || basketResponse.getMessages().isEmpty())) {
                    partNumber = updateRequest.getOriginalOrderItem().getPartNumber();
                    // Splitting on dots turns "123.45" into ["123", "45"]; a part number made only
                    // of dots, such as ".", yields an empty array.
                    partNumberParts = partNumber.split("\\.");
                    TaggstarEventRequest taggstarEventRequest = new TaggstarEventRequest();
                    TaggstarVisitor taggstarVisitor = new TaggstarVisitor();
                    taggstarVisitor.setSessionId(TrackingCookies.getSessionId(context));
                    taggstarVisitor.setId(TrackingCookies.getVisitorId(context));
                    taggstarEventRequest.setVisitor(taggstarVisitor);
                    TaggstarExperience taggstarExperience = new TaggstarExperience();
                    taggstarExperience.setId(ShopUtils.lookupString("Shop", "Taggstar_Experience_Id"));
                    TaggstarEvent event = new TaggstarEvent();
                    TaggstarEventData eventData = new TaggstarEventData();
                    // The label is the part number without its suffix after the first dot.
                    if (partNumberParts.length > 0) {
                        eventData.setLabel(partNumberParts[0]);
                    } else {
                        // Reached only when the split yields no pieces, in which case the full
                        // part number is used as the label.
                        eventData.setLabel(partNumber);
                    }
                    event.setEventGroupId(eventGroupId);
                    // The event value is the original order item's quantity as text, such as "2".
                    eventData.setValue(String.valueOf(updateRequest.getOriginalOrderItem().getQuantity()));
                    event.setData(eventData);
                    taggstarEventRequest.setEvent(event);
                    // Boolean.parseBoolean accepts only "true", ignoring case, so any other
                    // configured value suppresses the post even when taggstarEnabled is set.
                    if (Boolean.parseBoolean(ShopUtils.lookupString("Shop", "isTagStarEnabled"))) {
                        ShopServiceManager.postTaggstarEvent(context, taggstarEventRequest);
                    }
                }
            } else {
                // retryAmount is the returned quantity of the original part; the last matching
                // line wins, and it stays 0 when the part is absent or details are missing.
                int retryAmount = 0;
                if (((BasketResponse) ((List) response.getTargetType()).get(0)).getBasketDetails() != null) {
                    for (BasketNotificationDetails.OrderItem element : ((BasketResponse) ((List) response.getTargetType()).get(0)).getBasketDetails().getOrderItems()) {
                        if (element.getPartNumber().equals(updateRequest.getOriginalOrderItem().getPartNumber())) {
                            retryAmount = (int) element.getQuantity();
                        }
                    }
                }
                // Every coded message, including "EMPTY_BSKT", goes through handleRetryErrorCode
                // here.
                ShopServiceManager.handleRetryErrorCode(basketMessageCode, "UpdateBasket");
                if (basketMessageCode == 200) {
                    callback.onError(basketMessageCode, ShopServiceManager.buildBasketMessage(((BasketResponse) ((List) response.getTargetType()).get(0)), retryAmount));
                } else {
                    // The text is "total,quantity"; a basket total of 3 with the part at quantity
                    // 1 gives "3,1", and missing details give a total of 0.
                    callback.onError(basketMessageCode, (((BasketResponse) ((List) response.getTargetType()).get(0)).getBasketDetails() != null ? ((BasketResponse) ((List) response.getTargetType()).get(0)).getBasketDetails().getTotalItemCount() : 0) + "," + retryAmount);
                }
            }
        } else {
            // Any other status reaches the callback with that status and the text "fail".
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
        // Every request failure is delegated with errorCallback and the current session state;
        // callback itself is not called on this path.
        ShopServiceManager.handleRequestError(throwable, LoginUtils.isSessionValid(), context, errorCallback, "UpdateBasket");
    }

    @Override
    public final void onFinish() {
        // Runs after every outcome, so the timing is always submitted.
        tracker.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(tracker);
    }

    @Override
    public final Class getResponseClass() {
        // The framework parses the body into BasketResponse; onResponse reads the first element of
        // the resulting list.
        return BasketResponse.class;
    }
}
