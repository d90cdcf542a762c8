/*
 * Dialog button handler whose behaviour is set by an action code given at construction. Action 0
 * leaves a ShopBaseActivity, either by finishing it or by navigating home. Action 1 clicks the
 * cart badge or the favourite icon. Any other value passes the context and the flag to
 * AppUtils.openTelreZa. Within actions 0 and 1, the flag picks the branch.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Context;
import android.content.DialogInterface;

import app.util2.AppUtils;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Context context;
    public final boolean flag;

    public AlertDialogClickListener(Context context, int i, boolean z) {
        this.action = i;
        this.context = context;
        this.flag = z;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index i is ignored, so only action and flag decide what happens.
        // Actions 0 and 1 cast context to ShopBaseActivity, so building one of these with those
        // codes and any other Context makes the click throw ClassCastException.
        switch (this.action) {
            case 0:
                boolean z = this.flag;
                ShopBaseActivity shopBaseActivity = (ShopBaseActivity) this.context;
                if (!z) {
                    shopBaseActivity.navigateHome();
                    return;
                } else {
                    shopBaseActivity.finish();
                    return;
                }
            case 1:
                boolean z2 = this.flag;
                ShopBaseActivity shopBaseActivity2 = (ShopBaseActivity) this.context;
                if (z2) {
                    // performClick runs whatever click listener the view already has, so the
                    // dialog reuses that handling instead of repeating it.
                    shopBaseActivity2.cartBadgeMenu.performClick();
                    return;
                } else {
                    shopBaseActivity2.favouriteIcon.performClick();
                    return;
                }
            default:
                AppUtils.openTelreZa(this.context, this.flag);
                return;
        }
    }
}
