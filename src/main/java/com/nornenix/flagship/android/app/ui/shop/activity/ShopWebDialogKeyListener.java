/*
 * Routes key presses made while a dialog covers the shop web screen. Back closes the dialog and
 * steps back in the web history; with no history left, it clears the cache and history and
 * finishes the screen. Other key downs go to the web fragment, and key ups are consumed only when
 * the fragment handles them.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ShopWebDialogKeyListener implements DialogInterface.OnKeyListener {
    public final ShopWebActivity webActivity;

    public ShopWebDialogKeyListener(ShopWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first press of KEYCODE_SEARCH is swallowed; repeats fall through to the
        // forwarding below.
        if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            ShopWebActivity shopWebActivity = this.webActivity;
            if (!shopWebActivity.webFragment.backHistory()) {
                shopWebActivity.webFragment.clearCache();
                shopWebActivity.webFragment.clearHistory();
                shopWebActivity.finish();
            }
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return this.webActivity.webFragment.onKeyDown(keyCode, event);
        } else if (event.getAction() == KeyEvent.ACTION_UP && this.webActivity.webFragment.onKeyUp(keyCode, event)) {
            return true;
        } else {
            return false;
        }
    }
}
