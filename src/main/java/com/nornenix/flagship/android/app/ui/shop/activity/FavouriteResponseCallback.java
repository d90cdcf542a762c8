/*
 * Handles the reply to the product page's favourites request and updates shared state on
 * ProductDetailsPageActivity: favouriteProductIds, favouriteItems, favouriteExternalId, the heart
 * image and the GETFAVOURITE_REQUIRED preference. A 404 is treated as an empty favourites list,
 * which is saved before updateFavourite runs; other errors reset the heart to its outline and
 * report the error. On success the items become cache entries that are saved, and a favourite
 * click left pending through isFavouriteChecked is replayed last.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.TextUtils;

import callback.BasketCallback;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.GetFavouriteResponse;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.calberel.android.application.model.PreferenceStore;
import app.common2.AppHelper;

import java.io.Serializable;
import java.util.ArrayList;

public final class FavouriteResponseCallback implements BasketCallback {
    public final ProductDetailsPageActivity activity;

    public FavouriteResponseCallback(ProductDetailsPageActivity productDetailsPageActivity) {
        this.activity = productDetailsPageActivity;
    }

    @Override
    public final void onError(int i, String str) {
        ProductDetailsPageActivity a = activity;
        // On a 404, an empty list is stored through saveFavourites and updateFavourite is called
        // while isFavouriteChecked still holds its old value; only then is the flag cleared.
        if (i == 404) {
            PreferenceStore.saveBoolean(a, "GETFAVOURITE_REQUIRED", false);
            a.favouriteItems = new ArrayList<>();
            a.saveFavourites(a.favouriteItems);
            a.updateFavourite("add", true);
            a.isFavouriteChecked = false;
        } else {
            a.favouriteImage.setImageResource(R.drawable.favouriteheart_bg_white_outline);
            int i2 = ProductDetailsPageActivity.unsetValue;
            AppHelper.reportPdpError("ProductDetailsPageActivity", "native_pdp_favorites", "onFailure: ", str);
        }
    }

    @Override
    public final void onSuccess(Serializable s) {
        GetFavouriteResponse getFavouriteResponse = (GetFavouriteResponse) s;
        ProductDetailsPageActivity productDetailsPageActivity = this.activity;
        // The preference is cleared first, so it is false even when the response is null; a null
        // response changes nothing else and leaves a pending click unreplayed.
        PreferenceStore.saveBoolean(productDetailsPageActivity, "GETFAVOURITE_REQUIRED", false);
        if (getFavouriteResponse != null) {
            // Ids are cleared before the item list is checked, so a response with a null item list
            // leaves favouriteProductIds empty while favouriteItems keeps its previous list.
            productDetailsPageActivity.favouriteProductIds.clear();
            if (getFavouriteResponse.getItems() != null) {
                productDetailsPageActivity.favouriteItems = new ArrayList<>();
                // Items are copied even while a favourite click is pending. The heart is then
                // left for the click replayed below, which adds the product.
                {
                    int i = 0;
                    while (i < getFavouriteResponse.getItems().size()) {
                        if (getFavouriteResponse.getItems().get(i).getProductID() != null) {
                            productDetailsPageActivity.favouriteProductIds.add(getFavouriteResponse.getItems().get(i).getProductID());
                        }
                        // The heart is filled only when an id matches the current product ignoring
                        // case, no variants are pending and no click is pending.
                        if (!productDetailsPageActivity.isFavouriteChecked && getFavouriteResponse.getItems().get(i).getProductID() != null && getFavouriteResponse.getItems().get(i).getProductID().equalsIgnoreCase(productDetailsPageActivity.currentProductId) && productDetailsPageActivity.variantNames.isEmpty()) {
                            productDetailsPageActivity.isFavourite = true;
                            productDetailsPageActivity.favouriteImage.setImageResource(R.drawable.favouriteheart_bg_white_fill);
                        }
                        // Every item gets a cache entry, even one with a null product id, and each
                        // entry takes the page's partNumber and the response-level external
                        // identifier. Example: ids "ABC" and null, current product "abc", no
                        // variants, no pending click: ids hold "ABC", the heart is filled, two
                        // entries are saved. A list with no match leaves isFavourite and the heart
                        // as they were.
                        LocalFavouriteCacheItems localFavouriteCacheItems = new LocalFavouriteCacheItems();
                        localFavouriteCacheItems.setProductID(getFavouriteResponse.getItems().get(i).getProductID());
                        localFavouriteCacheItems.setPartNumber(productDetailsPageActivity.partNumber);
                        localFavouriteCacheItems.setExternalIdentifier(getFavouriteResponse.getExternalIdentifier());
                        localFavouriteCacheItems.setGiftListItemID(getFavouriteResponse.getItems().get(i).getGiftListItemID());
                        localFavouriteCacheItems.setItemCreatedTime(getFavouriteResponse.getItems().get(i).getItemCreatedTime());
                        localFavouriteCacheItems.setItemLastUpdate(getFavouriteResponse.getItems().get(i).getItemLastUpdate());
                        productDetailsPageActivity.favouriteItems.add(localFavouriteCacheItems);
                        i++;
                    }
                }
                if (getFavouriteResponse.getExternalIdentifier() != null && !TextUtils.isEmpty(getFavouriteResponse.getExternalIdentifier())) {
                    productDetailsPageActivity.favouriteExternalId = getFavouriteResponse.getExternalIdentifier();
                }
                productDetailsPageActivity.saveFavourites(productDetailsPageActivity.favouriteItems);
            }
            // The preference is written whenever the identifier is non-empty, even with a null
            // item list, while favouriteExternalId on the activity is set only inside the item
            // branch above.
            if (getFavouriteResponse.getExternalIdentifier() != null && !TextUtils.isEmpty(getFavouriteResponse.getExternalIdentifier())) {
                PreferenceStore.saveValue(productDetailsPageActivity, "FavExtternalIdentifier", getFavouriteResponse.getExternalIdentifier());
            }
            // The pending click is replayed while isFavouriteChecked is still true, and the flag
            // is cleared only afterwards.
            if (productDetailsPageActivity.isFavouriteChecked) {
                ProductDetailsPageActivity.handleFavouriteClick(productDetailsPageActivity);
                productDetailsPageActivity.isFavouriteChecked = false;
            }
        }
    }
}
