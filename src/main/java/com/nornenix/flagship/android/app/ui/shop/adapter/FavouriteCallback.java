/*
 * Completion callback for a favourite add or remove request made from a ShopPLPSearchResultAdapter
 * row. Both outcomes first hide the adapter's loader, and an error shows a connection alert. On
 * success it builds an analytics product string from the row's hit and copies any returned unique
 * ID onto every hit. It then sets the row's favourite flag and heart icon and records the matching
 * add or delete event before ending the timer. When mTest is "remove", the delete branch is always
 * taken.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import com.calberel.android.cui.model.CustomDialog;
import callback.BasketCallback;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.navigation2.AppUtils;

import java.io.Serializable;

public final class FavouriteCallback implements BasketCallback {
    public final ProductViewHolder4 mHolder;
    public final ShopPLPSearchResultAdapter mPLPShopSearchAdapter;
    public final int mPosition2;
    /**
     * Compared with "remove" ignoring case. It must be non-null whenever the response has items,
     * because equalsIgnoreCase is called on it in that case.
     */
    public final String mTest;
    public final Timer mTimer;

    public FavouriteCallback(ShopPLPSearchResultAdapter pLPShopSearchAdapter, int i, String str, ProductViewHolder4 productViewHolder4, Timer timer) {
        this.mPLPShopSearchAdapter = pLPShopSearchAdapter;
        this.mPosition2 = i;
        this.mTest = str;
        this.mHolder = productViewHolder4;
        this.mTimer = timer;
    }

    @Override
    public final void onError(int errorCode, String message) {
        this.mPLPShopSearchAdapter.hideLoader();
        ShopSearchListActivity mContext = this.mPLPShopSearchAdapter.activity;
        CustomDialog.showAlert(mContext, mContext.getString(R.string.connection_error_alert_title), this.mPLPShopSearchAdapter.activity.getString(R.string.connection_error_alert_msg), this.mPLPShopSearchAdapter.activity.getString(R.string.alert_button_ok), new DismissDialogClickListener(22), null, null);
    }

    @Override
    public final void onSuccess(Serializable response) {
        FavouriteResponse favouriteResponse = (FavouriteResponse) response;
        this.mPLPShopSearchAdapter.hideLoader();
        String str;
        // Quantity segment: "3;" for a hit with quantity 3, or just ";" when the quantity is
        // empty, so the number of fields stays the same.
        if (!TextUtils.isEmpty(((ShopSearchHits) this.mPLPShopSearchAdapter.hits.get(this.mPosition2)).getItemQuantity())) {
            str = ((ShopSearchHits) this.mPLPShopSearchAdapter.hits.get(this.mPosition2)).getItemQuantity() + ";";
        } else {
            str = ";";
        }
        // Produces ";title;quantity;price". For example, title Soap, quantity 2 and price 1.50
        // give ";Soap;2;1.50", with an empty first field.
        String str2 = ";" + ((ShopSearchHits) this.mPLPShopSearchAdapter.hits.get(this.mPosition2)).getTitle() + ";" + str + ((ShopSearchHits) this.mPLPShopSearchAdapter.hits.get(this.mPosition2)).getPricing().getCurrent().getValue();
        // A returned unique ID is written to every hit, not only this row, so all rows share it.
        if (!(favouriteResponse == null || TextUtils.isEmpty(favouriteResponse.getUniqueID()))) {
            for (int i = 0; i < this.mPLPShopSearchAdapter.hits.size(); i++) {
                ((ShopSearchHits) this.mPLPShopSearchAdapter.hits.get(i)).setExternalIdentifier(favouriteResponse.getUniqueID());
            }
        }
        // Treated as an add only when the response and its items are non-null and the operation is
        // not "remove". A null response or null items also falls to the delete branch.
        if (favouriteResponse != null && favouriteResponse.getItems() != null && !this.mTest.equalsIgnoreCase("remove")) {
            // A hit with no gift-list item ID makes the list fragment reload favourite states, and
            // the activity's refreshOnResume flag is cleared.
            if (TextUtils.isEmpty(((ShopSearchHits) this.mPLPShopSearchAdapter.hits.get(this.mPosition2)).getGiftListItemID())) {
                this.mPLPShopSearchAdapter.activity.listFragment.loadFavouriteStates();
                this.mPLPShopSearchAdapter.activity.refreshOnResume = false;
            }
            ((ShopSearchHits) this.mPLPShopSearchAdapter.hits.get(this.mPosition2)).setFavourite(Boolean.TRUE);
            this.mHolder.itemFavIcon.setImageResource(R.drawable.favouriteheart_fill);
            // Only the add branch calls notifyDataSetChanged; the delete branch updates only this
            // holder's icon.
            this.mPLPShopSearchAdapter.notifyDataSetChanged();
            String str3 = "Add to Favourites PLP";
            if (!this.mPLPShopSearchAdapter.isPlp) {
                str3 = "Add to Favourites SLP";
            }
            // The position sent to analytics is one-based, so row 0 is reported as 1.
            ShopUtils.trackAddToWishlist(this.mPLPShopSearchAdapter.activity, this.mPLPShopSearchAdapter.isPlp, true, this.mPLPShopSearchAdapter.pageUrl, str2, this.mPosition2 + 1, str3);
        } else {
            ((ShopSearchHits) this.mPLPShopSearchAdapter.hits.get(this.mPosition2)).setFavourite(Boolean.FALSE);
            this.mHolder.itemFavIcon.setImageResource(R.drawable.favouriteheart_outline);
            String str4 = "Delete Favourite PLP";
            if (!this.mPLPShopSearchAdapter.isPlp) {
                str4 = "Delete Favourite SLP";
            }
            ShopUtils.trackProductPosition(this.mPLPShopSearchAdapter.activity, this.mPLPShopSearchAdapter.isPlp, true, str2, this.mPosition2 + 1, str4);
        }
        // Reached on both success branches; onError does not end the timer.
        AppUtils.endTimer(this.mTimer);
    }
}
