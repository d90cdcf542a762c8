/*
 * Dialog button listener that opens the shop through this package's ShopUtils. Mode 0 calls
 * openShopOrHolding, and any other mode calls openShop. It passes the stored context and both
 * flags through unchanged and ignores which button was pressed.
 */
package com.nornenix.flagship.android.app.ui.shop.helper;

import android.content.Context;
import android.content.DialogInterface;

import app.config2.ShopUtils;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final boolean dismissOnFinish;
    public final Context context;
    public final boolean showProgress;
    public final int mode;

    public ConfirmDialogListener(int mode, Context context, boolean showProgress, boolean dismissOnFinish) {
        this.mode = mode;
        this.context = context;
        this.showProgress = showProgress;
        this.dismissOnFinish = dismissOnFinish;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ShopUtils.openShopOrHolding(context, showProgress, dismissOnFinish);
                break;
            default:
                ShopUtils.openShop(context, showProgress, dismissOnFinish);
                break;
        }
    }
}
