/*
 * Handles a click on a confirm dialog for a BottomNavBaseActivity. The action code given at
 * construction picks the branch, and both branches dismiss the dialog before calling back into the
 * activity.
 */
package android.appcompat.base;

import android.content.DialogInterface;

import app.login.listeners.OneTrustIabHelper;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final BottomNavBaseActivity activity;
    public final int action;

    public ConfirmClickListener(BottomNavBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                activity.onShopSelected();
                break;
            }
            default: {
                dialog.dismiss();

                // Any action other than 0 resets the shared OneTrustIabHelper fields before the
                // home tap and the final reset and finish.
                OneTrustIabHelper.selectedIndex = 1;
                OneTrustIabHelper.cachedValue = null;
                activity.onHomeTapped();
                activity.resetAndFinish();
                break;
            }
        }
    }
}
