/*
 * When clicked, clears the stored coming_back_to_appoinment flag and replaces the web screen with
 * the shop landing screen.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;
import com.calberel.android.application.model.PreferenceStore;

public final class BackToShopClickListener implements View.OnClickListener {

    public final CommonNativeWebActivity activity;

    public BackToShopClickListener(CommonNativeWebActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View onclickView) {
        final CommonNativeWebActivity ctx = this.activity;
        PreferenceStore.putBoolean(ctx, "coming_back_to_appoinment", false);
        final Intent intent = new Intent(ctx, ShopLandingActivity.class);
        // CLEAR_TOP reuses an existing shop landing instance and drops screens above it, and
        // finish() closes this activity, so Back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
        ctx.finish();
        return;
    }

}
