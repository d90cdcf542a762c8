/*
 * Finishes the shop onboarding screen when its done button is pressed, after opening the shop or
 * holding page through ShopUtils with the activity's search-selected and ISM-flow flags, and
 * records a tracking event and a notification tag.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import app.common2.AppHelper;
import app.config2.ShopUtils;

public final class OnboardingDoneClickListener implements View.OnClickListener {
    public final ShopOnBoardingActivity shopOnBoardingActivity;

    public OnboardingDoneClickListener(ShopOnBoardingActivity shopOnBoardingActivity) {
        this.shopOnBoardingActivity = shopOnBoardingActivity;
    }

    @Override
    public final void onClick(View view) {
        ShopOnBoardingActivity shopOnBoardingActivity = this.shopOnBoardingActivity;
        // A false result from openShopOrHolding ends the click here, so no tracking event, no
        // notification tag and no finish happen and the onboarding activity stays open.
        if (!ShopUtils.openShopOrHolding(shopOnBoardingActivity, shopOnBoardingActivity.isShopSearchSelected, shopOnBoardingActivity.isFromIsmFlow)) {
            return;
        }
        String pageName = shopOnBoardingActivity.getString(R.string.omnitureShopOnboarding);
        shopOnBoardingActivity.getApplication();
        String str = AppHelper.defaultText;
        TrackingUtils.trackEvent(pageName, null, null, null);
        PermissionNotificationUtils.addTag(shopOnBoardingActivity.getString(R.string.urbanairship_shop_onboarding));
        shopOnBoardingActivity.finish();
    }
}
