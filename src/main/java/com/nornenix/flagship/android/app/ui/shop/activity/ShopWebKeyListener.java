/*
 * Handles keys pressed on the shop web screen. Back goes home when the screen came from an order
 * confirmation, a banner click or an order cancellation. Otherwise back steps one page back, or
 * with no history it clears the web cache and history and finishes. Any other key is forwarded to
 * the web fragment.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ShopWebKeyListener implements View.OnKeyListener {
    public final ShopWebActivity webActivity;

    public ShopWebKeyListener(ShopWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean returning;
        ShopWebActivity shopWebActivity = this.webActivity;
        // Only ACTION_DOWN acts. The back ACTION_UP is still consumed,
        // so the activity never sees either half.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Whether the page has history to go back to; the step back itself is
                // handleUpsNavigation's, so one press goes one page back.
                boolean canGoBack = shopWebActivity.webFragment.webView.canGoBack();
                // The confirmation and banner flags are checked before the cancellation flag,
                // though all three lead home.
                if (shopWebActivity.isFromNativeOrderConfirmation || shopWebActivity.isFromAemShopBannerClick) {
                    shopWebActivity.navigateHome();
                    return true;
                } else if (!shopWebActivity.isFromNativeOrderCancellation) {
                    // This branch is reached only when none of the three source flags is set.
                    if (!canGoBack) {
                        shopWebActivity.webFragment.clearCache();
                        shopWebActivity.webFragment.clearHistory();
                        shopWebActivity.finish();
                        returning = true;
                    } else {
                        shopWebActivity.webFragment.handleUpsNavigation(0);
                        returning = true;
                    }
                } else {
                    shopWebActivity.navigateHome();
                    return true;
                }
            } else {
                returning = true;
            }
            return returning;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // A non-back key is consumed only if the fragment's own handlers report it as handled.
            return shopWebActivity.webFragment.onKeyDown(keyCode, event);
        } else {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return shopWebActivity.webFragment.onKeyUp(keyCode, event);
            }
            return false;
        }
    }
}
