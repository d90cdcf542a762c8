/*
 * Closes an error dialog and, depending on the error code and two flags, sends the user home,
 * opens the shop basket, or finishes the activity. The context is cast without a check: to
 * ShopBaseActivity for code 401 and to Activity on the finishing path.
 */
package com.nornenix.flagship.android.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class DialogFinishListener implements DialogInterface.OnClickListener {
    public final int errorCode;
    public final Context context;
    public final boolean navigateToLogin;
    public final boolean canFinish;

    public DialogFinishListener(int errorCode, Context context, boolean navigateToLogin, boolean canFinish) {
        this.errorCode = errorCode;
        this.context = context;
        this.navigateToLogin = navigateToLogin;
        this.canFinish = canFinish;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.errorCode;
        Context context = this.context;
        // This check and the code set below are independent; 401 is not in that set, so it only
        // navigates home and then dismisses.
        if (i == 401)
            ((ShopBaseActivity) context).navigateHome();

        if (this.errorCode == 1234 || this.errorCode == 404 || this.errorCode == 502 || this.errorCode == 503)
            if (this.navigateToLogin) {
                // For these codes with navigateToLogin true, the activity always finishes;
                // canFinish only decides whether the basket opens first, e.g. code 503 with (true,
                // false) just finishes.
                if (this.canFinish) {
                    Intent intent = new Intent();
                    LaunchIntentManager.launchShopBasket((Activity) context, intent);
                }
                ((Activity) context).finish();
            }

        // Reached for every code, so the dialog is dismissed even after finish().
        dialog.dismiss();
    }
}
