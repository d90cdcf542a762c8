/*
 * Dialog button handler that hands its three stored objects to one of five actions picked by mode
 * when the button is clicked. The fields are set once in a constructor and cast back per mode in
 * onClick, so an object of the wrong type for its mode only shows up as a ClassCastException at
 * click time. Most modes forward straight to one method on target. Mode 3 instead dismisses the
 * dialog, posts a fresh connectivity state and then asks the session manager to retry.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.SearchResultCallback;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2;
import com.nornenix.flagship.android.app.utils.FeedbackController;

import app.common2.AppHelper;
import connectivity.ConnectionState;
import app.context.CookieHelper;
import app.offers.nav.ShopDialogOwner;
import ui.home.aem.NetworkFragment;
import session.SessionManager;

/**
 * mode fixes the action and the types expected in target, data and extra. Mode 0 takes
 * MenuTelreZaActivity, View and String; mode 1 SearchResultCallback, ShopSearchResponseV2
 * and String; mode 2 FeedbackController; mode 3 NetworkFragment with a SessionManager in extra;
 * any other mode ShopDialogOwner with a Context in data.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * Fixed to mode 0: on click, offers routing runs for the given view and string.
     */
    public ActionClickListener(MenuTelreZaActivity menuTelreZaActivity, View view, String str) {
        this.mode = 0;
        this.target = menuTelreZaActivity;
        this.data = view;
        this.extra = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object extra = this.extra;
        Object target = this.target;
        Object data = this.data;
        switch (mode) {
            case 0:
                int flowNone = MenuTelreZaActivity.FLOW_NONE;
                ((MenuTelreZaActivity) target).routeToOffers((View) data, (String) extra);
                return;
            case 1:
                String searchTerm = (String) extra;
                ShopSearchResponseV2 shopSearchResponseV2 = (ShopSearchResponseV2) data;
                ((SearchResultCallback) target).navigateToSearchResults(searchTerm, shopSearchResponseV2);
                return;
            case 2:
                FeedbackController feedbackController = (FeedbackController) target;
                feedbackController.openFeedbackForm((String) extra, (View) data, feedbackController.bannerView);
                return;
            case 3:
                NetworkFragment networkFragment = (NetworkFragment) target;
                networkFragment.getClass();
                // Dismiss first, then post a ConnectionState built from the current network check,
                // and only after that call retry on the SessionManager held in extra.
                dialogInterface.dismiss();
                AppHelper.postEvent(new ConnectionState(AppHelper.isNetworkConnected(CookieHelper.application)));
                ((SessionManager) extra).retry();
                return;
            // Covers mode 4 and any other value not matched above; data must be the Context and
            // extra the String passed to confirmAction.
            default:
                String value = (String) extra;
                Context context = (Context) data;
                ((ShopDialogOwner) target).confirmAction(context, value);
                return;
        }
    }

    /**
     * General constructor for every mode. Its argument order (target, mode, extra, data) differs
     * from the field order, so extra and data are easy to swap by mistake.
     */
    public ActionClickListener(Object target, int mode, Object extra, Object data) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }
}
