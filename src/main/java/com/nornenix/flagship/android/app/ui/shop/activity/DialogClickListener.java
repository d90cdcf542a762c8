/*
 * Handles a button press in a ShopLandingActivity dialog. Mode 0 clears connectionErrorShown and
 * goes back. Any other mode dismisses the dialog and asks the activity to load its categories
 * again.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ShopLandingActivity activity;

    public DialogClickListener(ShopLandingActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShopLandingActivity landingActivity = this.activity;
        switch (mode) {
            case 0: {
                landingActivity.connectionErrorShown = false;
                landingActivity.onBackPressed();
                return;
            }
            default: {
                dialog.dismiss();
                // The dialog is dismissed first, so the new load starts with the dialog already
                // gone.
                landingActivity.loadCategories();
                return;
            }
        }
    }
}
