/*
 * Receives results for two requests from the order confirmation screen, chosen by callbackType: 0
 * for the checkout details load, any other value for an offer redemption. Checkout success stores
 * the response in the static orderResponse, saves a one-entry local store list as JSON in
 * preferences, and triggers conversion tracking. Redemption success with a key sends a conversion
 * GET whose result goes to BasketInventoryCallback with type 1. Every redemption result, error or
 * success, ends by passing the shop domain cookie to clearOfferCodeCookies.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import app.session3.SessionCookieHelper;
import app.config2.ShopUtils;
import app.basket4.BasketInventoryCallback;
import app.basket4.CheckoutService;
import requests.ServiceRequestBuilder;
import com.nornenix.flagship.android.application.nativebasket.model.address.LocalStoreInformationModel;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.UniqodoErrorResponse;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.UniqodoRedeemResponse;
import com.google.gson.Gson;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import callback.BasketCallback;

public final class OrderConfirmationCallback implements BasketCallback {

    public final OrderConfirmationActivity activity;
    /**
     * 0 selects checkout handling, and every other value is handled as a redemption result.
     */
    public final int callbackType;

    public OrderConfirmationCallback(OrderConfirmationActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        switch (callbackType) {
            //checkout callback
            case 0:
                // A checkout error only dismisses the dialog manager. Nothing else is shown or
                // retried.
                activity.getDialogManager().dismissDialog();
            return;
            //uniqodo callback
            default:
                // For redemption, both the error path and the success path end by clearing the
                // stored offer code and its cookies.
                activity.clearOfferCodeCookies(SessionCookieHelper.getCookie(ShopUtils.lookupString("Shop", "Shop_domain_url")));

        }
    }

    @Override
    public void onSuccess(Serializable data) {
        switch (callbackType) {
            //checkout callback
            case 0:
                // A null response does nothing here: orderResponse keeps its earlier value and no
                // tracking runs.
                final CheckoutInitialiseResponse checkoutInitialiseResponse = (CheckoutInitialiseResponse) data;
                if (checkoutInitialiseResponse != null) {
                    // Stored statically so OrderConfirmationClickListener can later read the store
                    // details for its store-details action.
                    OrderConfirmationActivity.orderResponse = checkoutInitialiseResponse;
                    final LocalStoreInformationModel localStoreInformationModel = new LocalStoreInformationModel();
                    localStoreInformationModel.setStoreModel(checkoutInitialiseResponse.getStoreDetails());
                    localStoreInformationModel.setOrderId(String.valueOf(checkoutInitialiseResponse.getOrderDetails().getOrderId()));
                    // The source coordinates are set to 0, not to a device location.
                    localStoreInformationModel.setSourceLongitude(0);
                    localStoreInformationModel.setSourceLatitude(0);
                    final ArrayList<LocalStoreInformationModel> storeInfoModelList = new ArrayList<>();
                    storeInfoModelList.add(localStoreInformationModel);
                    // The list always holds exactly one entry. It is written as JSON under the
                    // local store information key.
                    PreferenceStore.putString(activity, "Key.Local.Store.Information", new Gson().toJson(storeInfoModelList));
                    activity.trackOrderConversions();
                }
                break;
            //uniqodo callback
            default:
                // When data is present, the errors list is never examined, even if it is also
                // filled.
                final UniqodoRedeemResponse uniqodoRedeemResponse = (UniqodoRedeemResponse) data;
                if (uniqodoRedeemResponse != null && uniqodoRedeemResponse.getData() != null) {
                    final String redemptionKey = uniqodoRedeemResponse.getData().getRedemptionKey();
                    if (redemptionKey != null) {
                        try {
                            CheckoutService.appContext = activity;
                            ShopUtils.lookupString("Basket", "uniqodoApi");
                            // The timeout comes from config and falls back to "60" when the lookup
                            // returns null. A non-numeric value makes parseInt throw, and the
                            // catch block swallows it, so no conversion request is sent.
                            String lookupString = ShopUtils.lookupString("Basket", "UniqodoOfferTimeout");
                            String str = "60";
                            if (lookupString != null) {
                                str = lookupString;
                            }
                            // The redemption key is concatenated into the query string as it is.
                            String endPointUrl = "https://api.uniqodo.com/vcot/conversion?redemptionKey=" + redemptionKey + "&advertiserId=6";
                            final ServiceRequestBuilder builder = new ServiceRequestBuilder(endPointUrl);
                            builder.verb = HttpVerb.GET;
                            builder.cachePolicy = CachePolicy.NEVER;
                            builder.contentType = ContentType.JSON.value();
                            builder.body = "";
                            builder.timeout = Integer.parseInt(str);
                            // The conversion result is handled by BasketInventoryCallback with
                            // type 1, not by this class.
                            NetworkManager2.execute(activity, builder.build(), new BasketInventoryCallback(activity, 1));
                        } catch (final Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } else if (uniqodoRedeemResponse != null && uniqodoRedeemResponse.getErrors() != null && !uniqodoRedeemResponse.getErrors().isEmpty()) {
                    final Iterator<UniqodoErrorResponse> iterator = uniqodoRedeemResponse.getErrors().iterator();
                    while (iterator.hasNext()) {
                        final UniqodoErrorResponse next = iterator.next();
                        next.getCode();
                        if (next.getCode() != 204) {
                            next.getMessage();
                        } else if (next.getReference() != null && !next.getReference().isEmpty()) {
                            next.getReference();
                        } else {
                            next.getMessage();
                        }
                    }
                }

                // This also runs when the response is null or has neither data nor errors.
                activity.clearOfferCodeCookies(SessionCookieHelper.getCookie(ShopUtils.lookupString("Shop", "Shop_domain_url")));
        }
    }
}
