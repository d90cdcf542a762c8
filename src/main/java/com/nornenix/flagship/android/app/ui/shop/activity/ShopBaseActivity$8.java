/*
 * Retries loading the shop page when a login callback did not arrive, up to a configured count,
 * and then gives up with an error dialog.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.R;

import app.config2.ShopUtils;

final class ShopBaseActivity$8 implements Runnable {
    public final ShopBaseActivity activity;

    public ShopBaseActivity$8(ShopBaseActivity shopBaseActivity) {
        this.activity = shopBaseActivity;
    }

    @Override
    public final void run() {
        ShopBaseActivity shopBaseActivity = this.activity;
        if (shopBaseActivity.isFinishing()) {
            return;
        }
        if (shopBaseActivity.isDestroyed()) {
            return;
        }
        String string = shopBaseActivity.getString(R.string.ajax_callback_failed);
        // The limit comes from config and must parse as an int; with a limit of 2, counts 0 and 1
        // each trigger a reload and count 2 shows the error.
        int parseInt = Integer.parseInt(ShopUtils.lookupString("Login", "AjaxCallBackNotTriggeredRetryCount"));
        int i = shopBaseActivity.loginRetryCount;
        if (i >= parseInt) {
            shopBaseActivity.handleHoldingBypass();
            shopBaseActivity.showLoginErrorDialog(string);
            return;
        }
        shopBaseActivity.loginRetryCount = i + 1;
        shopBaseActivity.loadShopPage();
    }
}
