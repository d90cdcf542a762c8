/*
 * Handles the button of the shop search connection-error dialog. Every action first dismisses the
 * dialog, then either leaves the search list or resets the landing page. The action code decides
 * how target is cast, so the caller must pair them as set out below.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.DialogInterface;

import app.common2.AppHelper;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;

public final class ConnectionErrorDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * A SearchResultCallback when action is 0, and a ShopSearchWidgetFragment for any other
     * action; a mismatched pair throws ClassCastException in onClick.
     */
    public  final  Object target;
    public final int action;

    public ConnectionErrorDialogClickListener(Object target, int action) {
        this.action=action;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action){
            case 0:
            dialog.dismiss();
            SearchResultCallback searchResultCallback=(SearchResultCallback) target;
            if(searchResultCallback.fragment.getActivity() instanceof ShopSearchListActivity)
                searchResultCallback.fragment.getActivity().onBackPressed();
            break;
            default:
                dialog.dismiss();
                ShopSearchWidgetFragment shopSearchWidgetFragment=(ShopSearchWidgetFragment) target;
                // Drops the fragment's reference to the dialog that was just dismissed.
                shopSearchWidgetFragment.alertDialog=null;
                if(shopSearchWidgetFragment.getActivity() instanceof ShopSearchListActivity)
                    shopSearchWidgetFragment.getActivity().onBackPressed();
                else if(shopSearchWidgetFragment.getActivity() instanceof ShopLandingActivity) {
                    ShopLandingActivity activity = (ShopLandingActivity) shopSearchWidgetFragment.getActivity();
                    // Only a search started from the landing page is unwound; otherwise the
                    // landing activity is left untouched.
                    if (AppHelper.searchLaunchedFromLanding) {
                        activity.resetSearchState();
                        activity.setHomeButtonVisible(false);
                        activity.loadShopLandingPage();
                    }
                }
                break;
        }

    }
}
