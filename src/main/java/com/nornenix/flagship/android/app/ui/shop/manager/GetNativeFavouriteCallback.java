/*
 * Delivers the native favourites list to a BasketCallback and times the request with a PerfTracker
 * that onFinish stops and submits. A 200 typed response goes straight to onSuccess. A raw string
 * body is first cleaned with org.json and then parsed again with Gson. Error bodies are split by
 * service status code between the listener and ShopServiceManager's common handling. Unlike
 * GetFavouriteCallback, this class never touches ShopServiceManager.favouriteCallback and never
 * null-checks its listener.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;
import android.text.TextUtils;

import callback.BasketCallback;
import com.nornenix.flagship.android.app.ui.shop.model.GetFailResponse;
import com.nornenix.flagship.android.app.ui.shop.model.NativeFavouriteListResponse;
import com.google.gson.Gson;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import perf.PerfTracker;

import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GetNativeFavouriteCallback implements ServiceCallback {
    public final BasketCallback listener;
    public final Context context;
    public final PerfTracker request;

    public GetNativeFavouriteCallback(BasketCallback listener, Context context, PerfTracker request) {
        this.listener = listener;
        this.context = context;
        this.request = request;
    }

    @Override
    public final void onError2(String errorResponse, Throwable error) {
        BasketCallback listernervalue = listener;
        int retryAttempts = ShopServiceManager.loginRetryCount;
        String defaultText = AppHelper.defaultText;
        String message = androidx.compose.animation.c_2.t("s", " -getFavoriteNativeList - onFailure:  - ", errorResponse);
        AppHelper.recordException(new NoSuchElementException(message));
        try {
            GetFailResponse getFailResponsevalue = new Gson().fromJson(errorResponse, GetFailResponse.class);
            // A code of "404" or "500" reaches the listener as that integer, for example
            // onError(500, "Service Unavailable"). A null code or any other value goes to common
            // handling with no error listener.
            if (getFailResponsevalue.getServiceStatus().getCode() == null || !(getFailResponsevalue.getServiceStatus().getCode().equals("404") || getFailResponsevalue.getServiceStatus().getCode().equals("500"))) {
                ShopServiceManager.handleRequestError(error, LoginUtils.isSessionValid(), context, null, "GetNativeFavourite");
                return;
            }
            listernervalue.onError(Integer.parseInt(getFailResponsevalue.getServiceStatus().getCode()), "Service Unavailable");
        } catch (Exception extfe) {
            // A body Gson cannot parse, or one that parses to null, ends here with error 1234.
            listernervalue.onError(1234, "Service Unavailable");
        }
    }

    @Override
    public final void onResponse(ServiceResponse response) {
        // A non-200 response makes no listener call at all.
        if (response.getHttpStatusCode() == 200) {
            NativeFavouriteListResponse favoriteListResponse = (NativeFavouriteListResponse) ((List) response.getTargetType()).get(0);
            listener.onSuccess(favoriteListResponse);
        }
    }

    @Override
    public final void onFinish() {
        request.stop();
        AppUtils.analyticsTracker.submitCapturedRequest(request);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String allResponse) {
        BasketCallback listernervalue = listener;
        // This stays null unless the loop reaches the end of the items. If the body has no
        // "items", the listener gets error 1234. An item without "itemDetails" is dropped, so
        // with items [A with itemDetails, B without], the loop still reaches the end and the
        // list [A] is parsed.
        String allResponsenew = null;
        try {
            // A body that is not a JSON object throws JSONException here. The exception is logged
            // below and allResponsenew stays null, which leads to error 1234.
            JSONObject jSONObjectvalue = new JSONObject(allResponse);
            if (jSONObjectvalue.has("items")) {
                JSONArray productitemsarray = jSONObjectvalue.getJSONArray("items");
                int i = 0;
                while (true) {
                    // The cleaned JSON is only used once every item has been checked
                    if (i >= productitemsarray.length()) {
                        allResponsenew = jSONObjectvalue.toString();
                        break;
                    }
                    JSONObject productitemsobj = productitemsarray.getJSONObject(i);
                    // An item without itemDetails is dropped, as the list screens need the details
                    // of every item, and the remaining items are still checked.
                    if (!productitemsobj.has("itemDetails")) {
                        // remove(i) shifts later items down, so i is not advanced. With items [A,
                        // B, C] where B has no itemDetails, B is removed at i = 1 and C is then
                        // checked at i = 1.
                        productitemsarray.remove(i);
                        continue;
                    }
                    // If itemDetails or attributes is not a JSON object, getJSONObject throws.
                    // Cleaning is then abandoned and the whole response becomes error 1234.
                    JSONObject itemdetailsObj = productitemsobj.getJSONObject("itemDetails");
                    if (itemdetailsObj.has("attributes")) {
                        JSONObject attributesobject = itemdetailsObj.getJSONObject("attributes");
                        // Array-valued ProductReviewFlag entries are replaced with null before parsing
                        if (attributesobject.has("ProductReviewFlag") && (attributesobject.get("ProductReviewFlag") instanceof JSONArray)) {
                            attributesobject.put("ProductReviewFlag", JSONObject.NULL);
                        }
                    }
                    i++;
                }
            }
        } catch (JSONException jsonEx) {
            // After any JSONException, the second block only sees a null allResponsenew and
            // reports error 1234.
            String simpleName = ShopServiceManager.class.getSimpleName();
            String defaultText = AppHelper.defaultText;
            StoreUtils.logErrorMessage(jsonEx, simpleName);
        }
        try {
            if (!TextUtils.isEmpty(allResponsenew)) {
                // Gson parses the cleaned text, not the original body, so dropped items never
                // reach the listener.
                NativeFavouriteListResponse favoriteListResponse = new Gson().fromJson(allResponsenew, NativeFavouriteListResponse.class);
                if (favoriteListResponse != null) {
                    listernervalue.onSuccess(favoriteListResponse);
                } else {
                    listernervalue.onError(1234, "Service Unavailable");
                }
            } else {
                listernervalue.onError(1234, "Service Unavailable");
            }
        } catch (Exception extfe) {
            // Gson errors land here, and so does any exception thrown by the listener's own
            // onSuccess; both are followed by an onError call.
            String simpleName = ShopServiceManager.class.getSimpleName();
            String defaultText = AppHelper.defaultText;
            StoreUtils.logErrorMessage(extfe, simpleName);
            listernervalue.onError(1234, "Service Unavailable");
        }
    }

    @Override
    public final Class getResponseClass() {
        return NativeFavouriteListResponse.class;
    }
}
