/*
 * Receives the buy again list result for ShopSearchListActivity. On failure it sets the rebuy
 * cache time to 0, hides the loader, and reports the error under a key chosen from the HTTP code.
 * It then swaps the list for an error screen and clears the stored rebuy analytics data. On
 * success it stamps the cache time and shows the list at once if the activity is resumed.
 * Otherwise it parks the response on the activity and sets the static pendingRequestCode to 10001.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.RebuyOrchGetResponse;
import com.nornenix.flagship.android.app.utils.AnalyticsManager2;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.google.gson.Gson;
import com.calberel.android.application.model.PreferenceStore;
import callback.BasketCallback;
import app.common2.AppHelper;

import java.io.Serializable;
import java.util.Calendar;

public final class RebuyOrchCallback implements BasketCallback {
    public final ShopSearchListActivity activity;

    public RebuyOrchCallback(ShopSearchListActivity shopSearchListActivity) {
        this.activity = shopSearchListActivity;
    }

    @Override // callback.BasketCallback
    public final void onError(int i, String str) {
        ShopSearchListActivity shopSearchListActivity = this.activity;
        // Writing 0 replaces any earlier timestamp, so no success time survives a failed fetch.
        PreferenceStore.putLong(shopSearchListActivity, "RebuyCacheTimeInMinute", 0L);
        shopSearchListActivity.dismissLoading();
        int pendingRequestCount = ShopUtils.pendingRequestCount;
        try {
            // The empty-message check comes first, so a null or empty message is reported as
            // buy_again_list_no_msg whatever the code. Otherwise 400, 403 and 404 get their own
            // keys, and 500 and 502 share buy_again_list_500. Any other code, for example 401 or
            // 1234, falls to buy_again_list_common_exception.
            if (TextUtils.isEmpty(str) || str == null) {
                AppHelper.reportBuyAgainError("x", "GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR", "onFailure: ", "Error Code: " + i + " API Error Message: API message is empty UI Error Message Shown: " + shopSearchListActivity.getString(R.string.rebuy_error_text), "buy_again_list_no_msg");
            } else if (i == 400) {
                AppHelper.reportBuyAgainError("x", "GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR", "onFailure: ", "Error Code: " + i + " API Error Message: " + str + " UI Error Message Shown: " + shopSearchListActivity.getString(R.string.rebuy_error_text), "buy_again_list_400");
            } else if (i == 404) {
                AppHelper.reportBuyAgainError("x", "GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR", "onFailure: ", "Error Code: " + i + " API Error Message: " + str + " UI Error Message Shown: " + shopSearchListActivity.getString(R.string.rebuy_error_text), "buy_again_list_404");
            } else if (i == 403) {
                AppHelper.reportBuyAgainError("x", "GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR", "onFailure: ", "Error Code: " + i + " API Error Message: " + str + " UI Error Message Shown: " + shopSearchListActivity.getString(R.string.rebuy_error_text), "buy_again_list_403");
            } else if (i == 500) {
                AppHelper.reportBuyAgainError("x", "GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR", "onFailure: ", "Error Code: " + i + " API Error Message: " + str + " UI Error Message Shown: " + shopSearchListActivity.getString(R.string.rebuy_error_text), "buy_again_list_500");
            } else if (i == 502) {
                AppHelper.reportBuyAgainError("x", "GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR", "onFailure: ", "Error Code: " + i + " API Error Message: " + str + " UI Error Message Shown: " + shopSearchListActivity.getString(R.string.rebuy_error_text), "buy_again_list_500");
            } else {
                AppHelper.reportBuyAgainError("x", "GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR", "onFailure: ", "Error Code: " + i + " API Error Message: " + str + " UI Error Message Shown: " + shopSearchListActivity.getString(R.string.rebuy_error_text), "buy_again_list_common_exception");
            }
        } catch (Exception e) {
            // If building or sending a report throws, one buy_again_list_exception report carrying
            // the exception message is sent instead, and the screen updates below still run.
            e.printStackTrace();
            AppHelper.reportBuyAgainError("x", "GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR", "Exception: ", e.getMessage() + " UI Error Message Shown: " + shopSearchListActivity.getString(R.string.rebuy_error_text), "buy_again_list_exception");
        }
        // The error screen hides the list and the continue-shopping view, then shows the empty
        // layout with the failure icon, the error message and the sorry text in the out-of-stock
        // colour.
        shopSearchListActivity.favRebuyLayout.setVisibility(View.GONE);
        shopSearchListActivity.emptyFavLayout.setVisibility(View.VISIBLE);
        shopSearchListActivity.sorryText.setVisibility(View.VISIBLE);
        shopSearchListActivity.continueShopView.setVisibility(View.GONE);
        shopSearchListActivity.faviconView.setImageResource(R.drawable.rebuy_fail);
        shopSearchListActivity.messageView.setText(R.string.rebuy_error_below_text);
        shopSearchListActivity.sorryText.setTextColor(shopSearchListActivity.getResources().getColor(R.color.out_of_stock_text_color));
        shopSearchListActivity.sorryText.setText(shopSearchListActivity.getResources().getString(R.string.rebuy_lister_error_msg));
        // Passing null clears the buy again data held for analytics, whereas the success path
        // stores the response there as JSON.
        AnalyticsManager2.getInstance().updateRebuyData(shopSearchListActivity, null);
        // The error event is sent only on the buy again screen, not on the favourites screen that
        // shares this activity.
        if (shopSearchListActivity.isRebuy) {
            CheckoutHelper.sendAnalyticsEvent(shopSearchListActivity, "nativepagenameA1B@C~userstate", "BuyAgainA1B@C~loggedin", shopSearchListActivity.getResources().getString(R.string.omnitureBootsapp_BuyAgainError));
        }
    }

    @Override // callback.BasketCallback
    public final void onSuccess(Serializable serializable) {
        RebuyOrchGetResponse rebuyOrchGetResponse = (RebuyOrchGetResponse) serializable;
        ShopSearchListActivity shopSearchListActivity = this.activity;
        // The stored value is the current time in milliseconds from Calendar.
        PreferenceStore.putLong(shopSearchListActivity, "RebuyCacheTimeInMinute", Calendar.getInstance().getTimeInMillis());
        // Views are updated only when the activity is at least RESUMED; -1 clears the static
        // pending code before the list is shown.
        if (shopSearchListActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            ShopSearchListActivity.pendingRequestCode = -1;
            shopSearchListActivity.showBuyAgainList(rebuyOrchGetResponse);
            AnalyticsManager2.getInstance().updateRebuyData(shopSearchListActivity, new Gson().toJson(rebuyOrchGetResponse));
            return;
        }
        // While the activity is paused or stopped, the response is kept on the activity and
        // flagged by code 10001; analytics data is not updated on this path.
        shopSearchListActivity.pendingRebuyResponse = rebuyOrchGetResponse;
        ShopSearchListActivity.pendingRequestCode = 10001;
    }
}
