/*
 * Handles a dialog button press with an action chosen by the variant. For variant 0 it treats the
 * activity as a basket screen and, depending on the flag, either rechecks login or refreshes the
 * points state. For any other variant it opens the basket page from a bottom-navigation activity
 * and passes the flag along.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import android.appcompat.base.OfferCodeActivity;

import com.nornenix.flagship.android.app.ui.shop.activity.BottomNavigationHandlerActivity;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

public final class BasketDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs.
    public final int variant;
    public final OfferCodeActivity target;
    /**
     * Picks the branch for variant 0 and is forwarded unchanged otherwise; the dialog and the
     * button index are never read.
     */
    public final boolean flag;

    public BasketDialogClickListener(OfferCodeActivity activity, boolean flag, int i) {
        this.variant = i;
        this.target = activity;
        this.flag = flag;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        boolean z = this.flag;
        OfferCodeActivity offerCodeActivity = this.target;
        switch (variant) {
            case 0:
                ShopBasketActivity shopBasketActivity = (ShopBasketActivity) offerCodeActivity;
                if (z) {
                    shopBasketActivity.checkLoginState();
                    return;
                } else {
                    shopBasketActivity.refreshPointsState();
                    return;
                }
            default:
                ((BottomNavigationHandlerActivity) offerCodeActivity).openBasketPage(z);
                return;
        }
    }
}
