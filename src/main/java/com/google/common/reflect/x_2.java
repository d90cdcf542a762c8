package com.google.common.reflect;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.storelocator.platform.network.response.BootsStoreList;
import com.calberel.android.application.storelocator.platform.network.response.StoreList;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.app.model.LoginJWT;
import com.nornenix.flagship.android.app.ui.home.activity.MultiActionDialogListener;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.LoginIdentityRequest;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode;
import com.veltatia.mobile.walgreen.AppHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.basket4.CheckoutService;
import app.callbacks5.CallbackDispatcher;
import app.config2.ShopUtils;
import app.shared.util.AppUtils;
import callback.BasketCallback;
import callbacks.JwtCallback;
import cz.msebera.android.httpclient.client.HttpResponseException;
import storelocator.callbacks.StoreLocatorCallback;

/**
 * One class for several roles, chosen by kind:
 * 0 the response of adding an address to the order (CheckoutService.addOrderAddress): data is
 * the address path segment ("BILLING", "DELIVERY", "STORE"); a failed store address goes through
 * CheckoutService.handleAddStoreAddressError;
 * 5 the JWT callback of a session recovery (ShopServiceManager.requestUserIdentity): the token
 * opens a new login identity for the event group in data, which then replays that group;
 * 9 the OneTrust step that follows a default TC string: with GPP on, the IAB TCF vendor strings
 * are copied to the GPP keys that the IAB code reads then;
 * 11 and 16 the store list of a text or store-number search (StoreLocatorActivity, and
 * BootsStoreLocatorActivity with its Boots list): data is the query, extra the filters;
 * 21 the response of placing an order (CheckoutService.placeOrder): data is the payment mode,
 * under which a failure is reported.
 * The type also stands for the handler that a consent screen's lifecycle observer holds, the
 * attribute that a class visitor is handed, and the context that a rules engine function runs in.
 */
public final class x_2 implements ServiceCallback, StoreLocatorCallback, JwtCallback {
    public static final int KIND_ORDER_ADDRESS = 0;
    public static final int KIND_USER_IDENTITY = 5;
    public static final int KIND_GPP_VENDORS = 9;
    public static final int KIND_STORE_SEARCH = 11;
    public static final int KIND_BOOTS_STORE_SEARCH = 16;
    public static final int KIND_PLACE_ORDER = 21;

    public final int kind;
    /** The context, or for the store searches the activity. */
    public final Object target;
    /** The address path segment, event group, search query or payment mode. */
    public final Object data;
    /** The search filters (kinds 11 and 16). */
    public final String extra;
    public final BasketCallback callback;

    /** Kind 9: a step on the OneTrust consent data of the context. */
    public x_2(Context context, int kind) {
        this(kind, context, null, null, null);
    }

    /** Kind 21: the order placement under the given payment mode. */
    public x_2(Context context, int kind, PlaceToOrderPaymentMode mode, BasketCallback callback) {
        this(kind, context, mode, null, callback);
    }

    /** Kind 0: the order address of the given path segment. */
    public x_2(Context context, String pathSegment, BasketCallback callback) {
        this(KIND_ORDER_ADDRESS, context, pathSegment, null, callback);
    }

    /** Kind 5: the identity of the stored user, for the event group that failed. */
    public x_2(int kind, String eventGroup, Context context, BasketCallback callback) {
        this(kind, context, eventGroup, null, callback);
    }

    /** Kinds 11 and 16: a store search for query with the given filters (null for none). */
    public x_2(StoreLocatorActivity activity, String query, String filters, int kind) {
        this(kind, activity, query, filters, null);
    }

    private x_2(int kind, Object target, Object data, String extra, BasketCallback callback) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
    }

    // The checkout service answers (kinds 0 and 21).

    @Override
    public Class getResponseClass() {
        return CheckoutInitialiseResponse.class;
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        Object response = serviceResponse.getTargetType();
        if (response instanceof List) {
            List list = (List) response;
            response = list.isEmpty() ? null : list.get(0);
        }
        if (response == null) {
            callback.onError(1234, "Service Unavailable");
        } else {
            callback.onSuccess((CheckoutInitialiseResponse) response);
        }
    }

    /**
     * Stale session cookies are dropped first. A read time-out is code 0; an HTTP failure keeps
     * its status and raw error body, which the callbacks parse; any other failure is 1234.
     */
    @Override
    public void onError2(String failureReason, Throwable error) {
        CheckoutService.clearCookiesWhenInvalid(failureReason, error);
        Context context = (Context) target;
        if (error != null && "Read timed out".equalsIgnoreCase(error.getMessage())) {
            if (kind == KIND_PLACE_ORDER) {
                CheckoutService.reportPlaceOrderError(context, failureReason, (PlaceToOrderPaymentMode) data, 0);
            }
            callback.onError(0, "Time out | Response list is empty or null");
            return;
        }
        int status = error instanceof HttpResponseException ? ((HttpResponseException) error).getStatusCode() : 1234;
        if (kind == KIND_PLACE_ORDER) {
            CheckoutService.reportPlaceOrderError(context, failureReason, (PlaceToOrderPaymentMode) data, status);
            callback.onError(status, failureReason);
        } else if ("STORE".equals(data) && status != 401) {
            CheckoutService.handleAddStoreAddressError(context, failureReason, callback);
        } else {
            callback.onError(status, failureReason);
        }
    }

    /** A raw text answer carries no order, so it counts as a failed call. */
    @Override
    public void onSuccess(String body) {
        callback.onError(1234, "Service Unavailable");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    // The JWT of a session recovery (kind 5).

    /**
     * The token opens a login identity named after the event group. That request's handler
     * replays the pending groups; its failure ends the recovery.
     */
    @Override
    public void onSuccess(Object jwt) {
        LoginIdentityRequest request = new LoginIdentityRequest();
        request.setIdToken(((LoginJWT) jwt).getIdToken());
        request.setStoreId(ShopUtils.lookupString("Shop", "storeId"));
        ShopServiceManager.requestLoginIdentity((Context) target, request, callback, (String) data, false);
    }

    /** No token: the recovery ends, and the caller and every pending group are told. */
    @Override
    public void onError(int errorCode, String errorMessage) {
        if (callback != null) {
            callback.onError(1234, "Service Unavailable");
        }
        ShopServiceManager.resetAndNotifyError();
    }

    // The store searches (kinds 11 and 16).

    @Override
    public void onDataReady(Serializable serializable) {
        StoreLocatorActivity activity = (StoreLocatorActivity) target;
        CallbackDispatcher.getInstance().dismissProgressDialog(activity);
        List stores;
        if (kind == KIND_BOOTS_STORE_SEARCH) {
            BootsStoreList bootsList = (BootsStoreList) serializable;
            if (bootsList == null) {
                showSearchFailure(activity);
                return;
            }
            // In the find-in-store flow a "200" without stores is the product's no-stores
            // message; other unsuccessful answers get the store list's error routing.
            if (!bootsList.isSuccess()) {
                if (activity.pressed && bootsList.getServiceStatus() != null
                        && "200".equals(bootsList.getServiceStatus().getCode())) {
                    activity.storeListFragment.showNoStoreAlert(activity.getString(com.nornenix.flagship.android.R.string.str_product_does_not_available));
                    activity.showSearchControls();
                } else {
                    AppUtils.INSTANCE.handleStoreListResponse(bootsList, activity);
                }
                return;
            }
            stores = bootsList.getStoreInfoList();
        } else {
            StoreList storeList = (StoreList) serializable;
            if (storeList == null) {
                showSearchFailure(activity);
                return;
            }
            stores = storeList.getStoreInfoList();
            // A text that names several places has no stores of its own: the shopper picks one
            // place, which is searched again.
            List places = storeList.getMultiLocationStoreList();
            if ((stores == null || stores.isEmpty()) && places != null && !places.isEmpty()) {
                showPlaceChooser(activity, places);
                return;
            }
        }
        if (stores == null || stores.isEmpty()) {
            showSearchFailure(activity);
            return;
        }
        activity.hideSearchActionLayout();
        if (kind == KIND_BOOTS_STORE_SEARCH) {
            ((BootsStoreLocatorActivity) activity).showStoreResults(null, stores);
        } else {
            activity.updateStoreList(stores);
            activity.addStoreMarkers(stores);
        }
        activity.setHeaderTitle((String) data);
        // The filters are kept only for a search that found stores; a search without filters
        // clears the saved ones and the chosen tags.
        if (extra != null) {
            PreferenceStore.putString(activity, "selectedStoreFilters", extra);
        } else {
            PreferenceStore.putString(activity, "selectedStoreFilters", null);
            activity.searchHistory.clear();
        }
        // The filter panel stays open while its search runs; it closes on the result.
        if (activity.isFilterOpen) {
            activity.closeFilterFragment();
        }
    }

    @Override
    public void onItemChecked(int code, String message) {
        StoreLocatorActivity activity = (StoreLocatorActivity) target;
        CallbackDispatcher.getInstance().dismissProgressDialog(activity);
        showSearchFailure(activity);
    }

    private void showSearchFailure(StoreLocatorActivity activity) {
        activity.showSearchControls();
        String message = kind == KIND_BOOTS_STORE_SEARCH
                ? activity.getString(com.nornenix.flagship.android.R.string.unable_to_load_more_stores)
                : activity.getString(com.calberel.mobile.android.storelocator.R.string.unable_to_load_more_stores);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private static void showPlaceChooser(StoreLocatorActivity activity, List places) {
        MultiActionDialogListener listener = new MultiActionDialogListener(places, activity);
        ArrayList<HashMap<String, String>> addresses = AppHelpers.buildStoreAddressMaps(places);
        CharSequence[] items = new CharSequence[addresses.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = addresses.get(i).get("StoreAddress");
        }
        new AlertDialog.Builder(activity)
                .setTitle(com.calberel.mobile.android.storelocator.R.string.store_select_location)
                .setItems(items, listener)
                .show();
    }

    // The OneTrust step after a default TC string (kind 9).

    /**
     * With GPP enabled the IAB code reads the vendor strings from the IABGPP_TCFEU2_ keys, so the
     * IAB TCF vendor strings are copied there. Without GPP nothing changes.
     */
    public void i() {
        Context context = (Context) target;
        SharedPreferences consent = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        if (!consent.getBoolean("OT_GPP_IS_ENABLED", false)) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit()
                .putString("IABGPP_TCFEU2_VendorConsents", preferences.getString("IABTCF_VendorConsents", ""))
                .putString("IABGPP_TCFEU2_VendorLegitimateInterests", preferences.getString("IABTCF_VendorLegitimateInterests", ""))
                .apply();
    }
}
