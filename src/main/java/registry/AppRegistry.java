package registry;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.calberel.android.application.storelocator.platform.network.response.StoreDetailServiceInfo;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calberel.android.cui.model.CustomDialog;
import com.nornenix.flagship.android.app.ui.home.activity.MyDetailsOptionsActivity;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.PromoCarouselFragment;
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingPermissionActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.io.Serializable;

import app.basket2.BasketUtils;
import app.basket3.BasketItemHolder;
import app.basket4.BasketRequests;
import app.context.CookieHelper;
import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.BasketInventory;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.BasketVarientItemUpdateRequest;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import callback.BasketCallback;
import storelocator.callbacks.StoreLocatorCallback;

/**
 * The app's registry: one instance holds the open database (getInstance().target), and the others
 * are the callbacks that screens hand to their requests, each kind working on its owner:
 * 1 the OneTrust start of the onboarding screen, 2 the basket's add-to-favourites, 5 the basket
 * screens' listener (held, handed to no request yet), 6 the account options screen's JWT request
 * before deactivation, 7 the promo carousel's pages, 19 the card
 * screen's bottom bar, 20 the store list's store details, 24 a basket row's variant inventory
 * (then the row's variant change),
 * 26 the order's product search.
 */
public class AppRegistry implements BasketCallback, OTCallback, StoreLocatorCallback,
        BottomNavigationView.OnNavigationItemSelectedListener, callbacks.JwtCallback {

    private static AppRegistry instance;

    /** The owner of a callback kind; for the shared instance, the database holder. */
    public Object target;
    public final int kind;

    public AppRegistry(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The shared instance, whose target the database helper sets when it opens. */
    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            instance = new AppRegistry(null, 0);
        }
        return instance;
    }

    /** Kinds 2, 24 and 26: the request has answered. */
    @Override
    public void onSuccess(Serializable response) {
        switch (kind) {
            case 2:
                // The favourite is stored; the basket reloads to show the change.
                ShopBasketActivity.postDelayedReload((ShopBasketActivity) target);
                return;
            case 24: {
                // The chosen variant's inventory has come. With stock for the line's quantity (the
                // row's rule for its picker), the line changes to that variant, keeping its
                // quantity, and the change's answer (the row's kind 22) ends the progress and shows
                // the basket; without it the row's progress ends and the line stays.
                BasketItemHolder holder = (BasketItemHolder) target;
                BasketOrderItem line = holder.selectedItem;
                if (((BasketInventory) response).getCurrentStockLevel() < line.getQuantity()) {
                    holder.resetProgress();
                    return;
                }
                OriginalOrderItem original = new OriginalOrderItem();
                original.setPartNumber(line.getPartNumber());
                original.setQuantity((int) line.getQuantity());
                OriginalOrderItem replacement = new OriginalOrderItem();
                replacement.setPartNumber(holder.removedList.get(holder.lastQuantity).getPartNumber());
                replacement.setQuantity((int) line.getQuantity());
                BasketVarientItemUpdateRequest request = new BasketVarientItemUpdateRequest();
                request.setCalculateInventory(true);
                request.setOrderItem(original);
                request.setReplacementOrderItem(replacement);
                BasketRequests.changeVariant(CookieHelper.application, holder.responseCallback, request, BasketUtils.isPointsToggleOn());
                return;
            }
            case 26: {
                // The search found the ordered product: its page opens.
                OrderDetailsActivity activity = (OrderDetailsActivity) target;
                activity.hideProgress();
                ShopUtils.openProductDetailsPage(null, activity, activity.selectedPartNumber, false, false, false);
                return;
            }
            default:
        }
    }

    /** Kinds 2, 6 and 26: the request has failed. */
    @Override
    public void onError(int errorCode, String errorMessage) {
        switch (kind) {
            case 6: {
                // No JWT for the stored user: the deactivation screen doesn't open and the
                // failure is shown.
                MyDetailsOptionsActivity activity = (MyDetailsOptionsActivity) target;
                activity.appUtils.dismissDialog();
                CustomDialog.showAlert(activity, "", errorMessage,
                        activity.getString(com.nornenix.flagship.android.login.R.string.alert_button_close), null, null, null);
                return;
            }
            case 2: {
                ShopBasketActivity activity = (ShopBasketActivity) target;
                activity.hideLoader();
                ShopBasketActivity.showInfoToast(activity, null, errorMessage);
                return;
            }
            case 26: {
                OrderDetailsActivity activity = (OrderDetailsActivity) target;
                activity.hideProgress();
                OrderDetailsActivity.showAlertMessage(activity, errorMessage);
                return;
            }
            default:
        }
    }

    /** Kind 24: the inventory check of a basket row's variant has failed. */
    public void onFailure(int errorCode, String errorMessage) {
        if (kind == 24) {
            ((BasketItemHolder) target).resetProgress();
        }
    }

    /** Kind 1: OneTrust has its data; the banner shows when due, else the app opens. */
    @Override
    public void onSuccess(OTResponse response) {
        OnBoardingPermissionActivity activity = (OnBoardingPermissionActivity) target;
        activity.permissionHelper.dismissDialog();
        if (activity.oneTrustSdk != null && activity.oneTrustSdk.shouldShowBanner()) {
            LaunchIntentManager.launchCookieBanner(activity, new android.content.Intent());
        } else {
            activity.navigateToApp();
        }
    }

    /** Kind 1: OneTrust could not start; the app opens without the banner. */
    @Override
    public void onFailure(OTResponse response) {
        OnBoardingPermissionActivity activity = (OnBoardingPermissionActivity) target;
        activity.permissionHelper.dismissDialog();
        activity.navigateToApp();
    }

    /** Kind 20: the preferred store's details have come; the list shows their hours. */
    @Override
    public void onDataReady(Serializable serializable) {
        if (kind == 20) {
            StoreListFragment fragment = (StoreListFragment) target;
            fragment.storeDetailInfo = (StoreDetailServiceInfo) serializable;
            fragment.applyStoreHours(fragment.storeDetailInfo);
        }
    }

    /** Kind 20: the details request failed; the list keeps its hours and the failure is logged. */
    @Override
    public void onItemChecked(int position, String item) {
        if (kind == 20) {
            Log.w("StoreListFragment", "Store details failed: " + item);
        }
    }

    /** Kind 19: a tap on the card screen's bottom bar opens that item's screen. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        com.urbanairship.f.a(item, (Activity) target);
        return true;
    }

    /** Kind 7: a banner image is in the cache, so the carousel can turn its pages. */
    public void onImageCached() {
        if (kind == 7) {
            PromoCarouselFragment.startAutoScroll((PromoCarouselFragment) target);
        }
    }

    /** Kind 7: a finger on a banner holds the carousel; lifting it lets it turn again. */
    public void onTouchAction(int action) {
        if (kind != 7) {
            return;
        }
        PromoCarouselFragment fragment = (PromoCarouselFragment) target;
        if (action == MotionEvent.ACTION_DOWN) {
            fragment.stopAutoScroll();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            PromoCarouselFragment.startAutoScroll(fragment);
        }
    }

    /**
     * Kind 6: the user's JWT has come, so the session holds; the deactivation screen opens and
     * its page-load timer travels with it.
     */
    @Override
    public void onSuccess(Object jwt) {
        if (kind != 6) {
            return;
        }
        MyDetailsOptionsActivity activity = (MyDetailsOptionsActivity) target;
        activity.appUtils.dismissDialog();
        android.content.Intent intent = new android.content.Intent();
        intent.putExtra("BTT_TIMER", activity.deactivateAccountTimer);
        intent.setComponent(new android.content.ComponentName(activity,
                "com.nornenix.flagship.android.app.ui.login.activity.DeactivateAccount"));
        activity.startActivity(intent);
    }
}
