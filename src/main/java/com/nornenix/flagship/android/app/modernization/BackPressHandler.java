/*
 * One OnBackPressedCallback class serves several screens: type picks the branch, and target is
 * cast to the class that branch expects, so a mismatched pair throws ClassCastException at the
 * first back press. The callback is enabled from construction. Some branches close the screen
 * directly, others hand the press to the screen's own back handling, and the rest call into the
 * form or banner object they hold.
 */
package com.nornenix.flagship.android.app.modernization;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;

import app.login.listeners.OneTrustIabHelper;
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.BillingAddressActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreListActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderConfirmationActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.lorrovia.sdk.ubform.sdk.banner.BannerConfigurableFragment;
import com.lorrovia.sdk.ubform.sdk.banner.BannerFragment;
import com.lorrovia.sdk.ubform.sdk.form.BaseForm;

public final class BackPressHandler extends OnBackPressedCallback {

    /**
     * Values 0 to 7 have their own branch, and any other value is handled as a form.
     */
    public final int type;
    public final Object target;

    public BackPressHandler(Object target, int type) {
        super(true);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        Object t = this.target;
        switch (this.type) {
            case 0:
                // Clears the cached OneTrustIabHelper value, then finishes the main compose
                // activity and every activity below it in the task with the same affinity.
                OneTrustIabHelper.cachedValue = null;
                ActivityCompat.finishAffinity((BootsComposeMainActivity) t);
                break;
            case 1:
                CommonNativeWebActivity commonNativeWebActivity = (CommonNativeWebActivity) t;
                commonNativeWebActivity.onBackPressed();

                break;
            case 2:
                ShopWebActivity shopWebActivity = (ShopWebActivity) t;

                shopWebActivity.onBackPressed();
                break;
            case 3:
                int i2 = BillingAddressActivity.INITIAL_VALUE;
                BillingAddressActivity billingAddressActivity = (BillingAddressActivity) t;
                CheckoutAnalyticsUtils checkoutAnalyticsUtils = billingAddressActivity.tracker;
                checkoutAnalyticsUtils.getClass();
                // Records a cancel_billing_address_change event for the activity, with no further
                // data, before closing it.
                CheckoutAnalyticsUtils.trackPageOrEvent(billingAddressActivity, null, "cancel_billing_address_change", null);
                billingAddressActivity.finish();
                break;
            case 4:
                ((ClickAndCollectStoreListActivity) t).finish();
                break;
            case 5:
                ((OrderConfirmationActivity) t).onBackPressed();
                break;
            case 6:
                ((BannerConfigurableFragment) t).j0().b();
                break;
            case 7:
                ((BannerFragment) t).j0().b();
                break;
            default:
                // When the form's F field is unset, b() is skipped and the press has no further
                // effect.
                dl.b formCallback = ((BaseForm) t).F;
                if (formCallback != null) {
                    formCallback.b();
                    break;
                }
                break;
        }
    }
}
