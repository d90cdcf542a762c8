/*
 * Applies the result of a favourites fetch to the hits shown by SearchProductFragment and to the
 * favourites cache held by its ShopSearchListActivity host. On success, every hit is unmarked and
 * then marked again when a returned item's product ID matches its object ID, and the cache list is
 * rebuilt from the returned items and passed to cacheFavourites. A 404 error is treated as an
 * empty favourites list. Success and 404 both set the "GETFAVOURITE_REQUIRED" preference to false,
 * and both paths read loadingFlag and the ShopUtils cached holders to decide whether to call
 * loadFavouriteStates.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.model.GetFavouriteResponse;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.application.model.PreferenceStore;

import callback.BasketCallback;

import java.io.Serializable;
import java.util.ArrayList;

public final class FavouriteCallback implements BasketCallback {
				/**
				 * The fragment whose currentHits and adapter are updated; its host is cast to
				 * ShopSearchListActivity, so any other host throws ClassCastException.
				 */
				public final SearchProductFragment fragment;

				public FavouriteCallback(SearchProductFragment searchProductFragment) {
								this.fragment = searchProductFragment;
				}

				@Override
				public void onError(int i, String str) {
								SearchProductFragment searchProductFragment = fragment;
								// && binds tighter than ||, so the bracketed test is (loadingFlag
								// and a cached grid holder) or a cached list holder; for example,
								// loadingFlag false with a list holder present still enters this
								// branch.
								if (searchProductFragment.getSearchActivity() != null && (searchProductFragment.getSearchActivity().loadingFlag && ShopUtils.cachedGridHolder != null || ShopUtils.cachedListHolder != null)) {
												// A 404 means no favourites: an empty list is stored
												// and passed to cacheFavourites before the favourite
												// states are reloaded, while any other code only
												// turns loadingFlag off.
												if (i == 404) {
																PreferenceStore.putBoolean(searchProductFragment.getActivity(), "GETFAVOURITE_REQUIRED", false);
																((ShopSearchListActivity) searchProductFragment.getActivity()).favouriteCacheItems = new ArrayList<>();
																((ShopSearchListActivity) searchProductFragment.getActivity()).cacheFavourites(((ShopSearchListActivity) searchProductFragment.getActivity()).favouriteCacheItems);
																searchProductFragment.loadFavouriteStates();
												} else if (searchProductFragment.getSearchActivity() != null) {
																searchProductFragment.getSearchActivity().loadingFlag = false;
												}
								} else if (searchProductFragment.getSearchActivity() != null && searchProductFragment.getSearchActivity().needsReload && i == 404) {
												PreferenceStore.putBoolean(searchProductFragment.getActivity(), "GETFAVOURITE_REQUIRED", false);
												((ShopSearchListActivity) searchProductFragment.getActivity()).favouriteCacheItems = new ArrayList<>();
												((ShopSearchListActivity) searchProductFragment.getActivity()).cacheFavourites(((ShopSearchListActivity) searchProductFragment.getActivity()).favouriteCacheItems);
												for (int i2 = 0; i2 < searchProductFragment.currentHits.size(); i2++) {
																searchProductFragment.currentHits.get(i2).setFavourite(Boolean.FALSE);
																searchProductFragment.currentHits.get(i2).setExternalIdentifier(null);
												}
												searchProductFragment.refreshListAdapter();
												if (searchProductFragment.isActivityAlive() && searchProductFragment.getSearchActivity() != null) {
																searchProductFragment.getSearchActivity().needsReload = false;
												}
								}
								// Runs after whichever branch above was taken, so needsReload is
								// cleared for any error code and, on a 404, the empty cache is
								// stored once more.
								if (searchProductFragment.isActivityAlive() && searchProductFragment.getSearchActivity() != null) {
												searchProductFragment.getSearchActivity().needsReload = false;
												if (i == 404) {
																PreferenceStore.putBoolean(searchProductFragment.getActivity(), "GETFAVOURITE_REQUIRED", false);
																((ShopSearchListActivity) searchProductFragment.getActivity()).favouriteCacheItems = new ArrayList<>();
																((ShopSearchListActivity) searchProductFragment.getActivity()).cacheFavourites(((ShopSearchListActivity) searchProductFragment.getActivity()).favouriteCacheItems);
												}
								}
				}

				@Override
				public void onSuccess(Serializable serializable) {
								GetFavouriteResponse getFavouriteResponse = (GetFavouriteResponse) serializable;
								SearchProductFragment searchProductFragment = fragment;
								// Set before the null check, so even a null response clears the
								// flag.
								PreferenceStore.putBoolean(searchProductFragment.getActivity(), "GETFAVOURITE_REQUIRED", false);
								if (getFavouriteResponse != null) {
												Log.e("Favourite Response==", "Success");
												// Every hit is unmarked first, so a product missing
												// from the response shows as not favourite after the
												// redraw.
												for (int i = 0; i < searchProductFragment.currentHits.size(); i++) {
																searchProductFragment.currentHits.get(i).setFavourite(Boolean.FALSE);
												}
												int i2 = 0;
												if (getFavouriteResponse.getItems() != null) {
																((ShopSearchListActivity) searchProductFragment.getActivity()).favouriteCacheItems = new ArrayList<>();
																// Each returned item is checked against every hit,
																// and the product ID match ignores case, so an item
																// "P100" marks a hit whose objectId is "p100".
																while (i2 < getFavouriteResponse.getItems().size()) {
																				for (int i3 = 0; i3 < searchProductFragment.currentHits.size(); i3++) {
																								if (getFavouriteResponse.getItems().get(i2).getProductID() != null && getFavouriteResponse.getItems().get(i2).getProductID().equalsIgnoreCase(searchProductFragment.currentHits.get(i3).getObjectId())) {
																												searchProductFragment.currentHits.get(i3).setFavourite(Boolean.TRUE);
																												if (getFavouriteResponse.getItems().get(i2).getGiftListItemID() != null && !TextUtils.isEmpty(getFavouriteResponse.getItems().get(i2).getGiftListItemID())) {
																																searchProductFragment.currentHits.get(i3).setGiftListItemID(getFavouriteResponse.getItems().get(i2).getGiftListItemID());
																												}
																								}
																								// Copied to every hit on each pass of the outer
																								// loop, whether or not that hit matched.
																								if (getFavouriteResponse.getExternalIdentifier() != null && !TextUtils.isEmpty(getFavouriteResponse.getExternalIdentifier())) {
																												searchProductFragment.currentHits.get(i3).setExternalIdentifier(getFavouriteResponse.getExternalIdentifier());
																								}
																				}
																				// One cache entry is made per returned item,
																				// including items with a null product ID or no
																				// matching hit.
																				LocalFavouriteCacheItems localFavouriteCacheItems = new LocalFavouriteCacheItems();
																				localFavouriteCacheItems.setProductID(getFavouriteResponse.getItems().get(i2).getProductID());
																				localFavouriteCacheItems.setPartNumber(getFavouriteResponse.getItems().get(i2).getPartNumber());
																				localFavouriteCacheItems.setExternalIdentifier(getFavouriteResponse.getExternalIdentifier());
																				localFavouriteCacheItems.setGiftListItemID(getFavouriteResponse.getItems().get(i2).getGiftListItemID());
																				localFavouriteCacheItems.setItemCreatedTime(getFavouriteResponse.getItems().get(i2).getItemCreatedTime());
																				localFavouriteCacheItems.setItemLastUpdate(getFavouriteResponse.getItems().get(i2).getItemLastUpdate());
																				((ShopSearchListActivity) searchProductFragment.getActivity()).favouriteCacheItems.add(localFavouriteCacheItems);
																				i2++;
																}
																((ShopSearchListActivity) searchProductFragment.getActivity()).cacheFavourites(((ShopSearchListActivity) searchProductFragment.getActivity()).favouriteCacheItems);
												} else if (getFavouriteResponse.getExternalIdentifier() != null && !TextUtils.isEmpty(getFavouriteResponse.getExternalIdentifier())) {
																// With items null the external identifier still
																// reaches every hit; with an empty items list
																// neither loop runs, so hits keep their earlier
																// identifiers.
																while (i2 < searchProductFragment.currentHits.size()) {
																				searchProductFragment.currentHits.get(i2).setExternalIdentifier(getFavouriteResponse.getExternalIdentifier());
																				i2++;
																}
												}
												searchProductFragment.refreshListAdapter();
												// Same condition as in onError, with the same
												// grouping of && over ||.
												if (searchProductFragment.getSearchActivity() != null && (searchProductFragment.getSearchActivity().loadingFlag && ShopUtils.cachedGridHolder != null || ShopUtils.cachedListHolder != null)) {
																searchProductFragment.loadFavouriteStates();
												}
												if (searchProductFragment.isActivityAlive() && searchProductFragment.getSearchActivity() != null) {
																searchProductFragment.getSearchActivity().needsReload = false;
												}
												// Stored under the key "FavExtternalIdentifier" as
												// spelled; requireActivity throws
												// IllegalStateException if the fragment is no longer
												// attached.
												if (!(getFavouriteResponse.getExternalIdentifier() == null || TextUtils.isEmpty(getFavouriteResponse.getExternalIdentifier()))) {
																PreferenceStore.putString(searchProductFragment.requireActivity(), "FavExtternalIdentifier", getFavouriteResponse.getExternalIdentifier());
												}
								}
				}
}
