/*
 * Dialog button handler that dispatches to one of many shop, checkout, account and offers actions
 * by mode, casting target to the type that mode expects. Most modes make a single call on target.
 * Mode 10 starts consent handling for search, modes 6 and 12 dismiss the dialog before leaving the
 * screen, and modes 15 and 16 throw. Any mode not listed, such as 17, falls to the default branch,
 * which reloads order history.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.FilterApplyFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.FilterListFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.FilterRangeFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopBrandsFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopCategoryFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFacetCallback;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CustomCheckoutUi;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import app.bridge2.MultiTaskHandler;
import app.common2.AppHelper;
import app.consent.ConsentHelper;
import app.context.CookieHelper;
import app.util2.AppUtils;
import app.healthcare.HealthCareOnlineFragment;
import app.dialog.OffersHubFragment;
import app.dispatch.ActionRunnable;

public final class ShopDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public ShopDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                int detailsDefault = MyDetailsOptionsActivity.DEFAULT_INT;
                ((MyDetailsOptionsActivity) target).startAccountDeactivation();
                return;
            case 1:
                int prescriptionDefault = OrderPrescriptionActivity.DEFAULT_INT;
                ((OrderPrescriptionActivity) target).finish();
                return;
            case 2:
                ((ShopBrandsFragment) target).openAllBrands();
                return;
            case 3:
                ((ShopSearchFilterFragment) target).applyFilters();
                return;
            case 4:
                ((ShopCategoryFilterFragment) target).applyFilters();
                return;
            case 5:
                ((ShopFilterFragment) target).applyFilters();
                return;
            case 6:
                ShopFacetCallback shopFacetCallback = (ShopFacetCallback) target;
                shopFacetCallback.getClass();
                dialogInterface.dismiss();
                // The dialog is dismissed before onBackPressed, so it is already gone when the
                // owner's activity handles back.
                shopFacetCallback.owner.getActivity().onBackPressed();
                return;
            case 7:
                ((FilterRangeFragment) target).applyFilter();
                return;
            case 8:
                ((FilterListFragment) target).applyFilter();
                return;
            case 9:
                ((FilterApplyFragment) target).applyFilters();
                return;
            case 10:
                ShopSearchWidgetFragment shopSearchWidgetFragment = (ShopSearchWidgetFragment) target;
                // Checks run in order: offline shows the retry dialog and stops, and denied
                // microphone consent opens the preference center. Only when neither applies is the
                // consent SDK started.
                if (!AppHelper.isNetworkConnected(shopSearchWidgetFragment.getActivity())) {
                    AppUtils.showInternetErrorDialogWithRetry(shopSearchWidgetFragment.getActivity(), false);
                } else if (shopSearchWidgetFragment.micConsentDenied) {
                    // This branch does not create privacySdk, so it must already be set.
                    shopSearchWidgetFragment.privacySdk.showPreferenceCenterUI(shopSearchWidgetFragment.getActivity(), ConsentHelper.buildOTConfiguration(CookieHelper.application));
                } else {
                    shopSearchWidgetFragment.pendingRefresh = false;
                    shopSearchWidgetFragment.pendingReload = false;
                    // A new SDK instance replaces any previous one before startSDK is called on
                    // it.
                    shopSearchWidgetFragment.privacySdk = new OTPublishersHeadlessSDK(shopSearchWidgetFragment.getActivity());
                    String string = shopSearchWidgetFragment.getString(R.string.str_error_technical_issues);
                    // The CDN location, domain id and language come from the AppConsent config
                    // section.
                    String cdnLocation = app.config2.ShopUtils.lookupString("AppConsent", "one_trust_cdn_location");
                    String domainId = app.config2.ShopUtils.lookupString("AppConsent", "one_trust_domain_id");
                    String language = app.config2.ShopUtils.lookupString("AppConsent", "one_trust_language");
                    shopSearchWidgetFragment.appUtils.showDialog(shopSearchWidgetFragment.getActivity());
                    // Posted on the main looper, so it runs only after this handler, including the
                    // startSDK call below, has returned.
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(19, shopSearchWidgetFragment, string));
                    shopSearchWidgetFragment.privacySdk.startSDK(cdnLocation, domainId, language, null, false, new MultiTaskHandler(10, shopSearchWidgetFragment, false, string));
                }
                return;
            case 11:
                // In this mode target is a String passed straight to openAppointmentPage.
                ShopUtils.openAppointmentPage((String) target);
                return;
            case 12:
                CustomCheckoutUi customCheckoutUi = (CustomCheckoutUi) target;
                customCheckoutUi.getClass();
                dialogInterface.dismiss();
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity; the activity can still launch the basket while it finishes.
                customCheckoutUi.finishAffinity();
                LaunchIntentManager.launchBasketDirect(customCheckoutUi, new Intent());
                return;
            case 13:
                ((HealthCareOnlineFragment) target).openVideoPlayer();
                return;
            case 14:
                ((OffersHubFragment) target).openOffers();
                return;
            case 15:
                // The PayPal auth SDK runs this SSL error dialog button itself; nothing in the app
                // creates this kind.
                throw new UnsupportedOperationException("PayPal auth SDK's own step");
            case 16:
                // The PayPal auth SDK runs this SSL error dialog button itself; nothing in the app
                // creates this kind.
                throw new UnsupportedOperationException("PayPal auth SDK's own step");
            default:
                boolean wasOffline = OrderHistoryActivity.isOffline;
                OrderHistoryActivity orderHistoryActivity = (OrderHistoryActivity) target;
                orderHistoryActivity.getClass();
                // The static offline flag is cleared before loadOrderPage runs, so the reload sees
                // it as false.
                OrderHistoryActivity.isOffline = false;
                orderHistoryActivity.loadOrderPage();
                return;
        }
    }
}
