/*
 * Finishes a favourite add or remove request for one search-result row, bringing the row, the
 * adapter's items, the static saved-product lists on ShopSearchListActivity and the local
 * favourite cache in line with the outcome. onError picks a limit dialog, an error toast or a
 * connection alert based on the adapter's mode and tab. onSuccess takes the add path only for a
 * response with items and a non-remove action, and the removal path otherwise. Each path updates
 * the saved lists, the UI and analytics, then the favourite cache held by the search activity if
 * there is one, or else the persisted cache through FavouriteCacheHelper.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteResponse;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;

import callback.BasketCallback;
import com.calberel.android.cui.model.CustomDialog;
import app.favourites.FavouriteCacheHelper;
import app.navigation2.AppUtils;
import app.tracking.TrackingCookies;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves a single favourite request; all its context is fixed at construction and
 * read back in the callbacks.
 */
public final class SearchResultFavouriteCallback implements BasketCallback {

    /**
     * Adapter whose items, mode flags, context, loader and parent fragment both callbacks read and
     * update.
     */
    public final ShopSearchResultAdapter listPresenter;
    /**
     * Index into listPresenter.items of the product the request was for; the callbacks assume it
     * still points at that product.
     */
    public final int position;
    /**
     * The requested action. Only the value "remove", compared ignoring case, sends onSuccess onto
     * the removal path on its own.
     */
    public final String action;
    /**
     * Product id added to or removed from the static saved lists on ShopSearchListActivity.
     */
    public final String productId;
    /**
     * Row whose favourite icon and product layouts are changed directly, without waiting for a
     * rebind.
     */
    public final ProductViewHolder2 holder;
    /**
     * Ended through AppUtils.endTimer at the close of onSuccess.
     */
    public final Timer timer;



    public SearchResultFavouriteCallback(ShopSearchResultAdapter listPresenter, int position, String action, String productId, ProductViewHolder2 holder, Timer mSTimer) {
        this.listPresenter = listPresenter;
        this.position = position;
        this.action = action;
        this.productId = productId;
        this.holder = holder;
        this.timer = mSTimer;
    }

    @Override
    public void onError(int httpErrorCode, String errorMsg) {
        // The icon's foreground is cleared first, so every error branch leaves the icon without
        // it.
        holder.favIcon.setForeground(null);
        listPresenter.hideLoader();
        // In favourites or rebuy mode, a limit error shows the favourite dialog. Other errors show
        // a toast in the favourites tab (flag true) or in any tab but home (flag false); in the
        // home tab nothing is shown.
        if (listPresenter.isFavouritesMode || listPresenter.isRebuyMode) {
            if (httpErrorCode==400 && "Wishlist limit reached".equalsIgnoreCase(errorMsg)) {
                listPresenter.hideLoader();
                ShopUtils.showFavouriteDialog(listPresenter.context);
            }
            else if(listPresenter.isFavouritesTab()) {
                ShopUtils.showFavouriteErrorToast(listPresenter.context,listPresenter.context.getString(R.string.basket_native_fav_generic_error_message), true);

            }
            else if(!listPresenter.isHomeTab()) {
                ShopUtils.showFavouriteErrorToast(listPresenter.context,listPresenter.context.getString(R.string.basket_native_fav_generic_error_message), false);

            }
        } else if (httpErrorCode==400 && "Wishlist limit reached".equalsIgnoreCase(errorMsg)) {
            // Outside those modes, the same 400 code with "Wishlist limit reached", matched
            // ignoring case, also shows the favourite dialog.
            listPresenter.hideLoader();
            ShopUtils.showFavouriteDialog(listPresenter.context);
        } else {
            // Every other error outside favourites and rebuy mode shows a connection alert on the
            // parent fragment's activity, with a single OK button that only dismisses it.
            CustomDialog.showAlert(listPresenter.parentFragment.getActivity(), listPresenter.context.getString(R.string.connection_error_alert_title),
                    listPresenter.context.getString(R.string.connection_error_alert_msg), listPresenter.context.getString(R.string.alert_button_ok), (dialog, which) -> dialog.dismiss(), null, null);
        }
    }

    @Override
    public void onSuccess(Serializable result) {
        // result must be a FavouriteResponse or null; any other type fails this cast.
        FavouriteResponse favouriteResponse = (FavouriteResponse) result;
        // pds_string becomes the product descriptor for analytics. With title Soap, quantity 2 and
        // price 3.5 it reads ";Soap;2;3.5", and with an empty quantity ";Soap;;3.5", so the field
        // count stays the same.
        String pds_string = ";";
        listPresenter.hideLoader();
        if (!TextUtils.isEmpty(listPresenter.items.get(position).getItemQuantity())) {
            pds_string = listPresenter.items.get(position).getItemQuantity() + ";";

        }
        pds_string = ";" + listPresenter.items.get(position).getTitle() + ";" + pds_string + listPresenter.items.get(position).getPricing().getCurrent().getValue();
        // A non-empty uniqueID from the response is stored as the external identifier on every
        // item in the list, not only the tapped one.
        if (favouriteResponse != null && !TextUtils.isEmpty(favouriteResponse.getUniqueID())) {
            for (int i = 0; i < listPresenter.items.size(); i++) {
                listPresenter.items.get(i).setExternalIdentifier(favouriteResponse.getUniqueID());
            }
        }
        // The add path needs a response with a non-null item list and an action other than remove.
        // A null response or null items send even an add request down the removal path.
        if (favouriteResponse != null && favouriteResponse.getItems() != null && !action.equalsIgnoreCase("remove")) {
            // If productId was in savedSearchList, removing it there is the whole update. Only
            // when it was absent is it appended to savedFavouriteList, which is created on first
            // use; rebuy mode never appends.
            if (ShopSearchListActivity.savedSearchList != null && !ShopSearchListActivity.savedSearchList.isEmpty()) {
                if (!ShopSearchListActivity.savedSearchList.remove(productId)) {
                    if (!listPresenter.isRebuyMode) {
                        if (ShopSearchListActivity.savedFavouriteList == null) {
                            ShopSearchListActivity.savedFavouriteList = new ArrayList<>();
                        }
                        ShopSearchListActivity.savedFavouriteList.add(productId);
                    }
                }
            } else {
                if (!listPresenter.isRebuyMode) {
                    if (ShopSearchListActivity.savedFavouriteList == null) {
                        ShopSearchListActivity.savedFavouriteList = new ArrayList<>();
                    }
                    ShopSearchListActivity.savedFavouriteList.add(productId);
                }
            }
            // version stays null in favourites mode, so the wishlist tracking call then gets no
            // label.
            String version = null;
            // In favourites mode the product was showing as removed, so this restores it: it
            // tracks a restore, clears the removed flag and moves the row to the top.
            if (listPresenter.isFavouritesMode) {
                CheckoutHelper.trackFavouritesAction(listPresenter.parentFragment.getActivity(), listPresenter.context.getResources().getString(R.string.omnitureBootsapp_RestoreProduct));
                CheckoutHelper.trackFavouritesLogin(listPresenter.parentFragment.getActivity(), listPresenter.context.getResources().getString(R.string.omnitureBootsapp_RestoreProduct));
                listPresenter.items.get(position).setFavourite(true);
                listPresenter.items.get(position).setFavouriteRemoved(false);
                if (listPresenter.parentFragment != null) {
                    listPresenter.parentFragment.moveFavouriteToTop(position);
                }
            } else {
                if (listPresenter.isRebuyMode) {
                    CheckoutHelper.trackBuyAgainLogin(listPresenter.parentFragment.getActivity(), listPresenter.context.getResources().getString(R.string.omnitureBootsapp_AddToFavourites));
                    CheckoutHelper.trackBuyAgainAction(listPresenter.parentFragment.getActivity(), listPresenter.context.getResources().getString(R.string.omnitureBootsapp_AddToFavourites));
                }

                // Items without a gift list item id make the search activity reload favourite
                // states and clear its loadingFlag.
                if (TextUtils.isEmpty(listPresenter.items.get(position).getGiftListItemID()) && listPresenter.getSearchActivity() != null) {
                    listPresenter.getSearchActivity().listFragment.loadFavouriteStates();
                    listPresenter.getSearchActivity().loadingFlag = false;
                }

                listPresenter.items.get(position).setFavourite(true);
                holder.favIcon.setImageResource(R.drawable.ic_favourite_select);
                // The icon is set directly and the whole adapter is refreshed, so other rows pick
                // up the new flags.
                listPresenter.notifyDataSetChanged();
                if (listPresenter.isProductList) {
                    version = "Add to Favourites PLP";
                } else {
                    version = "Add to Favourites SLP";
                }
            }
            // Positions are reported one-based, so the first row is sent as 1.
            ShopUtils.trackAddToWishlist(listPresenter.parentFragment.getActivity(), listPresenter.isProductList, false, listPresenter.searchQuery, pds_string, position + 1, version);
            listPresenter.sendSponsoredBeacon(listPresenter.items.get(position), listPresenter.items.get(position).getOnWishlistBeacon(), "BEACON_EVENT_ONWISHLIST_API_ERROR", false, 0, 0);

            // With a search activity, the cache list it holds in memory is updated and then
            // persisted through cacheFavourites. Without one, the persisted list is loaded,
            // changed and saved through FavouriteCacheHelper.
            if (listPresenter.getSearchActivity() != null) {
                if (listPresenter.getSearchActivity().favouriteCacheItems != null) {
                    // flag becomes 1 if any cached entry has the same product id ignoring case, so
                    // a product already in the cache is not added twice.
                    int flag = 0;
                    for (int i = 0; i < listPresenter.getSearchActivity().favouriteCacheItems.size(); i++) {
                        if (listPresenter.items.get(position).getObjectId().equalsIgnoreCase(((LocalFavouriteCacheItems) listPresenter.getSearchActivity().favouriteCacheItems.get(i)).getProductID()))
                            flag = 1;
                    }
                    if (flag == 0) {
                        // A new cache entry pairs the product id, the part number derived from its
                        // parent, and the response's uniqueID.
                        String parentPartNummber = ShopUtils.getParentPartNumber(listPresenter.items.get(position).getParent());

                        LocalFavouriteCacheItems cacheItem = new LocalFavouriteCacheItems();
                        cacheItem.setProductID(listPresenter.items.get(position).getObjectId());
                        cacheItem.setPartNumber(parentPartNummber);
                        cacheItem.setExternalIdentifier(favouriteResponse.getUniqueID());
                        listPresenter.getSearchActivity().favouriteCacheItems.add(cacheItem);
                        listPresenter.getSearchActivity().cacheFavourites(listPresenter.getSearchActivity().favouriteCacheItems);
                    }
                    // The home favourite cache is extended only in rebuy mode, and only when that
                    // cache already exists and is non-empty.
                    if (listPresenter.isRebuyMode && FavouriteCacheHelper.loadHomeFavouriteCache(listPresenter.parentFragment.getActivity()) != null && !FavouriteCacheHelper.loadHomeFavouriteCache(listPresenter.parentFragment.getActivity()).isEmpty()) {
                        FavouriteCacheHelper.addToHomeFavouriteCache(listPresenter.parentFragment.getActivity(), position, favouriteResponse, listPresenter.items);
                    }
                }
            } else {
                FragmentActivity activity = listPresenter.parentFragment.getActivity();
                List<ShopSearchHits> searchHits = listPresenter.items;
                ArrayList<LocalFavouriteCacheItems> favouriteCacheItems = FavouriteCacheHelper.loadFavItems(activity);
                // A null or empty persisted list skips the duplicate check and goes straight to
                // addFavourite, which receives that same null or empty list.
                if (favouriteCacheItems != null && !favouriteCacheItems.isEmpty()) {
                    int flag = 0;
                    for (int i = 0; i < favouriteCacheItems.size(); i++) {
                        if (searchHits.get(position).getObjectId().equalsIgnoreCase(favouriteCacheItems.get(i).getProductID())) {
                            flag = 1;
                        }
                    }
                    if (flag == 0) {
                        FavouriteCacheHelper.addFavourite(activity, position, favouriteResponse, searchHits, favouriteCacheItems);
                    }
                } else {
                    FavouriteCacheHelper.addFavourite(activity, position, favouriteResponse, searchHits, favouriteCacheItems);
                }
                if (listPresenter.isRebuyMode && FavouriteCacheHelper.loadHomeFavouriteCache(listPresenter.parentFragment.getActivity()) != null && !FavouriteCacheHelper.loadHomeFavouriteCache(listPresenter.parentFragment.getActivity()).isEmpty()) {
                    FavouriteCacheHelper.addToHomeFavouriteCache(listPresenter.parentFragment.getActivity(), position, favouriteResponse, listPresenter.items);
                }

            }
            // The GETFAVOURITE_REQUIRED preference defaults to true when unset, so favourite
            // states are reloaded unless it has been stored as false.
            if (PreferenceStore.getBoolean(listPresenter.parentFragment.getActivity(), "GETFAVOURITE_REQUIRED", Boolean.TRUE) && listPresenter.getSearchActivity() != null) {
                listPresenter.getSearchActivity().listFragment.loadFavouriteStates();
            }
        } else {
            // Mirrors the add bookkeeping: removing productId from savedFavouriteList is enough.
            // Otherwise it is appended to savedSearchList, created on first use, again never in
            // rebuy mode.
            if (ShopSearchListActivity.savedFavouriteList != null && !ShopSearchListActivity.savedFavouriteList.isEmpty()) {
                if (!ShopSearchListActivity.savedFavouriteList.remove(productId)) {
                    if (!listPresenter.isRebuyMode) {
                        if (ShopSearchListActivity.savedSearchList == null) {
                            ShopSearchListActivity.savedSearchList = new ArrayList<>();
                        }
                        ShopSearchListActivity.savedSearchList.add(productId);
                    }
                }
            } else {
                if (!listPresenter.isRebuyMode) {
                    if (ShopSearchListActivity.savedSearchList == null) {
                        ShopSearchListActivity.savedSearchList = new ArrayList<>();
                    }
                    ShopSearchListActivity.savedSearchList.add(productId);
                }
            }
            String version = null;
            if (listPresenter.isFavouritesMode) {
                if (listPresenter.isFavouritesMode) {
                    CheckoutHelper.trackFavouritesAction(listPresenter.parentFragment.getActivity(), listPresenter.context.getResources().getString(R.string.omnitureBootsapp_RemoveProduct));
                    CheckoutHelper.trackFavouritesLogin(listPresenter.parentFragment.getActivity(), listPresenter.context.getResources().getString(R.string.omnitureBootsapp_RemoveProduct));
                }

                // In favourites mode the row stays in place. The product view is hidden and the
                // removed-product view shown, and the removed flag is recorded on both the item
                // and the parent fragment.
                holder.productLayout.setVisibility(View.INVISIBLE);
                holder.removeProductLayout.setVisibility(View.VISIBLE);
                listPresenter.items.get(position).setFavouriteRemoved(true);
                if (listPresenter.parentFragment != null) {
                    listPresenter.parentFragment.setFavouriteRemoved(position, true);
                }

                // loadedCount drops by one per removal. The parent's count label is updated only
                // when its totalProductsView exists.
                listPresenter.loadedCount--;
                if (listPresenter.parentFragment != null && listPresenter.parentFragment.totalProductsView != null) {
                    listPresenter.parentFragment.updateProductCount(listPresenter.loadedCount);
                }

            } else {
                if (listPresenter.isRebuyMode) {
                    CheckoutHelper.trackBuyAgainLogin(listPresenter.parentFragment.getActivity(), listPresenter.context.getResources().getString(R.string.omnitureBootsapp_RemoveFavourites));
                    CheckoutHelper.trackBuyAgainAction(listPresenter.parentFragment.getActivity(), listPresenter.context.getResources().getString(R.string.omnitureBootsapp_RemoveFavourites));
                }
                // Outside favourites mode the item is simply unflagged, and its icon is reset to
                // the unselected image.
                listPresenter.items.get(position).setFavourite(false);
                holder.favIcon.setForeground(null);
                holder.favIcon.setImageResource(R.drawable.ic_favourite_un_select);
                if (listPresenter.isProductList) {
                    version = "Delete Favourite PLP";
                } else {
                    version = "Delete Favourite SLP";
                }
            }
            // Removal is tracked through trackProductPosition, with version null in favourites
            // mode.
            ShopUtils.trackProductPosition(listPresenter.parentFragment.getActivity(), listPresenter.isProductList, false, pds_string, position + 1, version);
            if (listPresenter.getSearchActivity() != null) {
                if (listPresenter.getSearchActivity().favouriteCacheItems != null && listPresenter.getSearchActivity().favouriteCacheItems.size() > 0) {
                    // After a match is removed, i steps back so the element that slid into index i
                    // is checked too. This removes every entry with the product id, not just the
                    // first.
                    for (int i = 0; i < listPresenter.getSearchActivity().favouriteCacheItems.size(); i++) {
                        if (listPresenter.items.get(position).getObjectId().equalsIgnoreCase(((LocalFavouriteCacheItems) listPresenter.getSearchActivity().favouriteCacheItems.get(i)).getProductID())) {
                            listPresenter.getSearchActivity().favouriteCacheItems.remove(listPresenter.getSearchActivity().favouriteCacheItems.get(i));
                            i--;
                        }
                    }
                    // The in-memory list is persisted whether or not anything matched.
                    listPresenter.getSearchActivity().cacheFavourites(listPresenter.getSearchActivity().favouriteCacheItems);
                    // On this branch the home cache is touched only when the activity's cache list
                    // was non-empty.
                    if (listPresenter.isRebuyMode && FavouriteCacheHelper.loadHomeFavouriteCache(listPresenter.parentFragment.getActivity()) != null && !FavouriteCacheHelper.loadHomeFavouriteCache(listPresenter.parentFragment.getActivity()).isEmpty()) {
                        FavouriteCacheHelper.removeFavourite(listPresenter.items.get(position));
                    }
                }
            } else {
                FragmentActivity activity = listPresenter.parentFragment.getActivity();
                List<ShopSearchHits> searchHits = listPresenter.items;
                ArrayList<LocalFavouriteCacheItems> favouriteCacheItems = FavouriteCacheHelper.loadFavItems(activity);
                // A null or empty persisted list is left unsaved.
                if (favouriteCacheItems != null && favouriteCacheItems.size() > 0) {
                    for (int i = 0; i < favouriteCacheItems.size(); i++) {
                        if (searchHits.get(position).getObjectId().equalsIgnoreCase(favouriteCacheItems.get(i).getProductID())) {
                            favouriteCacheItems.remove(favouriteCacheItems.get(i));
                            i--;
                        }
                    }
                    FavouriteCacheHelper.saveFavItems(activity, favouriteCacheItems);
                }
                if (listPresenter.isRebuyMode && FavouriteCacheHelper.loadHomeFavouriteCache(listPresenter.parentFragment.getActivity()) != null && !FavouriteCacheHelper.loadHomeFavouriteCache(listPresenter.parentFragment.getActivity()).isEmpty()) {
                    FavouriteCacheHelper.removeFavourite(listPresenter.items.get(position));
                }

            }
        }
        // On the add path this repeats the refresh check made earlier, so loadFavouriteStates can
        // run twice.
        if (PreferenceStore.getBoolean(listPresenter.parentFragment.getActivity(), "GETFAVOURITE_REQUIRED", Boolean.TRUE) && listPresenter.getSearchActivity() != null) {
            listPresenter.getSearchActivity().listFragment.loadFavouriteStates();
        }
        // A tracking event with a mode-specific code is posted in favourites and rebuy modes;
        // plain search mode posts none.
        if (listPresenter.isFavouritesMode) {
            TrackingCookies.postEventPayload(null, 80053, "");
        } else if (listPresenter.isRebuyMode) {
            TrackingCookies.postEventPayload(null, 80052, "");
        }
        // The timer is ended last, after all cache and tracking work on either path.
        AppUtils.endTimer(timer);
    }
}
