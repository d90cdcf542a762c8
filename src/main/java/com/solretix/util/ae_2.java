package com.solretix.util;

import android.content.Context;
import android.util.Log;

import com.calberel.android.application.model.PreferenceStore;

import org.json.JSONObject;

import app.basket.adapter.BasketAdapter;
import app.callbacks3.JsonCallback;

import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitResponse;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

/**
 * One callback type for several owners, chosen by kind; target is the owner. Kind 5 is AppStart's
 * device-data callback: the targeted content that the collector fetches for this device (OS, type
 * and app version) is kept under DEVICE_DATA_CONFIG. The collector's default content, sent when
 * the request cannot be made, carries "err" and "desc": it is logged and nothing is kept.
 * Kind 2 is ShopBasketActivity's TaggStar visit callback: b hands the visit's social proof to the
 * basket's items adapter, and a failure (a) only leaves the basket without it.
 * Kind 0 is the one that a capture controller makes for itself (PreferenceWrapper holds it); no
 * request is made with it.
 * Kind 29 is the reminder search's drug info request: b hands the drug's details, and a the
 * failure, to its DrugInfoResultHandler, which opens the reminder type screen.
 * Kind 6 is MyAccountActivity's logout page: once it has loaded, the web fragment's entries are
 * popped from the account screen's back stack.
 * Other kinds are added as their owners come into the build.
 */
public final class ae_2 implements JsonCallback, com.calberel.android.cui.ui.fragment.PageFinishedListener {
    public final Object target;
    public final int kind;

    public ae_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A capture controller's (kind 0). */
    public ae_2(Object target) {
        this(target, 0);
    }

    @Override
    public void onResponse(JSONObject response) {
        Context context = (Context) this.target;
        if (response.has("err")) {
            Log.w("AppStart", "Device data content not received (" + response.optInt("err") + "): " + response.optString("desc"));
            return;
        }
        PreferenceStore.putString(context, "DEVICE_DATA_CONFIG", response.toString());
    }

    @Override
    public void onCancel() {
        Log.w("AppStart", "Device data request cancelled");
    }

    public void a(int code, String message) {
        if (kind == 29) {
            ((com.calberel.android.application.ui.adapter.DrugInfoResultHandler) this.target).onDrugInfoFailed(code, message);
            return;
        }
        Log.w("ShopBasket", "TaggStar visit failed (" + code + "): " + message);
    }

    public void b(Object response) {
        if (kind == 29) {
            ((com.calberel.android.application.ui.adapter.DrugInfoResultHandler) this.target).onDrugInfo(
                    (com.calberel.android.application.pharmacy.platform.network.response.ReminderDrugInfoResponse) response);
            return;
        }
        BasketAdapter adapter = ((ShopBasketActivity) this.target).itemsAdapter;
        if (adapter != null) {
            adapter.taggStarVisit = (TaggstarVisitResponse) response;
            adapter.notifyDataSetChanged();
        }
    }

    /** Kind 6: the account screen's logout page has loaded; its web fragment entries are popped. */
    @Override
    public void onPageFinished() {
        if (kind != 6) {
            return;
        }
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.target;
        try {
            activity.getSupportFragmentManager().popBackStackImmediate(
                    com.calberel.android.cui.ui.fragment.CommonWebFragment.class.getName(),
                    androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            // A pop after the state is saved fails; it is logged, as the other logout pages do.
            com.veltatia.mobile.walgreen.StoreUtils.logErrorMessage(e, "MyAccountActivity");
        }
    }
}
