/*
 * Shared callback for a ShopBaseActivity whose mode decides what it does. As a basket callback,
 * mode 6 takes a guest identity result, may reload favourite states, and then fetches the basket
 * count. Mode 7 puts the basket count on the cart badge. Any other mode sends a search response to
 * compose, to the search list screen, or to the activity's own search. As a page-finished listener
 * it pops the CommonWebFragment back stack, and mode 3 first reloads an
 * OrderPrescriptionActivity's prescription page.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.DialogDismissListener;
import com.nornenix.flagship.android.app.ui.home.activity.ActionClickListener;
import com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse;
import com.nornenix.flagship.android.app.ui.shop.model.LiteWeightBasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;
import com.calberel.android.cui.ui.fragment.PageFinishedListener;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.model.CustomDialog;
import app.config2.ShopFlags;
import callback.BasketCallback;
import app.navigation2.AppUtils;
import app.common2.AppHelper;

import java.io.Serializable;
import java.security.AccessController;

public final class SearchResultCallback implements PageFinishedListener, BasketCallback {
    public final int mode;
    public final ShopBaseActivity host;

    public SearchResultCallback(ShopBaseActivity shopBaseActivity, int i) {
        this.mode = i;
        this.host = shopBaseActivity;
    }

    @Override // callback.BasketCallback
    public void onError(int i, String str) {
        switch (this.mode) {
            // Failures in modes 6 and 7 show nothing and leave the activity as it is; only the log
            // tag is read.
            case 6: {
                String tag = AppHelper.logTag;
                return;
            }
            case 7: {
                String tag = AppHelper.logTag;
                return;
            }
            default:
                if (AccessController.getContext() != null) {
                    ShopBaseActivity shopBaseActivity = this.host;
                    shopBaseActivity.getClass();
                    String string = shopBaseActivity.getString(R.string.connection_error_alert_msg);
                    shopBaseActivity.dismissLoading();
                    // A non-null alertDialog stops a second connection alert. The alert also needs
                    // a live activity and ShopFlags.showConnectionAlert. navigateToSearchResults
                    // sets that flag to false, so after a search list opens, this path shows no
                    // alert while the flag stays false.
                    if (shopBaseActivity.alertDialog == null && shopBaseActivity.isActivityAlive() && ShopFlags.showConnectionAlert) {
                        // The dialog is stored on the activity so the null check above sees it
                        // next time; ConsentDialogClickListener with action 0 handles the OK
                        // button.
                        shopBaseActivity.alertDialog = Alert.showCustomDialog(shopBaseActivity, shopBaseActivity.getString(R.string.connection_error_alert_title), string, shopBaseActivity.getString(R.string.alert_button_ok), new ConsentDialogClickListener(shopBaseActivity, 0), null, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // callback.BasketCallback
    public void onSuccess(Serializable serializable) {
        ShopBaseActivity shopBaseActivity = this.host;
        switch (this.mode) {
            case 6: {
                GuestIdentityResponse guestIdentityResponse = (GuestIdentityResponse) serializable;
                String tag = AppHelper.logTag;
                // Favourite states reload only when the host is a list screen with loadingFlag
                // set. The basket count fetch runs in every case and reports back through the
                // activity's lightweight and basket callbacks.
                if (shopBaseActivity.loadingFlag && (shopBaseActivity instanceof ShopSearchListActivity)) {
                    ((ShopSearchListActivity) shopBaseActivity).listFragment.loadFavouriteStates();
                }
                ShopServiceManager.fetchBasketCount(shopBaseActivity, shopBaseActivity.lightWeightCallback, shopBaseActivity.basketCallback, LiteWightCallFromEnum.OTHER_UNKNOWN_PLACES);
                return;
            }
            case 7: {
                LiteWeightBasketResponse liteWeightBasketResponse = (LiteWeightBasketResponse) serializable;
                String tag = AppHelper.logTag;
                // The item count is turned into text for the badge, so a count of 3 becomes "3".
                shopBaseActivity.updateCartBadge(String.valueOf(liteWeightBasketResponse.getItemCount()));
                return;
            }
            default:
                ShopSearchResponseV2 shopSearchResponseV2 = (ShopSearchResponseV2) serializable;
                // A null response does nothing. Suggestions and hits that are both non-null and
                // empty mean nothing matched, so the compose screen opens with the query. If
                // either list is null, the check fails and the code goes on to search.
                if (shopSearchResponseV2 != null) {
                    if (shopSearchResponseV2.getProducts().getSuggestions() != null && shopSearchResponseV2.getProducts().getSuggestions().isEmpty() && shopSearchResponseV2.getProducts().getHits() != null && shopSearchResponseV2.getProducts().getHits().isEmpty()) {
                        shopBaseActivity.openSearchCompose(shopSearchResponseV2.getProducts().getQuery());
                    } else if (PreferenceStore.getBoolean(shopBaseActivity, "IS_ALGOLIA_SEARCH", Boolean.TRUE)) {
                        navigateToSearchResults(shopSearchResponseV2.getProducts().getQuery(), shopSearchResponseV2);
                    } else {
                        shopBaseActivity.performSearch(shopSearchResponseV2.getProducts().getQuery(), false);
                    }
                }
                return;
        }
    }

    /**
     * Opens ShopSearchListActivity with the query and the response placed in its bundle. When
     * offline, it shows a try-again alert whose retry listener carries the same query and
     * response; the close button uses DialogDismissListener(24).
     */
    public void navigateToSearchResults(String str, ShopSearchResponseV2 shopSearchResponseV2) {
        ShopBaseActivity shopBaseActivity = this.host;
        shopBaseActivity.getClass();
        if (!AppHelper.isNetworkConnected(shopBaseActivity)) {
            CustomDialog.showAlert(shopBaseActivity, "", shopBaseActivity.getString(R.string.common_ui_alert_InternetConnection), shopBaseActivity.getString(R.string.alert_button_try_again), new ActionClickListener(this, 1, str, shopSearchResponseV2), shopBaseActivity.getString(R.string.alert_button_close), new DialogDismissListener(24));
            return;
        }
        // Cleared before the list starts, so onError in the other modes raises no connection
        // alerts afterwards.
        ShopFlags.showConnectionAlert = false;
        Intent intent = new Intent(shopBaseActivity, ShopSearchListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Name", str);
        bundle.putBoolean("is_from_search_fragment", false);
        bundle.putSerializable("BUNDLE_SLP_SEARCH_LIST", shopSearchResponseV2);
        // A timer started under the name Ntv SLP travels with the intent as BTT_TIMER.
        intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv SLP"));
        intent.putExtras(bundle);
        shopBaseActivity.startActivity(intent);
    }

    @Override // com.calberel.android.cui.ui.fragment.PageFinishedListener
    public void onPageFinished() {
        FragmentActivity activity = this.host;
        switch (this.mode) {
            // Modes 1 and 2 and any unlisted mode do the same pop; only mode 3 adds a step.
            case 1:
                try {
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the CommonWebFragment
                    // entry and every entry above it are popped.
                    activity.getSupportFragmentManager().popBackStackImmediate(CommonWebFragment.class.getName(), 1);
                    return;
                } catch (Exception e) {
                    String simpleName = ShopBaseActivity.class.getSimpleName();
                    String tag = AppHelper.logTag;
                    StoreUtils.logErrorMessage(e, simpleName);
                    return;
                }
            case 2:
                try {
                    activity.getSupportFragmentManager().popBackStackImmediate(CommonWebFragment.class.getName(), 1);
                    return;
                } catch (Exception e) {
                    String simpleName = ShopBaseActivity.class.getSimpleName();
                    String tag = AppHelper.logTag;
                    StoreUtils.logErrorMessage(e, simpleName);
                    return;
                }
            case 3:
                try {
                    activity.getClass();
                    // The reload happens only on an OrderPrescriptionActivity, and it runs before
                    // the web fragment is popped.
                    if (activity instanceof OrderPrescriptionActivity) {
                        activity.getClass();
                        ((OrderPrescriptionActivity) activity).loadPrescriptionPage();
                    }
                    activity.getSupportFragmentManager().popBackStackImmediate(CommonWebFragment.class.getName(), 1);
                    return;
                } catch (Exception e) {
                    String simpleName = ShopBaseActivity.class.getSimpleName();
                    String tag = AppHelper.logTag;
                    StoreUtils.logErrorMessage(e, simpleName);
                    return;
                }
            default:
                try {
                    activity.getSupportFragmentManager().popBackStackImmediate(CommonWebFragment.class.getName(), 1);
                    return;
                } catch (Exception e) {
                    String simpleName = ShopBaseActivity.class.getSimpleName();
                    String tag = AppHelper.logTag;
                    StoreUtils.logErrorMessage(e, simpleName);
                    return;
                }
        }
    }
}
