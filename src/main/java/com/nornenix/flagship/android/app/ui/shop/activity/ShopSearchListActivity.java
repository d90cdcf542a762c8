/*
 * Shows a product list in one of three modes chosen from the launch extras: favourites, buy-again,
 * or a search or category listing. Favourite and buy-again data come from ShopServiceManager
 * calls, or for favourites from a cached JSON copy. showFavouriteList and showBuyAgainList wrap
 * the hits in a ShopSearchResponseV2 and pass it to a SearchProductFragment through its arguments
 * bundle; the search mode passes the launch extras to that fragment unchanged. EventBus events
 * received between onStart and onStop drive the toolbar and filter header, open web pages and
 * refresh favourite states. Static flags on the two ShopUtils classes and instance flags such as
 * backPressed, refreshOnResume and needsReload carry state between the lifecycle callbacks.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import app.login3.LoginUtils;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callbacks4.ToggleListener;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopPLPSearchResultAdapter;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopCategoryFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFilterFragment2;
import com.nornenix.flagship.android.app.ui.shop.fragment.FilterRangeFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.FilterListFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.FilterApplyFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.SortFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.Item;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.model.NativeFavouriteListResponse;
import com.nornenix.flagship.android.app.ui.shop.model.RebuyOrchGetResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchPaging;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchProducts;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.google.gson.Gson;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import app.common2.AppHelper;
import app.handlers.SwitchComparator;
import intents.JsonHelper;
import holding.HoldingPageLookup;
import app.login.listeners.OneTrustIabHelper;
import app.navigation2.AppUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ShopSearchListActivity extends ShopBaseActivity implements ToggleListener {

	public SearchProductFragment listFragment;
	public static ArrayList savedSearchList;
	/**
	 * Static, so one value is shared by every instance. onResume acts on it only when it equals
	 * 10001 and the activity is in buy-again mode, and then resets it to -1 so the deferred result
	 * is handled once.
	 */
	public static int pendingRequestCode = -1;
	public boolean isFavourite;
	public Bundle intentExtras;
	public FrameLayout fragmentContainer;
	public LinearLayout favRebuyLayout;
	public static ArrayList savedFavouriteList;
	public TextView messageView;
	public ImageView faviconView;
	public LinearLayout emptyFavLayout;
	public TextView sorryText;
	public TextView continueShopView;
	public boolean isRebuy;
	public TextView sortByView;
	public TextView filterClearView;
	public Timer lorvofenTimer;
	/**
	 * Filled by showFavouriteList with one entry per favourite item that has a product ID, then
	 * serialized by cacheFavourites.
	 */
	public ArrayList favouriteCacheItems;
	/**
	 * A non-empty value makes getListType report "PLP" rather than "SLP", unless the favourite or
	 * buy-again mode takes precedence.
	 */
	public String categoryId;
	public boolean isFromSiteSearch;
	public boolean isFromSearchFragment;
	public boolean isFromCodeModernization;
	/**
	 * Set at the start of every back press and cleared again on the shop-search path; onDestroy
	 * reads it to decide whether to set ShopUtils.isFromShopSearch back to true.
	 */
	public boolean backPressed;
	/**
	 * Ensures that only the first matching "category" filter entry in onCreate replaces the page
	 * title.
	 */
	public boolean categoryFilterApplied; 

	public static long lastRefreshMillis;

	/**
	 * In favourite mode, a true value makes onResume refetch favourites from the network and then
	 * clear the flag.
	 */
	public boolean needsReload = false;
	/**
	 * When true, a non-favourite list reloads its favourite markers on resume. Event 80042 clears
	 * it.
	 */
	public boolean refreshOnResume;
	/** Set by ShopUtils once a product from this list starts to open. */
	public boolean isOpeningProduct;
	/**
	 * Stored buy-again response, shown by onResume when pendingRequestCode is 10001. It is nulled
	 * after use, so it is shown only once.
	 */
	public RebuyOrchGetResponse pendingRebuyResponse = null;
	/**
	 * Both callbacks hold this activity and are handed to the ShopServiceManager fetch calls made
	 * in onCreate and onResume.
	 */
	public final RebuyOrchCallback rebuyCallback = new RebuyOrchCallback(this);
	public final FavouriteAndReviewCallbacks favouriteCallback = new FavouriteAndReviewCallbacks(this);

	/**
	 * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy, so it only
	 * hears broadcasts sent inside this app process.
	 */
	public MultiActionReceiver emailShareReceiver;

	/**
	 * Ignores null events and any ID other than 80022. The event object must be an ArrayList of
	 * Strings. Element 1 is compared case-insensitively with "true" to decide whether the
	 * clear-filter view shows. A three-element list takes its state from element 2, and any other
	 * size takes it from element 0. For example, ["a","true","Filter"] calls
	 * updateToolbarForState("Filter", true).
	 */
	public void onEvent(final IEvent event) {
		if (event == null || event.getEventID() != 80022) {
			return;
		}
		final ArrayList arrayList = (ArrayList)event.getEventObject();
		if (arrayList.size() == 3) {
			updateToolbarForState((String)arrayList.get(2), ((String) arrayList.get(1)).equalsIgnoreCase("true"));
		}
		else {
			updateToolbarForState((String)arrayList.get(0),((String) arrayList.get(1)).equalsIgnoreCase("true"));
		}
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.search_result_layout;
	}

	/**
	 * Dispatches on the event ID. 80031 opens a web page, 80041 refreshes the list adapter, 80042
	 * updates the login badge and may reload favourites, and 80043 fetches the login identity.
	 */
	public void onEvent(final com.nornenix.flagship.android.app.deviceregistration.events.IEvent event) {
		if (event.getEventID() == 80031) {
			// Set before the URL is parsed, so it stays true even when parsing fails. onResume
			// uses it to reset cart quantities on the visible hits.
			ShopUtils.navigationInProgress = true;
			final String url = (String)event.getEventObject();
			try {
				this.trackPageView(url);
				// The event object must be a URL string. The host of the parsed URL becomes the
				// cookie domain passed to the web screen.
				final URL url1 = new URL(url);
				final Intent intent = new Intent(this, ShopWebActivity.class);
				intent.putExtra("WEB_URL", url1.toString());
				intent.putExtra("COOKIE_SET", true);
				intent.putExtra("COOKIE_DOMAIN", url1.getHost());
				intent.putExtra("IS_FROM_ISM_FLOW", this.searchActive);
				boolean bool = app.config2.ShopUtils.isFromShopSearch;
				if (bool == true) {
					intent.putExtra("IS_FROM_SHOP_SEARCH", true);
					intent.putExtra("is_from_search_fragment", true);
				}
				this.startActivity(intent);
			}
			catch (MalformedURLException ex2) {
				StoreUtils.logErrorMessage(ex2, ShopSearchListActivity.class.getSimpleName());
			}
		}
		else {
			if (event.getEventID() == 80041) {
				// The early return applies only when a list fragment exists. Otherwise control
				// falls through to the 80042 and 80043 checks, which cannot match this ID.
				if(this.listFragment != null) {
					final ShopPLPSearchResultAdapter adapter = this.listFragment.plpAdapter;
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					return;
				}
			}
			if (event.getEventID() == 80042) {
				refreshOnResume = false;
				updateMoreBadge(true, LoginUtils.isSessionValid());
				// The event name is turned into a string and parsed, so only a case-insensitive
				// "true" triggers the session refresh and favourite reload. Any other name, null
				// included, gives false.
				boolean bool = Boolean.parseBoolean(String.valueOf(event.getEventName()));
				if (bool) {

					refreshSessionState();
					if (this.listFragment != null) {
						this.listFragment.loadFavouriteStates();
					}
				}
			}
			else if (event.getEventID() == 80043) {
				fetchLoginIdentity((String) event.getEventObject());
			}
		}
	}

	/**
	 * Shows the filter header and hides the sort bar and the divider, as used while a filter
	 * screen is open.
	 */
	public final void showFilterHeader(){
		findViewById(R.id.shop_filter_header_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.gray_shadow_line).setVisibility(View.GONE);
		findViewById(R.id.sortby_layout).setVisibility(View.GONE);
		findViewById(R.id.shop_sort_by).setVisibility(View.GONE);
	}
	
	/**
	 * Precedence runs favourite, then buy-again, then category, then search. For example, with
	 * both mode flags false, categoryId "123" gives "PLP", while null or "" gives "SLP".
	 */
	public final String getListType() {
		return isFavourite ? "Favourite" : isRebuy ? "Rebuy" : !TextUtils.isEmpty(categoryId)? "PLP" : "SLP";
	}

	/**
	 * Hides the loading indicator and the empty layout before deciding what to show. A null
	 * response leaves the screen at that point with nothing further shown.
	 */
	public final void showBuyAgainList(RebuyOrchGetResponse rebuyResponse) {
		dismissLoading();
		emptyFavLayout.setVisibility(View.GONE);
		emptyFavLayout.setVisibility(View.GONE);
		if (rebuyResponse != null ) {
			if(rebuyResponse.getItems() != null && rebuyResponse.getItems().size() > 0  ) {
				final Bundle bundle = new Bundle();
				bundle.putString("Name", savedTitle);
				bundle.putBoolean("isNativeFav", false);
				bundle.putBoolean("isNativeRebuy", true);
				bundle.putBoolean("is_from_search_fragment", false);
				// The variant2 layout is requested unless the stored preference selects variant
				// one; a missing preference counts as false.
				if (!PreferenceStore.getBooleanValue(this, "IS_PLP_VARIANT_ONE", Boolean.FALSE)) {
					bundle.putString("Variant_type", "variant2");
				}
				final List<ShopSearchHits> items = rebuyResponse.getItems();
				final ShopSearchResponseV2 response = new ShopSearchResponseV2();
				// Items are sorted in place before the paging totals are built, so the list order
				// the fragment shows comes from SwitchComparator.
				Collections.<ShopSearchHits>sort(items, new SwitchComparator(6));
				if(items.size() > 0) {
					for (int i = 0; i < items.size(); i++) {
						// Each hit takes its child part number from its parent's model, so every
						// item must have a non-null parent.
						items.get(i).setChildPartnumber(items.get(i).getParent().getModel());
						items.get(i).setItemCreatedTime(items.get(i).getItemCreatedTime());
					}
					CheckoutHelper.sendAnalyticsEvent(ShopSearchListActivity.this,"nativepagenameA1B@C~userstate", "BuyAgainA1B@C~loggedin", getResources().getString(R.string.omnitureBootsapp_BuyAgainLister));
					StoreUtils.logAnalyticsEvent(ShopSearchListActivity.this, StoreUtils.createTrackingBundle("nativepagename", "BuyAgain", "userstate", "loggedin"), getResources().getString(R.string.omnitureBootsapp_BuyAgainLister));
					// Paging is built from 0, the configured page size and the item count, so the
					// whole list is given as one page. The "Shop_Search_Page_Size" setting must
					// parse as an integer.
					final ShopSearchPaging paging = new ShopSearchPaging(0, Integer.parseInt(app.config2.ShopUtils.lookupString("Shop", "Shop_Search_Page_Size")), items.size());
					final ShopSearchProducts products = new ShopSearchProducts(null, "", null, paging, items, null);
					response.setProducts(products);

					bundle.putSerializable("BUNDLE_SLP_SEARCH_LIST", response);
					this.listFragment = new SearchProductFragment();
					this.listFragment.setArguments(bundle);
					// The fragment is replaced on every successful response, so a later call
					// builds a new SearchProductFragment rather than updating the old one.
					showFragment(this.listFragment, R.id.fragment_container);
				} else {
					AppHelper.reportBuyAgainError("ShopSearchListActivity",
							"GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR",
							"onSuccess: ",
							"Status Code: 200 " +
									"API Response: { \"items\": [] } " +
									"UI Message Shown: " +  getString(R.string.rebuy_empty_text),
							"buy_again_list_empty");
					showEmptyState();
					Fragment frg = this.listFragment;
					if (null != frg) {
						frg.getView().setVisibility(View.GONE);
					}
				}
			} else {
				// Reached when the item list is null or empty: the error is reported, the empty
				// state is shown and any existing list fragment's view is hidden.
				AppHelper.reportBuyAgainError("ShopSearchListActivity",
						"GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR",
						"onSuccess: ",
						"API Status Code: 200 " +
								"API Response: { \"items\": [] } " +
								"UI Message Shown: " +  getString(R.string.rebuy_empty_text),
						"buy_again_list_empty");
				showEmptyState();
				Fragment frg = this.listFragment;
				if (null != frg) {
					frg.getView().setVisibility(View.GONE);
				}
			}
		}
	}


	/**
	 * Switches the screen into search mode, hides the cart and favourite icons, and puts the query
	 * into the widget's edit box with the cursor at its end. Clearing isFromShopSearch makes a
	 * later back press take the ordinary path instead of the shop-search branch.
	 */
	public final void applySearchQuery(final String searchQuery) {
		setSearchMode(true);
		hideCartIconIfPresent();
		hideFavouriteIconIfPresent();
		if(searchWidgetFragment != null){
			searchWidgetFragment.setSearchPanelVisibility(View.GONE);
			searchWidgetFragment.suggestionsShown = true;
			searchWidgetFragment.searchEditText.setText(searchQuery);
			searchWidgetFragment.searchEditText.setSelection(searchQuery.length());
		}
		app.config2.ShopUtils.isFromShopSearch = false;
	}

	/**
	 * Hides the widget through the base-class flag and also sets the fragment's view to GONE when
	 * that view is present in the layout.
	 */
	public final void hideSearchWidget() {
		setSearchWidgetVisible(false);
		final View searchFragment = findViewById(R.id.search_widget_fragment);
		if (searchFragment != null) {
			searchFragment.setVisibility(View.GONE);
		}
	}

	/**
	 * Turns a favourites response into list hits. The response and its item list must be non-null.
	 */
	public final void showFavouriteList(final NativeFavouriteListResponse favouriteResponse) {
		if (navigationHelper != null) {
			navigationHelper.forceShow = true;
		}

		final List<Item> items = favouriteResponse.getItems();
		// The sort runs before both loops, so the cache entries and the hits share the same order.
		Collections.<Item>sort(items, new SwitchComparator(7));

		final String externalIdentifier = favouriteResponse.getExternalIdentifier();
		final ArrayList<LocalFavouriteCacheItems> itemsResponse = new ArrayList<>();
		// Only items with a product ID go into the cache list, while the hit loop below takes
		// every item, so the cache can hold fewer entries than the screen shows.
		for (int j = 0; j < items.size(); ++j) {
			final Item item = items.get(j);
			if (item.getProductId() != null) {
				final LocalFavouriteCacheItems favouriteCacheItem = new LocalFavouriteCacheItems();
				favouriteCacheItem.setProductID(item.getProductId());
				favouriteCacheItem.setPartNumber(item.getPartNumber());
				favouriteCacheItem.setExternalIdentifier(externalIdentifier);
				favouriteCacheItem.setGiftListItemID(item.getGiftListItemID());
				favouriteCacheItem.setItemCreatedTime(item.getItemCreatedTime());
				favouriteCacheItem.setItemLastUpdate(item.getItemLastUpdate());
				itemsResponse.add(favouriteCacheItem);
			}
		}

		favouriteCacheItems = itemsResponse;

		final List<ShopSearchHits> hits = new ArrayList<>();
		// Size is checked before colour, so a product with both options gets the size suffix. For
		// example, the title "Lipstick" with colour "Red" and no size option becomes "Lipstick
		// Red". Both suffixed cases also record the favourite item's part number as the child part
		// number.
		for (int k = 0; k < items.size(); ++k){
			final ShopSearchHits productDetails = items.get(k).getItemDetails();
			hits.add(productDetails);
			hits.get(k).setItemCreatedTime(items.get(k).getItemCreatedTime());
			if (ShopUtils.hasSizeOption(hits.get(k))) {
				hits.get(k).setTitle(productDetails.getTitle() + " " + productDetails.getAttributes().getViewSize());
				hits.get(k).setChildPartnumber(items.get(k).getPartNumber());
			}
			else if (ShopUtils.hasColourOption(hits.get(k))) {
				hits.get(k).setTitle(productDetails.getTitle() + " " + productDetails.getAttributes().getColour());
				hits.get(k).setChildPartnumber(items.get(k).getPartNumber());
			}
		}

		// Every hit is marked as a favourite. The external identifier is copied only when it is
		// non-empty.
		for (int i = 0; i < hits.size(); ++i) {
			hits.get(i).setFavourite(Boolean.TRUE);
			if (hits.get(i).getGiftListItemID() != null && !TextUtils.isEmpty((CharSequence)hits.get(i).getGiftListItemID())) {
				hits.get(i).setGiftListItemID(hits.get(i).getGiftListItemID());
			}
			if (favouriteResponse.getExternalIdentifier() != null && !TextUtils.isEmpty((CharSequence)favouriteResponse.getExternalIdentifier())) {
				hits.get(i).setExternalIdentifier(favouriteResponse.getExternalIdentifier());
			}
		}
		if (hits.size() > 0) {
			updateEmailShareVisibility();
			final Bundle bundle = new Bundle();
			bundle.putString("Name", "Favourites");
			bundle.putBoolean("isNativeFav", true);
			bundle.putBoolean("is_from_search_fragment",false);
			if (!PreferenceStore.getBooleanValue(this, "IS_PLP_VARIANT_ONE", Boolean.FALSE)) {
				bundle.putString("Variant_type", "variant2");
			}
			final ShopSearchResponseV2 response = new ShopSearchResponseV2();
			CheckoutHelper.trackLoggedInEvent(ShopSearchListActivity.this, this.getResources().getString(R.string.omnitureBootsapp_favourite_itemlist), this.getResources().getString(R.string.omnitureBootsapp_favourite_itemlist_page_name));
			StoreUtils.logAnalyticsEvent(ShopSearchListActivity.this, StoreUtils.createTrackingBundle("nativepagename", this.getResources().getString(R.string.omnitureBootsapp_favourite_itemlist), "userstate", "loggedin"), this.getResources().getString(R.string.omnitureBootsapp_favourite_itemlist_page_name));
			// As in showBuyAgainList, the whole list is one page whose total is the hit count.
			final ShopSearchPaging paging = new ShopSearchPaging(0, Integer.parseInt(app.config2.ShopUtils.lookupString("Shop", "Shop_Search_Page_Size")), hits.size());
			final ShopSearchProducts products = new ShopSearchProducts(null, "", null, paging, hits,null);
			response.setProducts(products);;

			bundle.putSerializable("BUNDLE_SLP_SEARCH_LIST", response);
			bundle.putBoolean("BUNDLE_IS_FROM_FAVOURITE", true);

			this.listFragment = new SearchProductFragment();
			// Saves the cache entries under "FavItem" and the full hits JSON under
			// "home_page_favourite_cache" before the fragment is shown.
			cacheFavourites(this.favouriteCacheItems);
			PreferenceStore.putStringValue(this, "home_page_favourite_cache", new Gson().toJson((Object)hits));
			this.listFragment.setArguments(bundle);
			showFragment(this.listFragment, R.id.fragment_container);

		}
		else {
			// With no hits, the empty-favourites layout is shown directly and the share icon is
			// hidden.
			hideSearchWidget();
			this.fragmentContainer.setVisibility(View.GONE);
			shareIcon.setVisibility(View.GONE);
			this.emptyFavLayout.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Serializes the given list with Gson and stores it under the "FavItem" preference, replacing
	 * any earlier value.
	 */
	public final void cacheFavourites(final ArrayList parcels) {
		PreferenceStore.putStringValue(this, "FavItem", new Gson().toJson(parcels));
	}

	/**
	 * Looks for a back-stack entry named after the fragment's class and pops back to it if found;
	 * in that case the passed fragment is never attached. Otherwise the fragment is added to the
	 * container. That add is not put on the back stack, so it cannot create the named entry
	 * itself.
	 */
	public final void showFragment(final Fragment fragment, final int layout) {
		final String backStateName = fragment.getClass().getName();
		final FragmentManager fragmentManager = getSupportFragmentManager();
		final boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);
		if (!fragmentPopped) {
			final FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.add(layout, fragment);
			transaction.commit();
		}
	}


	/**
	 * Hides the filter and sort chrome and stores the title for later back presses. The page title
	 * and search widget are set only for search and category lists, not for favourites or
	 * buy-again.
	 */
	public final void showListTitle(final String title) {
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_new);
		findViewById(R.id.shop_filter_header_layout).setVisibility(View.GONE);
		findViewById(R.id.sortby_layout).setVisibility(View.GONE);
		findViewById(R.id.shop_sort_by).setVisibility(View.GONE);
		findViewById(R.id.gray_shadow_line).setVisibility(View.GONE);
		findViewById(R.id.sortby_layout).setVisibility(View.GONE);
		sortByView.setVisibility(View.GONE);
		filterClearView.setVisibility(View.GONE);
		hideHomeIcon();
		showHeader();
		savedTitle = title;
		if (!isRebuy && !isFavourite) {
			setPageTitle(title);
			setSearchWidgetVisible(true);
		}
	}

	/**
	 * Shows the empty layout for favourites or buy-again, each with its own image, text and
	 * analytics. In favourite mode it also hides the search widget, the list container and the
	 * share icon.
	 */
	public final void showEmptyState() {
		favRebuyLayout.setVisibility(View.GONE);
		if (isFavourite) {
			hideSearchWidget();
			fragmentContainer.setVisibility(View.GONE);
			shareIcon.setVisibility(View.GONE);
			// The bounce animation runs with a foreground overlay. The overlay is removed by the
			// handler posted below after 1000 ms, on the looper of the thread that calls this
			// method.
			Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_animation);
			faviconView.startAnimation(scaleAnimation);
			faviconView.setForeground(getDrawable(R.drawable.favourite_native_list_selection));
			messageView.setText(R.string.favourite_empty_text);
			StoreUtils.logAnalyticsEvent(ShopSearchListActivity.this, StoreUtils.createTrackingBundle("nativepagename", this.getResources().getString(R.string.omnitureBootsapp_favourite_empty_list), "userstate", "loggedin"), this.getResources().getString(R.string.omnitureBootsapp_favourite_empty_list_page_name));
			CheckoutHelper.trackLoggedInEvent(ShopSearchListActivity.this, this.getResources().getString(R.string.omnitureBootsapp_favourite_empty_list), this.getResources().getString(R.string.omnitureBootsapp_favourite_empty_list_page_name));
		} else if(isRebuy) {
			faviconView.setImageResource(R.drawable.rebuy_empty);
			messageView.setText(R.string.rebuy_empty_text);
			CheckoutHelper.sendAnalyticsEvent(ShopSearchListActivity.this,"nativepagenameA1B@C~userstate", "BuyAgainA1B@C~loggedin", getResources().getString(R.string.omnitureBootsapp_BuyAgainEmpty));
			StoreUtils.logAnalyticsEvent(ShopSearchListActivity.this, StoreUtils.createTrackingBundle("nativepagename", "BuyAgain", "userstate", "loggedin"), this.getResources().getString(R.string.omnitureBootsapp_BuyAgainEmpty));
		}
		emptyFavLayout.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				faviconView.setForeground(null);
			}
		}, 1000);
	}

	public final void updateEmailShareVisibility() {
		// Only a case-insensitive "true" shows the share icon; any other value, null included,
		// hides it.
		final String isFavouritesEmailSharingEnabled = app.config2.ShopUtils.lookupString("Favourite", "isNativeFavouriteEmailShareEnabled");
		if ("true".equalsIgnoreCase(isFavouritesEmailSharingEnabled)) {
			shareIcon.setVisibility(View.VISIBLE);
		}
		else {
			shareIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Empties the search box, removes its cursor and focus, and hides the keyboard unless the
	 * activity is finishing.
	 */
	@Override
	public final void onResetView() {
		if (searchWidgetFragment != null) {
			if (searchWidgetFragment.searchEditText != null) {
				searchWidgetFragment.searchEditText.setCursorVisible(false);
				searchWidgetFragment.searchEditText.clearFocus();
				searchWidgetFragment.searchEditText.setText("");
				if (!isFinishing()) {
					AppHelper.hideKeyboard(this, searchWidgetFragment.searchEditText.getWindowToken());
				}
			}
		}
	}

	/**
	 * A visible header hides the list container and clears the page name. Any other value shows
	 * the container and reports the current list type as the screen.
	 */
	@Override
	public final void setHeaderVisibility(int visible) {
		if (visible == View.VISIBLE) {
			fragmentContainer.setVisibility(View.GONE);
			if (navigationHelper != null) {
				navigationHelper.setPageName(null);
			}
		} else {
			fragmentContainer.setVisibility(View.VISIBLE);
			if (navigationHelper != null) {
				navigationHelper.setPageName(getListType());
				navigationHelper.onScreenChanged(getListType());
			}
		}
	}

	/**
	 * The state is compared case-insensitively, so "showBackArrow", "Filter" and the "filter" sent
	 * by onBackPressed all open the filter header. Any other state shows the sort bar with the
	 * state text appended to the filter title string. The clear-filter view shows only when isshow
	 * is true.
	 */
	public final void updateToolbarForState(final String state, final boolean isshow) {
		setSearchWidgetVisible(false);
		if (state.equalsIgnoreCase("showBackArrow") || state.equalsIgnoreCase("Filter")) {
			showFilterHeader();
			getSupportActionBar().setHomeAsUpIndicator(navigationIcon);
		} else if(state.equalsIgnoreCase("Filter")){
			toolbar.setNavigationIcon(null);
			findViewById(R.id.sortby_layout).setVisibility(View.GONE);
			sortByView.setVisibility(View.GONE);
			filterClearView.setVisibility(View.GONE);
			hideHomeIconIfPresent();
			headerLayout.setVisibility(View.GONE);
			toolbar.setNavigationIcon(null);
			findViewById(R.id.shop_filter_header_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.gray_shadow_line).setVisibility(View.VISIBLE);
			findViewById(R.id.sortby_layout).setVisibility(View.GONE);
			findViewById(R.id.shop_sort_by).setVisibility(View.GONE);
		}
		else {
			findViewById(R.id.sortby_layout).setVisibility(View.VISIBLE);
			getSupportActionBar().setHomeAsUpIndicator(navigationIcon);
			findViewById(R.id.shop_filter_header_layout).setVisibility(View.GONE);
			sortByView.setVisibility(View.VISIBLE);
			sortByView.setText(getResources().getString(R.string.filter_title) + state);
			if (isshow) {
				filterClearView.setVisibility(View.VISIBLE);
			} else {
				filterClearView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Rebuilt from oneTrustHelper in onCreate and onResume and nulled in onPause, so every use
	 * checks it for null.
	 */
	public FeedbackController navigationHelper;
	/**
	 * Created in onCreate and updated with the current list type in onCreate and onResume before
	 * navigationHelper is derived from it.
	 */
	public d_2 oneTrustHelper;

	/* Tracking filters changes while filtering list */
	public final void updateFilterState() {
		// Only a visible list container with more than one back-stack entry can report a filter
		// screen. The top fragment must then be one of the listed filter types and itself visible.
		if (fragmentContainer.getVisibility() == View.VISIBLE) {
			if(getSupportFragmentManager().getBackStackEntryCount() >1 ) {
				Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
				if (fragment instanceof ShopFilterFragment2 && fragment.isVisible()
						|| fragment instanceof ShopCategoryFilterFragment && fragment.isVisible()
						|| fragment instanceof ShopSearchFilterFragment && fragment.isVisible()
						|| fragment instanceof ShopFilterFragment && fragment.isVisible()
						|| fragment instanceof FilterRangeFragment && fragment.isVisible()
						|| fragment instanceof FilterListFragment && fragment.isVisible()
						|| fragment instanceof FilterApplyFragment && fragment.isVisible()){
					if (navigationHelper != null) {
						// Only category lists report "PLPFilter"; search, favourite and buy-again
						// lists all report "SLPFilter".
						if (getListType().equals("PLP")) {
							navigationHelper.setPageName("PLPFilter");
							navigationHelper.onScreenChanged("PLPFilter");
						}else {
							navigationHelper.setPageName("SLPFilter");
							navigationHelper.onScreenChanged("SLPFilter");
						}
					}
					return;
				}
			}
			if (navigationHelper != null) {
				navigationHelper.setPageName(getListType());
				navigationHelper.onScreenChanged(getListType());
			}
		} else {
			if (navigationHelper != null) {
				navigationHelper.setPageName(null);
			}
		}
	}

	/**
	 * Toggle notifications are ignored.
	 */
	@Override
	public final void onToggle(boolean isEnabled) {
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result to the voice-search handler after the base class has seen it.
		handleVoiceSearchResult(requestCode, resultCode, data);
	}


	
	@Override
	public final void onBackPressed() {
		// Set first so that onDestroy sees it if this press closes the activity. The shop-search
		// branch below clears it again.
		backPressed = true;
		AppHelper.hideKeyboard(this, fragmentContainer.getWindowToken());
		setBottomNavVisible(true);
		// Screens opened from the code-modernization flow navigate to the configured route with
		// FLAG_ACTIVITY_CLEAR_TOP and then complete the back press.
		if(isFromCodeModernization){
			Intent intent = JsonHelper.newIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			LaunchIntentManager.navigateWithConfig(this,getString(com.calberel.mobile.android.bootscommon.R.string.route_go), intent);
			super.onBackPressed();
			return;
		}

		// On the shop-search path, the press resets the search state. Unless the screen came from
		// brand A-Z or site search, the activity stays open and only the list fragment's failure
		// view is hidden. This path requires listFragment to be non-null.
		if(app.config2.ShopUtils.isFromShopSearch && searchWidgetFragment != null) {
			backPressed = false;
			resetSearchState();
			boolean isBrandA2Z = getIntent().getBooleanExtra("isBrandA2Z", false);
			boolean isFromSiteSearch = getIntent().getBooleanExtra("isFromSiteSearch", false);
			if(!isBrandA2Z && !isFromSiteSearch) {
				listFragment.showFailure(View.GONE, savedTitle);
			}else {
				super.onBackPressed();
			}
		}
		else {
			// Tracking is updated before the base class pops anything, so the page name reflects
			// the screen being left. The back-stack count is also read before the pop: 1 restores
			// the list title and 2 restores the filter toolbar.
			updateFilterState();
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
			if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
				showListTitle(savedTitle);
			} else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
				updateToolbarForState("filter", false);
			}
			// Buy-again back presses are tracked unless the top fragment is the sort screen.
			if (isRebuy && fragment != null && !(fragment instanceof SortFilterFragment)) {
				CheckoutHelper.trackBuyAgainLogin(ShopSearchListActivity.this, getResources().getString(R.string.omnitureBootsapp_BackButton));
				CheckoutHelper.trackBuyAgainAction(ShopSearchListActivity.this, getResources().getString(R.string.omnitureBootsapp_BackButton));
			}
			super.onBackPressed();

		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.categoryFilterApplied = false;
		// The timer comes from the launching intent and is marked interactive in onStart and ended
		// in onResume.
		this.lorvofenTimer = (Timer)this.getIntent().getParcelableExtra("BTT_TIMER");
		this.intentExtras = this.getIntent().getExtras();
		final int requestCode = ShopUtils.pendingRequestCount;
		if (this.intentExtras != null) {
			this.isFavourite = this.intentExtras.getBoolean("isNativeFav");
			this.isRebuy = this.intentExtras.getBoolean("isNativeRebuy");
			this.isFromCodeModernization = this.intentExtras.getBoolean("isFromCodeModernization", false);
			this.categoryId = this.intentExtras.getString("categoryID");
			// Records whether this launch is a favourite or buy-again list.
			PreferenceStore.putBoolean(this, "fav-or-rebuy", this.isRebuy || this.isFavourite);
			if (this.intentExtras.containsKey("Name")) {
				savedTitle = this.intentExtras.getString("Name");
				this.setPageTitle(savedTitle);
				this.hideHomeIcon();
			}
			if (this.intentExtras.containsKey("isFromSiteSearch")) {
				isFromSiteSearch = true;
			}
			// The "filteredList" extra is a JSON map from filter name to value list. For a
			// site-search launch with an empty "Name", the last value of the "category" entry
			// becomes the page title. For example, {"category":["Beauty","Skincare"]} gives
			// "Skincare".
			if (this.intentExtras.containsKey("filteredList")) {
				final String filterList = this.intentExtras.getString("filteredList");
				final Type mapType = new StringListMapTypeToken().getType();
				final Map<String, ArrayList<String>> map = new Gson().fromJson(filterList, mapType);

				for (Map.Entry<String, ArrayList<String>> entry : map.entrySet()) {
					if ("category".equalsIgnoreCase(entry.getKey())) {
						if ( entry.getValue().get(entry.getValue().size()-1) != null) {
							if (isFromSiteSearch && this.intentExtras.containsKey("Name")
									&& TextUtils.isEmpty(this.intentExtras.getString("Name"))) {
								if (!this.categoryFilterApplied) {
									this.setPageTitle(entry.getValue().get(entry.getValue().size() - 1));
									this.categoryFilterApplied = true;
								}
							}
						}
					}
				}
			}
			isFromSearchFragment = this.intentExtras.getBoolean("is_from_search_fragment",false);
		}
		this.favRebuyLayout = findViewById(R.id.layout_fav_rebuy);

		this.sortByView = findViewById(R.id.shop_sort_by);
		this.filterClearView = findViewById(R.id.shop_filter_clear);
		this.fragmentContainer = findViewById(R.id.fragment_container);
		this.emptyFavLayout = findViewById(R.id.emptyfavlayout);
		this.messageView = findViewById(R.id.message_display);
		this.faviconView = findViewById(R.id.favicon);
		this.sorryText = findViewById(R.id.sorry_tv);
		this.continueShopView = findViewById(R.id.continue_shop);

		// The share icon, "continue shopping" link and clear-filter control each get their handler
		// here.
		shareIcon.setOnClickListener(new ActionClickListener(this, 3));
		this.continueShopView.setOnClickListener(new ContinueShoppingClickListener(this));
		findViewById(R.id.filter_clear).setOnClickListener(new BackPressClickListener(this));
		if (this.isFavourite) {
			String fromHome = null;
			hideSearchWidget();
			setSearchWidgetVisible(false);
			this.emptyFavLayout.setVisibility(View.GONE);
			fromHome = this.intentExtras != null ? this.intentExtras.getString("from_flow") : null;
			// The cached favourites are used only when the launch came from "home", the remote
			// flag is "true" and the extras say home cache data exists.
			boolean shouldShowFavourites = fromHome != null && fromHome.equals("home");
			// Feature gate: if flag is off (null or false), always fetch from network.
			final String favFlag = app.config2.ShopUtils.lookupString("HomeRedesign", "displayFavouritesOnLoad");
			final boolean favEnabled = (favFlag != null) && Boolean.parseBoolean(favFlag);
			final boolean hasHomeCacheData = this.intentExtras != null && this.intentExtras.getBoolean("has_home_cache_data");
			if (shouldShowFavourites && favEnabled && hasHomeCacheData) {
				final String cachedFavJson = PreferenceStore.getStringValue(this, "native_fav_cache");
				// A missing cache entry, or one that parses to no item list, falls back to a
				// network fetch, just as when the gate is closed.
				if (cachedFavJson != null) {
					final NativeFavouriteListResponse cachedData =
							json.JsonHelper.fromJson(
									NativeFavouriteListResponse.class, cachedFavJson);
					if (cachedData != null && cachedData.getItems() != null) {
						showFavouriteList(cachedData);
					} else {
						refreshSessionState();
						ShopServiceManager.fetchNativeFavourites(this, favouriteCallback);
					}
				} else {
					refreshSessionState();
					ShopServiceManager.fetchNativeFavourites(this, favouriteCallback);
				}
			} else {
				refreshSessionState();
				ShopServiceManager.fetchNativeFavourites(this, favouriteCallback);
			}
		} else if (this.isRebuy) {
			refreshSessionState();
			hideSearchWidget();
			setSearchWidgetVisible(false);
			ShopServiceManager.fetchBuyAgainList(this, rebuyCallback);
		} else {
			// Search and category lists pass the launch extras straight to the fragment as its
			// arguments.
			setSearchWidgetVisible(true);
			this.listFragment = new SearchProductFragment();
			this.listFragment.setArguments(this.intentExtras);
			showFragment(this.listFragment, R.id.fragment_container);
			this.emptyFavLayout.setVisibility(View.GONE);
		}
		// Stores a tag string in a static field of app.config2.ShopUtils.
		app.config2.ShopUtils.belritraTag = this.getString(R.string.adobeTagsForBelritra_appNATIVELISTER);

		// Register receiver for email sharing broadcast
		emailShareReceiver = new MultiActionReceiver(this, 3);
		IntentFilter filter = new IntentFilter();
		// This action string must match the one used by the sender of the email-share broadcast.
		filter.addAction("Show.Favourite.Email.Share.Screen.Broadcast.Receiver");
		LocalBroadcastManager.getInstance(this).registerReceiver(emailShareReceiver, filter);

		// For the favourites list, one more value is set on the helper before navigationHelper is
		// derived from it. onResume repeats the same steps.
		oneTrustHelper = FeedbackController.buildPassiveForm(this);
		String queryCategory = getListType();
		oneTrustHelper.b_2 = queryCategory;
		if(queryCategory.equalsIgnoreCase("Favourite"))
		{
			oneTrustHelper.c = "NativeFavouritesTraverse";
		}
		navigationHelper = oneTrustHelper.p();

		setAiAssistantPrompt(getListType(), "");

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Unregister the broadcast receiver
		LocalBroadcastManager.getInstance(this).unregisterReceiver(emailShareReceiver);
		// Sets isFromShopSearch back to true, undoing the clearing in applySearchQuery. This
		// happens only when the list came from the search fragment and was left with a back press.
		if(isFromSearchFragment && backPressed){
			app.config2.ShopUtils.isFromShopSearch = true;
		}
	}
	
	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		// The toolbar home button goes through onBackPressed. The method always returns false, so
		// the base class is never told the item was handled.
		if (item.getItemId() == android.R.id.home) {
			this.onBackPressed();
		}
		return false;
	}
	
	@Override
	public final void onPause() {
		super.onPause();

		if (navigationHelper != null) {
			// The timer is cancelled before the helper is dropped. onResume builds a new helper,
			// and a cleanup task starts on every pause.
			navigationHelper.cancelActiveTimer();
		}
		this.navigationHelper = null;
		new FavouriteCacheCleanupTask().execute();
	}
	@Override
	public final void onResume() {
		// Only search and category lists store this activity's class name in
		// OneTrustIabHelper.cachedValue. This is done before super.onResume().
		if (isFavourite || isRebuy) {

		} else {

			OneTrustIabHelper.cachedValue = getComponentName().getClassName();
		}
		super.onResume();

		String queryCategory = getListType();
		this.oneTrustHelper.b_2 = queryCategory;
		if(queryCategory.equalsIgnoreCase("Favourite"))
		{
			this.oneTrustHelper.c = "NativeFavouritesTraverse";
		}
		this.navigationHelper = this.oneTrustHelper.p();

		updateFilterState();

		// Shows a buy-again result that was deferred to resume: the stored response if there is
		// one, otherwise the empty state with the list fragment's view hidden.
		if (pendingRequestCode == 10001 && isRebuy) {
			pendingRequestCode = -1;
			if(pendingRebuyResponse != null){
				showBuyAgainList(pendingRebuyResponse);
				pendingRebuyResponse =null;
			}else {
				showEmptyState();
				Fragment frg = listFragment;
				if(null != frg){
					frg.getView().setVisibility(View.GONE);
				}
			}
		}

		AppUtils.endTimer(lorvofenTimer);
		// Non-favourite lists reload favourite markers when refreshOnResume is set. Favourite
		// lists refetch only when needsReload is set.
		if (!isFavourite) {
			if(refreshOnResume) {
				listFragment.loadFavouriteStates();
			}

		} else if (needsReload) {
			refreshSessionState();
			ShopServiceManager.fetchNativeFavourites(this, favouriteCallback);
			needsReload = false;
		}
		// After a navigation has been flagged, every visible hit has its added-to-cart flag and
		// quantity cleared. The flag is reset only when the hit list is non-empty, so an empty
		// list leaves it set for the next resume.
		if(ShopUtils.navigationInProgress && listFragment != null) {
			refreshSessionState();
			SearchProductFragment fragment = listFragment;
			List<ShopSearchHits> productList = fragment.currentHits;
			if(productList != null) {
				if (productList.size() > 0) {
					for (int i = 0; i < fragment.currentHits.size(); i++) {
						fragment.currentHits.get(i).setQtyAddedToCart(false);
						fragment.currentHits.get(i).setItemQuantity("");
					}
					fragment.refreshListAdapter();
					ShopUtils.navigationInProgress = false;
				}
			}

			if(fragment.recyclerView != null && fragment.recyclerView.getAdapter() != null){
				fragment.recyclerView.getAdapter().notifyDataSetChanged();
			}
		}
		com.urbanairship.f.x(this);
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		AppUtils.markTimerInteractive(lorvofenTimer);
		// EventBus delivers onEvent calls only between this registration and the unregister in
		// onStop.
		EventBus.getDefault().register((Object)this);
	}
	
	@Override
	public final void onStop() {
		super.onStop();
		EventBus.getDefault().unregister((Object)this);
	}

	@Override
	public final void openShopLanding() {
		trackPageView();
		// An index of -1 means the stored holding-page responses have no "SHOP_CEP" entry. Any
		// other index opens that holding page.
		final int index = HoldingPageLookup.lookupIndex("SHOP_CEP", PreferenceStore.getStringValue(ShopSearchListActivity.this, "HOLDING_PAGE_RESPONCES"));
		if(index != -1){
			final Intent intent = new Intent();
			intent.putExtra("HEADER_TEXT", "SHOP");
			intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", true);
			intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "SHOP_CEP");
			LaunchIntentManager.launchGarteRen(this, intent, index);
		} else {
			final Intent annotation = new Intent();
			final String cachedValue = OneTrustIabHelper.readCachedValue();
			// If a class name is cached, that activity is brought to the front with selected index
			// 2. Otherwise the bottom navigation screen is launched with flow "SEARCH". Either
			// way, the cache is then marked stale.
			if (!TextUtils.isEmpty(cachedValue)) {
				OneTrustIabHelper.setSelectedIndex(2);
				annotation.setComponent(new ComponentName(this, cachedValue));
				annotation.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				this.startActivity(annotation);
			} else {
				annotation.putExtra("IS_FROM_WHICH_FLOW", "SEARCH");
				LaunchIntentManager.launchBottomNavigation(this, annotation);
			}
			OneTrustIabHelper.cacheStale = true;
		}
	}
}
