/*
 * Handles the shop landing screen's dialog buttons: action 0 reloads the landing page, and any
 * other action dismisses the dialog and then goes back.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;

public final class ShopLandingDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ShopLandingActivity activity;

    public ShopLandingDialogClickListener(ShopLandingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShopLandingActivity a = this.activity;
        switch (this.action) {
            case 0: {
                int i = ShopLandingActivity.startTier;
                a.loadShopLandingPage();
                break;
            }
            default: {
                int i2 = ShopLandingActivity.startTier;
                a.getClass();
                // The dialog is dismissed before onBackPressed, so it is closed before the
                // activity may finish.
                dialog.dismiss();
                a.onBackPressed();
            }
        }
    }
}
