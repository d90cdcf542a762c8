/*
 * Returns from the shop web screen to the shop landing screen. It clears the
 * coming_back_to_appoinment flag, starts the landing screen and finishes this one.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

import com.calberel.android.application.model.PreferenceStore;

public final class ShopLandingClickListener implements View.OnClickListener {
    public final ShopWebActivity webActivity;

    public ShopLandingClickListener(ShopWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final void onClick(View view) {
        PreferenceStore.putBoolean(this.webActivity, "coming_back_to_appoinment", false);
        Intent intent = new Intent(this.webActivity, ShopLandingActivity.class);
        // CLEAR_TOP removes any activities above an existing landing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.webActivity.startActivity(intent);
        this.webActivity.finish();
    }
}
