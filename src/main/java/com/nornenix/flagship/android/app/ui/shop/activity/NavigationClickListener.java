/*
 * Starts the screen behind LaunchIntentManager.launchProductGptHome on each click. It passes the
 * shop activity as context and an empty intent with no extras.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class NavigationClickListener implements View.OnClickListener {
    public final ShopBaseActivity activity;

    public NavigationClickListener(ShopBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        ShopBaseActivity activity2 = this.activity;
        activity2.getClass();
        LaunchIntentManager.launchProductGptHome(activity2, intent);
    }
}
