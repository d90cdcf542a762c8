/*
 * Handles a tap on the favourite toggle of a product row in the search results list. Without a
 * valid login session it records the row holder and position in static ShopUtils fields, marks a
 * login as pending and opens the login web view. With a session it reads the row's current
 * favourite flag and asks the adapter to add or remove the favourite, passing a page timer it has
 * already started.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.app.Activity;
import android.view.View;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;

public final class FavouriteClickListener implements View.OnClickListener {
    public final ProductViewHolder4 holder;
    public final ShopPLPSearchResultAdapter adapter;
    public final int position;

    public FavouriteClickListener(int position, ProductViewHolder4 holder, ShopPLPSearchResultAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String tag = AppHelper.TAG;
        Timer pageTimer;

        // Open swipe items are closed first, on both the logged-out and the logged-in path.
        this.adapter.closeAllSwipeItems();
        if (!LoginUtils.isSessionValid()) {
            Activity activity = this.adapter.activity;
            if (activity != null && !activity.isFinishing()) {
                this.adapter.activity.loginPending = true;
            }
            // These static fields hold one pending row for the whole app, so a later logged-out
            // tap overwrites them.
            ShopUtils.cachedGridHolder = this.holder;
            ShopUtils.requestCounter = this.position;
            if (activity != null) {
                this.adapter.activity.openLoginWebView("", true, true);
            }
            return;
        }

        // Only an explicit true flag means remove; null or false takes the add path.
        if (((ShopSearchHits) this.adapter.hits.get(this.position)).getFavourite() != null && ((ShopSearchHits) this.adapter.hits.get(this.position)).getFavourite().booleanValue()) {
            pageTimer = AppUtils.startPageTimer(" remove favourite", this.adapter.isPlp);
            AppUtils.markTimerInteractive(pageTimer);
            this.adapter.addOrRemoveFavourite(this.position, this.holder, AddOrRemoveBasketApi.REMOVE_FAVOURITE, pageTimer);
        } else {
            pageTimer = AppUtils.startPageTimer(" add favourite", this.adapter.isPlp);
            AppUtils.markTimerInteractive(pageTimer);
            this.adapter.addOrRemoveFavourite(this.position, this.holder, AddOrRemoveBasketApi.ADD_FAVOURITE, pageTimer);
        }
    }
}
