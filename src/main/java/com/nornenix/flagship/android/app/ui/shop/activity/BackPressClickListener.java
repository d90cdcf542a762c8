/*
 * View click handler that forwards to the ShopSearchListActivity's onBackPressed, so a tapped back
 * control acts like the system back key.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class BackPressClickListener implements View.OnClickListener {
    public final ShopSearchListActivity activity;

    public BackPressClickListener(ShopSearchListActivity shopSearchListActivity) {
        this.activity = shopSearchListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
