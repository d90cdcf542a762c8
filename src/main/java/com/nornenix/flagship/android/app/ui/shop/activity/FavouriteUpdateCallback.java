package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.TextUtils;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteResponse;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.application.model.PreferenceStore;

import java.io.Serializable;

import app.common2.AppHelper;
import callback.BasketCallback;

/**
 * The result of the product page's favourite add or remove (updateFavourite). The heart, disabled
 * while the request ran, is enabled again either way. A success fills or empties the heart and
 * updates the favourite ids; an add that created the favourites list keeps the list's id.
 */
public final class FavouriteUpdateCallback implements BasketCallback {
    public final ProductDetailsPageActivity activity;
    public final String action;
    public final boolean isNewList;

    public FavouriteUpdateCallback(ProductDetailsPageActivity activity, String action, boolean isNewList) {
        this.activity = activity;
        this.action = action;
        this.isNewList = isNewList;
    }

    @Override
    public void onError(int code, String message) {
        ProductDetailsPageActivity a = activity;
        a.favouriteImage.setEnabled(true);
        // The wishlist limit gets its own dialog; other failures a toast.
        if (code == 400 && "Wishlist limit reached".equalsIgnoreCase(message)) {
            ShopUtils.showFavouriteDialog(a);
        } else {
            ShopUtils.showFavouriteErrorToast(a, a.getString(R.string.basket_native_fav_generic_error_message), false);
        }
        AppHelper.reportPdpError("ProductDetailsPageActivity", "native_pdp_favorites", "onFailure: ", message);
    }

    @Override
    public void onSuccess(Serializable result) {
        ProductDetailsPageActivity a = activity;
        FavouriteResponse response = (FavouriteResponse) result;
        a.favouriteImage.setEnabled(true);
        String productId = a.variantNames.isEmpty() ? a.currentProductId : a.selectedProductId;
        if ("remove".equalsIgnoreCase(action)) {
            a.isFavourite = false;
            a.favouriteProductIds.remove(productId);
            a.favouriteImage.setImageResource(R.drawable.favouriteheart_bg_white_outline);
        } else {
            a.isFavourite = true;
            if (!a.favouriteProductIds.contains(productId)) {
                a.favouriteProductIds.add(productId);
            }
            a.favouriteImage.setImageResource(R.drawable.favouriteheart_bg_white_fill);
            // The list made by the first add is the one later adds go to.
            if (isNewList && response != null && !TextUtils.isEmpty(response.getUniqueID())) {
                a.favouriteExternalId = response.getUniqueID();
                PreferenceStore.putString(a, "FavExtternalIdentifier", response.getUniqueID());
            }
        }
        // The cached favourites no longer match the server, so the next page load fetches them.
        PreferenceStore.saveBoolean(a, "GETFAVOURITE_REQUIRED", true);
    }
}
