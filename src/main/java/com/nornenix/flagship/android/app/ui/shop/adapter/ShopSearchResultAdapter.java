/*
 * Feeds a RecyclerView of shop search hits with a header row, one row per hit and a footer, and
 * runs the basket, favourite and sponsored-ad actions those rows offer. Positions are shifted by
 * one for the header, so row n shows items.get(n - 1) and the footer sits at items.size() + 1.
 * Taps reach helpers such as addToBasket, increaseQuantity and decreaseQuantity, which check the
 * network and then either call ShopUtils directly or debounce through scheduleBasketUpdate.
 * handleBasketResponse takes a basket reply, writes it back into the hit and redraws the row's
 * buttons. The flags isFavouritesMode, isRebuyMode and isProductList, together with the home-tab
 * state, choose the layouts, the loaders and the tracking labels.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.cui.model.CustomDialog;
import analytics.AnalyticsTracker;
import app.login3.LoginUtils;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchResultCallback;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.app.utils.ShopUtils$AdapterType;
import com.nornenix.flagship.android.app.utils.ShopUtils$ProductCTAsType;
import com.bumptech.glide.Glide;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.AirshipCartEventModel;
import com.calberel.android.cui.util.AirshipUtils;
import common.CommonUtils;
import events.BasketEvent;
import events.BasketProduct;
import app.checkout.ValueExtractor;
import app.common2.AppHelper;
import app.navigation2.AppUtils;
import app.tracking.TrackingCookies;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Adapter class to handle data search data.
 *
 */
public class ShopSearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Shared dialog manager used as the blocking loader whenever the adapter is not on the home
     * tab; see showBasketLoader and handleFavouriteApi.
     */
    public final DialogManager sessionManager;
    public boolean isFavouritesMode;
    /**
     * Hits in display order; adapter position p maps to items.get(p - 1) because position 0 is the
     * header row.
     */
    public List<ShopSearchHits> items;
    public SearchProductFragment listFragment;
    public boolean isProductList;
    public Context context;
    public SearchProductFragment secondaryFragment;
    public SearchProductFragment parentFragment;
    public ShopSearchListActivity shopSearchListActivity;
    /**
     * Set only by the home-tab constructor through initData; on the home tab its fragment receives
     * onViewReset instead of the dialog loader being shown.
     */
    public SearchResultCallback searchResultCallback = null;
    public int pageType;
    /**
     * Handler of the most recent pending basket update; scheduleBasketUpdate cancels it and
     * replaces it, so only the latest tap is sent.
     */
    public Handler mHandler;
    /**
     * Position whose favourite icon should bounce on its next bind; bindItem resets it to -1 after
     * the animation plays once, and -1 means no position is pending.
     */
    public int lastFavouriteIndex = -1;
    /**
     * Only the value "home" counts in isHomeTab; the list-activity constructor leaves this null.
     */
    public String currentTab;
    public boolean isRebuyMode;
    public String searchQuery;
    /**
     * Total number of hits the search reports; the footer shows its load-more bar while fewer than
     * this many items are held.
     */
    public int totalCount = 0;
    public boolean isLoading = false;
    public int loadedCount = 0;
    /**
     * Shows the progress view in the sort/filter header; read only when neither favourites mode
     * nor rebuy mode is on.
     */
    public boolean showFooterProgress;

    /**
     * Passed to ShopServiceManager.fetchRetailerPage for the beacon calls made by handleAdClick
     * and sendSponsoredBeacon.
     */
    public final app.bridge3.AppServiceHandler beaconHelper;


    /**
     * Home-tab constructor: initData marks the tab as "home", so later loaders go through the
     * callback's fragment. items stays unset until setList hands over a list.
     */
    public ShopSearchResultAdapter(SearchProductFragment searchProductFragmentActivity, SearchResultCallback searchResultCallback) {
        this.sessionManager = DialogManager.getInstance();
        this.beaconHelper = new app.bridge3.AppServiceHandler(2);
        this.isFavouritesMode = false;
        this.searchResultCallback = null;
        initData(searchProductFragmentActivity, null, searchResultCallback, isFavouritesMode);
    }

    /**
     * Constructor for the search list screen. It takes the first page of hits and the reported
     * total, but leaves currentTab null, so isHomeTab() is false and the loaders here are the
     * DialogManager dialog. parentFrag must not be null, because the context is read from it.
     */
    public ShopSearchResultAdapter(ShopSearchListActivity shopSearchListActivity, SearchProductFragment fragment, SearchProductFragment secondaryFragment, ArrayList hits, int totalCount, SearchProductFragment parentFrag, boolean isProductList, String query, boolean isFavouritesMode, boolean isRebuy) {
        this.sessionManager = DialogManager.getInstance();
        this.beaconHelper = new app.bridge3.AppServiceHandler(2);
        this.isFavouritesMode = false;
        this.searchResultCallback = null;
        this.isFavouritesMode = isFavouritesMode;
        this.isRebuyMode = isRebuy;
        this.items = hits;
        this.listFragment = fragment;
        this.secondaryFragment = secondaryFragment;
        this.totalCount = totalCount;
        this.parentFragment = parentFrag;
        this.shopSearchListActivity = shopSearchListActivity;
        this.isProductList = isProductList;
        this.searchQuery = query;
        this.context = parentFrag.getContext();
    }

    /**
     * Adds the hit at pos to the basket. Offline, it shows the retry alert instead. Online, it
     * shows the tracking message dialog only in plain search mode, and it needs both a parent and
     * a parent part number before it calls ShopUtils.addItemToBasket; otherwise it shows a
     * connection error. The request is skipped when the parent fragment's activity is gone, and
     * the timer is marked interactive on every online path.
     */
    public static void addToBasket(ShopSearchResultAdapter adapter, int pos, ProductViewHolder2 holder, AddOrRemoveBasketApi api, Timer timer) {
        if (!AppHelper.isNetworkConnected(adapter.context)) {
            adapter.showInternetAlert(pos, holder, api, timer);
        } else {
            String partNumber = ShopUtils.getParentPartNumber(adapter.items.get(pos).getParent());
            if (!adapter.isFavouritesMode && !adapter.isRebuyMode) {
                if (adapter.isProductList) {
                    ShopUtils.showMessageDialog(adapter.parentFragment.getActivity(),
                            String.format(adapter.context.getString(R.string.omniture_add_to_basket_slp_variant_2), partNumber,
                                    ShopUtils.truncateTo25(adapter.items.get(pos).getTitle())));
                } else {
                    ShopUtils.showMessageDialog(adapter.parentFragment.getActivity(),
                            String.format(adapter.context.getString(R.string.omniture_add_to_basket_slp_variant_1), partNumber,
                                    ShopUtils.truncateTo25(adapter.items.get(pos).getTitle())));
                }
            }
            if (adapter.items.get(pos).getParent() != null && partNumber != null) {
                // Puts the row back in its add-button state before the request is sent;
                // applyHitsDisplay redraws the row's call-to-action views later.
                holder.addToBasket.setVisibility(View.VISIBLE);
                holder.quantityLayout.setVisibility(View.GONE);
                holder.countProgress.setVisibility(View.GONE);
                if (adapter.parentFragment.isActivityAlive()) {
                    adapter.showBasketLoader(adapter.parentFragment.getActivity());
                    List<ShopSearchHits> items = adapter.items;
                    Context context = adapter.context;
                    boolean isProductList = adapter.isProductList;
                    LoginUtils.isSessionValid();
                    ShopUtils.addItemToBasket(items, pos, context, isProductList, adapter.parentFragment.getBasketCallback(),
                            new AddToBasketApiCallback(adapter, pos, holder, timer), adapter.isRebuyMode);
                }
            } else {
                ShopUtils.showConnectionError(adapter.context);
            }
            AppUtils.markTimerInteractive(timer);
        }
    }

    /**
     * Applies a basket reply to the hit at pos. The cart badge and the search callback get the
     * basket's total item count, the hit's in-cart flag and quantity are set from the matching
     * order line, and the row's buttons are redrawn. With no basket details, only the redraw and
     * the zero-quantity and tracking steps below run.
     */
    public static void handleBasketResponse(ShopSearchResultAdapter adapter, ProductViewHolder2 holder, BasketResponse response, int pos,
                                            AddOrRemoveBasketApi api, int newQuantity) {
        if (response.getBasketDetails() != null) {
            String basketCount = String.valueOf(response.getBasketDetails().getTotalItemCount());
            if (adapter.getSearchActivity() != null) {
                adapter.getSearchActivity().updateCartBadge(basketCount);
            }
            SearchResultCallback callback = adapter.searchResultCallback;
            if (callback != null) {
                callback.showErrorMessage(Boolean.FALSE, "success", basketCount);
            }
            List<BasketNotificationDetails.OrderItem> orderItems = response.getBasketDetails().getOrderItems();
            // When there is at least one order line, the first line's quantity is shown before the
            // matching loop runs.
            if (!orderItems.isEmpty()) {
                int quantity = (int) orderItems.get(0).getQuantity();
                holder.countNumber.setText(String.valueOf(quantity));
            }
            // Scans order lines until one matches this hit's part number, ignoring case. Each line
            // that does not match clears the in-cart flag, so a basket with no matching line
            // leaves the hit marked not in the cart. An empty list leaves the flag as it was.
            for (int i = 0; i < response.getBasketDetails().getOrderItems().size(); i++) {
                String partNumber = ShopUtils.getParentPartNumber(adapter.items.get(pos).getParent());
                String orderPartNumber = response.getBasketDetails().getOrderItems().get(i).getPartNumber();
                // order lines for variants carry the part number without the parent suffix
                if (!orderPartNumber.contains(".P")) {
                    partNumber = ShopUtils.getChildOrParentPartNumber(adapter.items.get(pos));
                }
                if (partNumber.equalsIgnoreCase(orderPartNumber)) {
                    adapter.items.get(pos).setQtyAddedToCart(Boolean.TRUE);
                    adapter.items.get(pos).setItemQuantity(String.valueOf(response.getBasketDetails().getOrderItems().get(i).getQuantity()));
                    break;
                }
                adapter.items.get(pos).setQtyAddedToCart(Boolean.FALSE);
            }
        }
        adapter.applyHitsDisplay(pos, holder, adapter.isFavouritesMode, adapter.isRebuyMode);
        // A remove, or an update to zero or less, always ends with the hit out of the cart and the
        // row redrawn, whatever the order lines said. Example: decreaseQuantity on a count of 1
        // sends REMOVE_BASKET with 0, which lands here.
        if ((api == AddOrRemoveBasketApi.UPDATE_BASKET
                || api == AddOrRemoveBasketApi.REMOVE_BASKET) && newQuantity <= 0) {
            adapter.items.get(pos).setQtyAddedToCart(Boolean.FALSE);
            adapter.applyHitsDisplay(pos, holder, adapter.isFavouritesMode, adapter.isRebuyMode);
        }
        // Favourites mode always posts its payload; rebuy mode posts its own payload only for hits
        // flagged as favourites.
        if (adapter.isFavouritesMode) {
            TrackingCookies.postEventPayload(adapter.items.get(pos), 80055, "");
        } else if (adapter.isRebuyMode && adapter.items.get(pos).getFavourite() != null
                && adapter.items.get(pos).getFavourite()) {
            TrackingCookies.postEventPayload(adapter.items.get(pos), 80051, "");
        }
    }

    /**
     * Appends the configured search parameters to url. The term is URL-encoded as UTF-8, a charset
     * every Java runtime supports, so the catch only logs. The encoded term fills both
     * placeholders of the product-list or search-list format; for example "red shoes" becomes
     * "red+shoes" in both slots. The separator is "&" when url already has a query part and "?"
     * otherwise.
     */
    public static String buildSearchUrl(ShopSearchResultAdapter adapter, String searchTerm, String url) {
        try {
            searchTerm = URLEncoder.encode(searchTerm, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            StoreUtils.logErrorMessage(e, "Exception");
        }
        String params = adapter.isProductList
                ? String.format(app.config2.ShopUtils.getValue("Shop", "Shop_Plp_Variant_1"), searchTerm, searchTerm)
                : String.format(app.config2.ShopUtils.getValue("Shop", "Shop_Slp_Variant_1"), searchTerm, searchTerm);
        return url + (url.contains("?") ? "&" : "?") + params;
    }

    /**
     * Delivers a loaded bitmap to the view on the UI thread; when the parent fragment has no
     * activity, the bitmap is dropped.
     */
    public static void setBitmapOnUiThread(ShopSearchResultAdapter adapter, Bitmap bitmap, ImageView view) {
        if (adapter.parentFragment.getActivity() != null) {
            adapter.parentFragment.getActivity().runOnUiThread(new ShopSearchResultAdapter$29(adapter, bitmap, view));
        }
    }

    public static boolean isHomeClickable(ShopSearchResultAdapter adapter, View view) {
        return adapter.isHomeTab() && adapter.shouldIgnoreClick(view, "SHOP");
    }

    /**
     * Forwards the hit and all mode flags to ShopUtils.trackProductEvent; isFavouritesTab() is
     * true only on the home tab in rebuy mode.
     */
    public static void trackProductAction(ShopSearchResultAdapter adapter, int action, int pos, String source) {
        ShopUtils.trackProductEvent(action, adapter.context, adapter.items.get(pos), adapter.isFavouritesMode, adapter.isRebuyMode,
                adapter.isFavouritesTab(), source);
    }

    /**
     * Runs only for hits flagged as ads. It fires the ad's click beacon first. It then opens the
     * app redirect url when that url holds a slash and is valid, unless the stored holding-page
     * responses give a "SHOP" entry (an index other than -1), in which case that entry is launched
     * instead.
     */
    public static void handleAdClick(ShopSearchResultAdapter adapter, int pos) {
        if (Boolean.TRUE.equals(adapter.items.get(pos).isAd())) {
            String onClickBeacon = adapter.items.get(pos).getOnClickBeacon();
            ShopServiceManager.fetchRetailerPage(adapter.context, adapter.beaconHelper, onClickBeacon,
                    "BEACON_EVENT_ONCLICK_API_ERROR");
            String footerRedirectURLApp = adapter.items.get(pos).getFooterRedirectURLApp();
            if (footerRedirectURLApp.contains("/") && URLUtil.isValidUrl(footerRedirectURLApp)) {
                int garteRenIndex = holding.HoldingPageLookup.findGarteRenIndex("SHOP",
                        PreferenceStore.getString(adapter.parentFragment.getActivity(), "HOLDING_PAGE_RESPONCES"));
                if (garteRenIndex != -1) {
                    Intent intent = new Intent();
                    LaunchIntentManager.launchGarteRen(adapter.parentFragment.getActivity(), intent, garteRenIndex);
                } else {
                    ShopUtils.openWebFromDeeplink(adapter.parentFragment.getActivity(), footerRedirectURLApp);
                }
            } else {
                // Without a usable app url, a "SHOP_CEP" holding entry wins. Failing that, when
                // native navigation is blocked, the web redirect url is opened, but only when it
                // is non-empty and valid, and only after log-on verification is flagged. Otherwise
                // the app url goes to the native product details.
                int garteRenIndex = holding.HoldingPageLookup.findGarteRenIndex("SHOP_CEP",
                        PreferenceStore.getString(adapter.parentFragment.getActivity(), "HOLDING_PAGE_RESPONCES"));
                Intent intent = new Intent();
                if (garteRenIndex != -1) {
                    LaunchIntentManager.launchGarteRen(adapter.parentFragment.getActivity(), intent, garteRenIndex);
                } else if (ShopUtils.isNativeNavigationBlocked(adapter.parentFragment.getActivity(), footerRedirectURLApp)) {
                    String footerRedirectURL = adapter.items.get(pos).getFooterRedirectURL();
                    if (!TextUtils.isEmpty(footerRedirectURL) && footerRedirectURL.contains("/")
                            && URLUtil.isValidUrl(footerRedirectURL)) {
                        WebViewPreferenceManager.setVerifyLogonRequired(adapter.parentFragment.getActivity(),
                                adapter.parentFragment.getActivity().getString(R.string.str_adaptive_pdp));
                        ShopUtils.openWebFromDeeplink(adapter.parentFragment.getActivity(), footerRedirectURL);
                    }
                } else {
                    ShopUtils.openProductDetails(footerRedirectURLApp);
                }
            }
        }
    }

    /**
     * Builds an add-to-basket analytics event for the hit. The price is the current price, falling
     * back to the regular one, and the currency is always taken from the regular price; without
     * pricing, the price is "0.0" and the currency is empty. A missing title, model or
     * manufacturer model becomes an empty string, and the category names are joined with ", ".
     */
    public static void trackAddToBasketEvent(ShopSearchResultAdapter adapter, int pos, BasketResponse response) {
        if (adapter.items.get(pos) != null) {
            ShopSearchHits.Pricing pricing = adapter.items.get(pos).getPricing();
            String emptyQuantity = "";
            String currency;
            String price;
            if (pricing != null) {
                price = pricing.getCurrent() != null ? String.valueOf(pricing.getCurrent().getValue())
                        : String.valueOf(pricing.getRegular().getValue());
                currency = pricing.getRegular().getCurrency();
            } else {
                price = "0.0";
                currency = "";
            }
            String title = adapter.items.get(pos).getTitle() != null ? adapter.items.get(pos).getTitle() : "";
            ShopSearchHits.Parent parent = adapter.items.get(pos).getParent();
            String model;
            if (parent != null && parent.getModel() != null) {
                model = String.valueOf(parent.getModel());
            } else {
                model = "";
            }
            String manufacturerModel = parent != null && parent.getManufacturerModel() != null ? parent.getManufacturerModel() : "";
            List categories = adapter.items.get(pos).getCategories();
            String categoryNames = categories != null && !categories.isEmpty()
                    ? (String) categories.stream().flatMap(new ValueExtractor(3)).map(new ValueExtractor(4))
                    .collect(Collectors.joining(", ")) : "";
            // Quantity comes from the first order line matched against the model, or is 0 when
            // none matches; with no basket reply it is the empty string. Example: a matching line
            // with quantity 2 gives "2".
            String quantity = response != null
                    ? String.valueOf(response.getBasketDetails().getOrderItems().stream()
                    .filter(new PartNumberPredicate(model, 0)).map(new ValueExtractor(2)).findFirst().orElse(Long.valueOf(0L)))
                    : emptyQuantity;
            // The same price string fills two slots of BasketProduct.
            BasketProduct product = new BasketProduct(price, title, model, categoryNames, currency, price, manufacturerModel);
            BasketEvent event = new BasketEvent(product, quantity);
            AnalyticsTracker.trackAddToBasket(adapter.context, CommonUtils.getAnalyticsId(), event);
        }
    }

    /**
     * Reports a tile tap in plain search mode only, and only when the row's tag is set. The
     * products string is ";title;quantity;price": title Soap, quantity 2 and current price 1.5
     * give ";Soap;2;1.5", and with no quantity the result is ";Soap;;1.5". The position is sent
     * one-based, and the label gets " PLP" or " SLP" appended.
     */
    public static void trackProductCta(int pos, ProductViewHolder2 holder, ShopSearchResultAdapter adapter) {
        String quantity = !TextUtils.isEmpty(adapter.items.get(pos).getItemQuantity())
                ? adapter.items.get(pos).getItemQuantity() + ";" : ";";
        String products = ";" + adapter.items.get(pos).getTitle() + ";" + quantity
                + adapter.items.get(pos).getPricing().getCurrent().getValue();
        String pageName;
        if (adapter.isProductList) {
            pageName = "PLP";
        } else {
            pageName = "SLP";
        }
        if (!adapter.isFavouritesMode && !adapter.isRebuyMode && holder.itemView.getTag() != null) {
            if (holder.itemView.getTag().equals(ShopUtils$ProductCTAsType.VIEW_SIZES)) {
                ShopUtils.trackProductTileClick(adapter.parentFragment.getActivity(), false, adapter.searchQuery, products,
                        adapter.context.getString(R.string.adobe_context_info_view_size), adapter.isProductList, pos + 1,
                        adapter.context.getString(R.string.adobe_context_info_view_sizes) + " " + pageName);
            } else if (holder.itemView.getTag().equals(ShopUtils$ProductCTAsType.VIEW_COLORS)) {
                ShopUtils.trackProductTileClick(adapter.parentFragment.getActivity(), false, adapter.searchQuery, products,
                        adapter.context.getString(R.string.adobe_context_info_view_colour), adapter.isProductList, pos + 1,
                        adapter.context.getString(R.string.adobe_context_info_view_colours) + " " + pageName);
            } else if (holder.itemView.getTag().equals(ShopUtils$ProductCTAsType.VIEW_PRODUCT)) {
                ShopUtils.trackProductTileClick(adapter.parentFragment.getActivity(), false, adapter.searchQuery, products,
                        adapter.context.getString(R.string.adobe_context_info_view_product), adapter.isProductList, pos + 1,
                        adapter.context.getString(R.string.adobe_context_info_view_product) + " " + pageName);
            } else if (holder.itemView.getTag().equals(ShopUtils$ProductCTAsType.ADD_TO_BASKET)) {
                ShopUtils.trackProductTileClick(adapter.parentFragment.getActivity(), false, adapter.searchQuery, products,
                        adapter.context.getString(R.string.add_to_basket_pdp), adapter.isProductList, pos + 1,
                        adapter.context.getString(R.string.adobe_context_info_add_to_basket) + " " + pageName);
            } else {
                // Any other tag is reported by its own toString text, both as the action and as
                // the start of the label.
                ShopUtils.trackProductTileClick(adapter.parentFragment.getActivity(), false, adapter.searchQuery, products,
                        holder.itemView.getTag().toString(), adapter.isProductList, pos + 1,
                        holder.itemView.getTag().toString() + " " + pageName);
            }
        }
    }

    /**
     * Sends a cart add or remove event for the hit. The page source is chosen in the order rebuy,
     * favourites, product list, then search list, so a rebuy adapter reports "Rebuy" even when
     * favourites mode is also on. Only adds carry a price, formatted from the regular price. Rebuy
     * also marks purchase history, favourites marks the favourite status, and the search list adds
     * the query.
     */
    public static void trackAirshipCartEvent(ShopSearchResultAdapter adapter, int pos, int quantity, boolean isNewItem, boolean isAdded) {
        AirshipCartEventModel model = new AirshipCartEventModel();
        model.setProductId(adapter.items.get(pos).getParent().getModel());
        model.setBrand(adapter.items.get(pos).getBrand());
        model.setQuantity(quantity);
        model.setNewItem(isNewItem);
        if (adapter.isRebuyMode) {
            if (!isAdded) {
                model.setEventType("remove_from_cart");
            } else {
                model.setEventType("added_to_cart");
                model.setPrice(ShopUtils.formatPrice(adapter.items.get(pos).getPricing().getRegular().getValue()));
            }
            model.setPurchaseHistory(true);
            model.setPageSource("Rebuy");
        } else if (adapter.isFavouritesMode) {
            if (!isAdded) {
                model.setEventType("remove_from_cart");
            } else {
                model.setEventType("added_to_cart");
                model.setPrice(ShopUtils.formatPrice(adapter.items.get(pos).getPricing().getRegular().getValue()));
            }
            model.setPageSource("Favourite");
            model.setFavouriteStatus(true);
        } else if (adapter.isProductList) {
            if (!isAdded) {
                model.setEventType("remove_from_cart");
            } else {
                model.setEventType("added_to_cart");
                model.setPrice(ShopUtils.formatPrice(adapter.items.get(pos).getPricing().getRegular().getValue()));
            }
            model.setPageSource("ProductList");
        } else {
            if (!isAdded) {
                model.setEventType("remove_from_cart");
            } else {
                model.setEventType("added_to_cart");
                model.setPrice(ShopUtils.formatPrice(adapter.items.get(pos).getPricing().getRegular().getValue()));
            }
            model.setPageSource("SearchList");
            model.setSearchQuery(adapter.searchQuery);
        }
        new AirshipUtils().trackAirshipAddRemoveCartEvent(model);
    }

    /**
     * Adds one to the quantity shown in the row and schedules an update with the new count. The
     * row's text and the hit's stored quantity must both parse as integers, or Integer.parseInt
     * throws. Example: the text "2" becomes "3" at once, and an UPDATE_BASKET for 3 is queued with
     * the stored quantity passed as the earlier count.
     */
    public static void increaseQuantity(ShopSearchResultAdapter adapter, int pos, ProductViewHolder2 holder, AddOrRemoveBasketApi api, Timer timer) {
        if (!AppHelper.isNetworkConnected(adapter.context)) {
            adapter.showInternetAlert(pos, holder, api, timer);
        } else {
            String partNumber = ShopUtils.getParentPartNumber(adapter.items.get(pos).getParent());
            if (!adapter.isFavouritesMode) {
                if (adapter.isProductList) {
                    ShopUtils.showMessageDialog(adapter.parentFragment.getActivity(),
                            String.format(adapter.context.getString(R.string.omniture_plus_qty_selector_slp_variant_2), partNumber,
                                    ShopUtils.truncateTo25(adapter.items.get(pos).getTitle())));
                } else {
                    ShopUtils.showMessageDialog(adapter.parentFragment.getActivity(),
                            String.format(adapter.context.getString(R.string.omniture_plus_qty_selector_slp_variant_1), partNumber,
                                    ShopUtils.truncateTo25(adapter.items.get(pos).getTitle())));
                }
            }
            int basketQuantity = Integer.parseInt(adapter.items.get(pos).getItemQuantity());
            // The new count is taken from the visible text, not from the stored quantity, so taps
            // made before a debounced update fires keep adding up.
            int newQuantity = Integer.parseInt(holder.countNumber.getText().toString()) + 1;
            holder.countNumber.setText(String.valueOf(newQuantity));
            adapter.scheduleBasketUpdate(AddOrRemoveBasketApi.UPDATE_BASKET, holder, pos, false, newQuantity, basketQuantity, timer);
        }
    }

    /**
     * Subtracts one from the visible count without going below 0. It schedules a remove once the
     * result reaches 0 and an update otherwise. Examples: "3" shows "2" and queues UPDATE_BASKET
     * for 2; "1" gives 0, the text stays "1", the spinner is hidden and REMOVE_BASKET for 0 is
     * queued; "0" also queues REMOVE_BASKET.
     */
    public static void decreaseQuantity(ShopSearchResultAdapter adapter, int pos, ProductViewHolder2 holder, AddOrRemoveBasketApi api, Timer timer) {
        if (!AppHelper.isNetworkConnected(adapter.context)) {
            adapter.showInternetAlert(pos, holder, api, timer);
        } else {
            if (!adapter.isFavouritesMode && !adapter.isRebuyMode) {
                String partNumber = ShopUtils.getParentPartNumber(adapter.items.get(pos).getParent());
                if (adapter.isProductList) {
                    ShopUtils.showMessageDialog(adapter.parentFragment.getActivity(),
                            String.format(adapter.context.getString(R.string.omniture_minus_qty_selector_slp_variant_2), partNumber,
                                    ShopUtils.truncateTo25(adapter.items.get(pos).getTitle())));
                } else {
                    ShopUtils.showMessageDialog(adapter.parentFragment.getActivity(),
                            String.format(adapter.context.getString(R.string.omniture_minus_qty_selector_slp_variant_1), partNumber,
                                    ShopUtils.truncateTo25(adapter.items.get(pos).getTitle())));
                }
            }
            int currentQuantity = Integer.parseInt(holder.countNumber.getText().toString());
            int basketQuantity = Integer.parseInt(adapter.items.get(pos).getItemQuantity());
            int newQuantity = currentQuantity > 0 ? currentQuantity - 1 : currentQuantity;
            if (newQuantity > 0) {
                holder.countNumber.setText(String.valueOf(newQuantity));
            }
            if (newQuantity <= 0) {
                holder.countProgress.setVisibility(View.GONE);
                adapter.scheduleBasketUpdate(AddOrRemoveBasketApi.REMOVE_BASKET, holder, pos, false, newQuantity, basketQuantity, timer);
            } else {
                adapter.scheduleBasketUpdate(AddOrRemoveBasketApi.UPDATE_BASKET, holder, pos, true, newQuantity, basketQuantity, timer);
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {

        // Type 0 is the header at position 0, type 2 is the footer at items.size() + 1, and type 1
        // is every hit row in between. Example: with 3 hits, positions 1 to 3 are hits and
        // position 4 is the footer.
        if (position == 0)
            return 0;
        else if (items.size() + 1 == position)
            return 2;
        else
            return 1;
    }

    @Override
    public int getItemCount() {
        // One extra row each for the header and the footer, so an empty list still yields 2 rows.
        return items.size() + 2;
    }

    /**
     * Offline alert whose try-again button rebuilds the same call through
     * AddOrRemoveBasketClickListener with the original position, holder, api and timer.
     */
    public final void showInternetAlert(final int pos, ProductViewHolder2 holder, AddOrRemoveBasketApi api, Timer timer) {
        CustomDialog.showAlert(this.parentFragment.getActivity(), "", context.getString(R.string.common_ui_alert_InternetConnection), context.getString(R.string.alert_button_try_again), new AddOrRemoveBasketClickListener(this, api, pos, holder, timer, 1), context.getString(R.string.alert_button_close), new DismissDialogClickListener(26));
    }

    /**
     * Fills a hit row at item index pos, already shifted past the header. Ads show the
     * sponsored-ad container, styled from the hit's colour strings and background image. Hits
     * whose isAd() is exactly FALSE get their title, image, favourite, tag, price, rating and
     * button views filled and their click listeners set. The item click listener at the end is set
     * for every hit.
     */
    public final void bindItem(final ProductViewHolder2 holder, final int pos, final String slp) {
        if (items.get(pos).isAd() != null && items.get(pos).isAd()) {
            holder.productLayout.setVisibility(View.GONE);
            holder.sponsoredAdContainer.setVisibility(View.VISIBLE);

            ShopSearchHits adItem = items.get(pos);

            if (adItem.getHeaderText() != null)
                holder.sponsoredAdTitle.setText(adItem.getHeaderText().trim());
            if (adItem.getHeaderColor() != null)
                holder.sponsoredAdTitle.setTextColor(Color.parseColor(ShopUtils.toHexColor(adItem.getHeaderColor().trim())));

            if (adItem.getCopyText() != null)
                holder.sponsoredAdDescription.setText(adItem.getCopyText().trim());
            if (adItem.getCopyColor() != null)
                holder.sponsoredAdDescription.setTextColor(Color.parseColor(ShopUtils.toHexColor(adItem.getCopyColor().trim())));
            if (adItem.getBackgroundColor() != null) {
                int bgColor = Color.parseColor(ShopUtils.toHexColor(adItem.getBackgroundColor().trim()));
                holder.sponsoredAdLayout.setBackgroundColor(bgColor);
            }
            if (adItem.getButtonText() != null)
                holder.sponsoredAdViewProduct.setText(adItem.getButtonText().trim());
            if (adItem.getButtonTextColor() != null)
                holder.sponsoredAdViewProduct.setTextColor(Color.parseColor(ShopUtils.toHexColor(adItem.getButtonTextColor().trim())));
            if (adItem.getButtonColor() != null)
                holder.sponsoredAdViewProduct.setBackgroundColor(Color.parseColor(ShopUtils.toHexColor(adItem.getButtonColor().trim())));

            // Loads the ad's background image rather than the product icon.
            loadIcon(pos, holder, true);
        } else {
            holder.productLayout.setVisibility(View.VISIBLE);
            if (holder.sponsoredAdContainer != null) {
                holder.sponsoredAdContainer.setVisibility(View.GONE);
            }
        }
        if (Boolean.FALSE.equals(items.get(pos).isAd())) {
            holder.prodTitle.setText(items.get(pos).getTitle());

            String title = items.get(pos).getTitle();
            holder.removedProductName.setText(title);

            if (items.get(pos).getIconUri() != null && !items.get(pos).getIconUri().equalsIgnoreCase("")) {
                loadIcon(pos, holder, false);
            } else {
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.plp_default_image);
                holder.prodImage.setImageDrawable(drawable);
            }

            String partNumber = null;
            if (items.get(pos).getParent() != null) {
                partNumber = TextUtils.isEmpty(items.get(pos).getParent().getPartNumber()) ? items.get(pos).getParent().getPartNumber() : ShopUtils.getParentPartNumber(items.get(pos).getParent());
            }

            // The favourite control is shown only when the hit has an object id, a parent and a
            // part number; trackFavourite applies the same test before it sends any request.
            if ((TextUtils.isEmpty(items.get(pos).getObjectId()) || items.get(pos).getParent() == null || TextUtils.isEmpty(partNumber))) {
                holder.favouriteLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.favIcon.setForeground(null);
                holder.favIcon.setVisibility(View.VISIBLE);
                holder.favouriteLayout.setVisibility(View.VISIBLE);
                // A pending favourite bounce for this position plays once, and only if the hit is
                // now a favourite; otherwise the index stays set for a later bind.
                if (lastFavouriteIndex == pos) {
                    if (items.get(pos).getFavourite() != null && items.get(pos).getFavourite()) {
                        animateFavourite(pos, holder, false);
                        lastFavouriteIndex = -1;
                    }
                }
                if (items.get(pos).getFavourite() != null && items.get(pos).getFavourite()) {
                    holder.favIcon.setImageResource(R.drawable.ic_favourite_select);
                } else {
                    holder.favIcon.setImageResource(R.drawable.ic_favourite_un_select);

                }
            }
            // Tag messages appear only on product-list pages, and not for premium brands. The
            // first message's code picks the image: "QPH" and "QP" each have one, and any other
            // code hides the image but keeps the text.
            if (!ShopUtils.isPremiumBrand(items.get(pos).getBrand()) && isProductList) {
                if (items.get(pos).getMessages() != null && !items.get(pos).getMessages().isEmpty()
                        && items.get(pos).getMessages().get(0).getMessage() != null
                        && !TextUtils.isEmpty(items.get(pos).getMessages().get(0).getMessage())) {
                    holder.tagstarLayout.setVisibility(View.VISIBLE);
                    holder.tagstarImage.setVisibility(View.VISIBLE);
                    if (items.get(pos).getMessages().get(0).getCode() != null && items.get(pos).getMessages().get(0).getCode().equalsIgnoreCase("QPH")) {
                        holder.tagstarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tagtrending));
                    } else if (items.get(pos).getMessages().get(0).getCode() != null && items.get(pos).getMessages().get(0).getCode().equalsIgnoreCase("QP")) {
                        holder.tagstarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tagbasket));
                    } else {
                        holder.tagstarImage.setVisibility(View.GONE);
                    }

                    String msg = items.get(pos).getMessages().get(0).getMessage();
                    holder.tagstarText.setText(msg);
                } else {
                    holder.tagstarLayout.setVisibility(View.GONE);
                }

            } else {
                holder.tagstarLayout.setVisibility(View.GONE);
            }
            if (items.get(pos).getPricing() != null) {
                if (items.get(pos).getSponsored() != null && items.get(pos).getSponsored()) {
                    holder.sponsoredText.setText(context.getString(R.string.sponsored));
                    holder.sponsoredText.setVisibility(View.VISIBLE);
                } else {
                    holder.sponsoredText.setVisibility(View.GONE);
                }
                if (items.get(pos).getPricing().getPerUnit() != null) {
                    holder.pricePer.setVisibility(View.VISIBLE);
                    holder.pricePer.setText(Html.fromHtml(items.get(pos).getPricing().getPerUnit()));
                } else {
                    holder.pricePer.setVisibility(View.GONE);
                }
                if (items.get(pos).getPricing().getCurrent() != null) {
                    holder.currentPrice.setText(items.get(pos).getPricing().getCurrent().getText());
                } else if (items.get(pos).getPricing().getRegular() != null) {
                    holder.currentPrice.setText(items.get(pos).getPricing().getRegular().getText());
                }
                // The was-price and saving lines need both a saving and a regular price; the
                // saving text is black for premium brands and uses the offer colour otherwise.
                if (items.get(pos).getPricing().getSaving() != null && items.get(pos).getPricing().getRegular() != null) {
                    holder.priceSaving.setVisibility(View.VISIBLE);
                    holder.priceSaving.setText(String.format(holder.productLayout.getContext().getString(R.string.shop_filter_was_price_display), ShopUtils.getWasPriceOrDefault(holder.productLayout.getContext(), items.get(pos).getAttributes().getWasPriceText()), items.get(pos).getPricing().getRegular().getText()));
                    String saving = String.format(holder.productLayout.getContext().getString(R.string.shop_filter_saving_price), String.valueOf(items.get(pos).getPricing().getSaving().getText()));
                    holder.priceSaving1.setVisibility(View.VISIBLE);
                    holder.priceSaving1.setText(saving);
                    if (ShopUtils.isPremiumBrand(items.get(pos).getBrand())) {
                        holder.priceSaving1.setTextColor(context.getColor(R.color.black));
                    } else {
                        holder.priceSaving1.setTextColor(context.getColor(R.color.shop_search_offer));
                    }
                } else {
                    holder.priceSaving.setVisibility(View.GONE);
                    holder.priceSaving1.setVisibility(View.GONE);
                }
            }
            ShopUtils.bindPromotionViews(context, items.get(pos), holder, ShopUtils$AdapterType.LIST_PAGE_HITS);
            // Promoted hits show the promoted icon, and the rating block below is hidden for them.
            if (isPromoted(pos))
                holder.pmedIcon.setVisibility(View.VISIBLE);
            else
                holder.pmedIcon.setVisibility(View.GONE);

            applyHitsDisplay(pos, holder, isFavouritesMode, isRebuyMode);
            // Ratings show only for hits that are not promoted and whose review flag is "1";
            // missing reviews count as zero reviews with an average of 0.
            if (!isPromoted(pos) && items.get(pos).getAttributes().getProductReviewFlag() != null && items.get(pos).getAttributes().getProductReviewFlag().equalsIgnoreCase("1")) {
                double avg = 0;
                int count = 0;
                if (items.get(pos).getReviews() != null) {
                    count = items.get(pos).getReviews().getCount();
                    avg = items.get(pos).getReviews().getAverage();
                }
                holder.ratingLayout.setVisibility(View.VISIBLE);
                holder.prodRating.setRating((float) (avg + 0.24f));
                String ratingCount = "" + ShopUtils.formatCompactCount(count);
                String ratingText = String.format(context.getString(R.string.shop_filter_review_count), ratingCount);
                holder.ratingCount.setText(ratingText);
                holder.starRatingCount.setText(ShopUtils.formatRating(avg));
            } else {
                holder.ratingLayout.setVisibility(View.INVISIBLE);
            }
            // A hit removed from favourites swaps the product layout for the removed placeholder;
            // using INVISIBLE rather than GONE keeps the space of each layout.
            if (items.get(pos).getFavouriteRemoved() != null && items.get(pos).getFavouriteRemoved()) {
                holder.productLayout.setVisibility(View.INVISIBLE);
                holder.removeProductLayout.setVisibility(View.VISIBLE);
            } else {
                holder.productLayout.setVisibility(View.VISIBLE);
                holder.removeProductLayout.setVisibility(View.INVISIBLE);
            }
            holder.offerText.setOnClickListener(new PromoOfferClickListener(this, slp, pos));
            // The removed-favourite placeholder's icon hands its position to the fragment.
            holder.favRemovedIcon.setOnClickListener(new ItemPositionClickListener(this, pos));
            holder.undoFav.setOnClickListener(new FavouriteAddClickListener(pos, holder, this));
            holder.favouriteLayout.setOnClickListener(new FavouriteToggleClickListener(pos, holder, this));
            holder.pmedIcon.setOnClickListener(new SearchResultClickListener(this));
            holder.itemView.setOnClickListener(new ProductLinkClickListener(this, pos, slp, holder));
            holder.prodImage.setOnClickListener(new ProductOpenTrackingClickListener(pos, holder, this));
            holder.addToBasket.setOnClickListener(new AddToBasketResultClickListener(pos, holder, this));
            holder.viewProduct.setOnClickListener(new ProductOpenClickListener(pos, holder, this));

            holder.plusButton.setOnClickListener(new AddQuantityClickListener(pos, holder, this));
            holder.addToBasket.setOnClickListener(new AddToBasketClickListener3(pos, holder, this));
            holder.viewProduct.setOnClickListener(new PlpItemClickListener(pos, holder, this));
            holder.plusButton.setOnClickListener(new AddQuantityClickListener(pos, holder, this));
            holder.minusButton.setOnClickListener(new RemoveQuantityClickListener(pos, holder, this));

            holder.addToBasket.setOnClickListener(new AddToBasketClickListener4(pos, holder, this));
            holder.viewProduct.setOnClickListener(new ProductDetailClickListener(pos, holder, this));
            holder.plusButton.setOnClickListener(new AddQuantityClickListener2(pos, holder, this));
            holder.minusButton.setOnClickListener(new RemoveQuantityClickListener2(pos, holder, this));
        }
        holder.itemView.setOnClickListener(new SearchResultItemClickListener(this, pos, slp, holder));
        if (holder.sponsoredAdViewProduct != null) {
            holder.sponsoredAdViewProduct.setOnClickListener(new SearchItemClickListener(this, pos));
        }

    }

    /**
     * Loads the product icon, or the background image for ads, as a bitmap through Glide. A url
     * without an http prefix is given the "https:" scheme, so a path starting with two slashes
     * becomes an https url, and a null url is passed on unchanged. The listener and the target are
     * told which of the two images is loading.
     */
    public final void loadIcon(int pos, ProductViewHolder2 productHolder, boolean isOfferImage) {
        String icon;
        if (!isOfferImage) {
            icon = items.get(pos).getIconUri();
        } else {
            icon = items.get(pos).getBackgroundImage();
        }

        if (icon != null && !icon.startsWith("http")) {
            icon = "https:".concat(icon);
        }

        Glide.with(context).asBitmap().load(icon).listener(new SearchResultImageLoadListener(this, isOfferImage, productHolder)).into(new BitmapImageTarget(this, isOfferImage, productHolder));
    }

    /**
     * Sets up the home-tab state: the tab becomes "home", isProductList is false, and one fragment
     * serves as both the list fragment and the parent fragment. The favourites flag and the
     * "Favourites" query are applied only when the tab already read "home" before this call.
     */
    public final void initData(SearchProductFragment searchProductFragmentActivity, List hits, SearchResultCallback callback, boolean isFavourites) {
        if (isHomeTab()) {
            this.isFavouritesMode = isFavourites;
            this.searchQuery = "Favourites";
        }
        currentTab = "home";
        this.items = hits;
        this.isProductList = false;
        this.listFragment = searchProductFragmentActivity;
        this.parentFragment = searchProductFragmentActivity;
        this.context = searchProductFragmentActivity.getContext();
        this.searchResultCallback = callback;
    }

    /**
     * Builds the row for each view type. Hit rows use the list item layout. The footer's layout
     * depends on favourites mode. The header is the favourites header in favourites or rebuy mode,
     * and the sort/filter bar otherwise.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            //inflate your layout and pass it to view holder
            View listitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_search_result_listitem, null);
            // The row was inflated without a parent, which loses its layout params, so they are
            // set here: full width, with the height wrapping the content.
            listitem.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ProductViewHolder2(listitem);
        } else if (viewType == 2) {
            // inflate footer layout
            if (isFavouritesMode) {
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_favourite_result_footer, parent, false);
                return new LoadMoreViewHolder(footerView);
            } else {
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_search_result_footer, parent, false);
                return new LoadMoreViewHolder(footerView);
            }

        } else if (isFavouritesMode || isRebuyMode) {
            View favouriteHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_favourite_header, parent, false);
            return new SortHeaderViewHolder(favouriteHeader);
        } else {

            View sortLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_search_sort_filter_layout, parent, false);
            return new SortHeaderViewHolder(sortLayout);
        }
    }

    /**
     * Binds by type: the header's visibility follows the mode, hit rows go through bindItem with
     * the position reduced by one, and the footer gets its load-more state.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            SortHeaderViewHolder sortHeaderViewHolder = (SortHeaderViewHolder) holder;

            if (isFavouritesMode || isRebuyMode) {
                if (isRebuyMode) {
                    sortHeaderViewHolder.sortFilterHeader.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                }
                sortHeaderViewHolder.sortFilterHeader.setVisibility(View.INVISIBLE);
                sortHeaderViewHolder.progressView.setVisibility(View.GONE);
                // The config flag is only the starting value; the loop below can turn it off but
                // never on.
                boolean isAddAllVisible = Boolean.parseBoolean(app.config2.ShopUtils.getValue("Favourite", "isFavouriteAddAllItemButtonVisible"));
                if (isFavouritesMode && isAddAllVisible) {
                    // "add all" is only offered when every favourite can go into the basket
                    for (int i = 0; i < items.size(); i++) {
                        ShopSearchHits hit = items.get(i);
                        // A hit qualifies when its basket flag reads the yes string or, in
                        // favourites mode, when it has size or colour options. It must then be in
                        // stock and either already in the cart or have a parent part number. The
                        // first hit that fails stops the scan, and hits that fail the first test
                        // get the unavailable state. An empty list keeps the config value.
                        if (hit.getCanAddToBasket() != null
                                && hit.getCanAddToBasket().equalsIgnoreCase(context.getString(R.string.can_add_to_baskt_yes))
                                || isFavouritesMode && (ShopUtils.hasSizeOption(hit) || ShopUtils.hasColourOption(hit))) {
                            isAddAllVisible = hit.getIsInStock() != null && hit.getIsInStock()
                                    && (hit.getQtyAddedToCart() != null && hit.getQtyAddedToCart()
                                    || hit.getParent() != null && hit.getParent().getPartNumber() != null);
                        } else {
                            ShopUtils.applyUnavailableState(hit, context);
                            isAddAllVisible = false;
                        }
                        if (!isAddAllVisible) {
                            break;
                        }
                    }
                }

                // Rebuy mode never shows add-all, since this test requires favourites mode.
                if (isFavouritesMode && isAddAllVisible) {
                    sortHeaderViewHolder.addAllBasketText.setVisibility(View.VISIBLE);
                    sortHeaderViewHolder.sortFilterHeader.setVisibility(View.INVISIBLE);
                } else {
                    sortHeaderViewHolder.addAllBasketText.setVisibility(View.GONE);
                    sortHeaderViewHolder.sortFilterHeader.setVisibility(View.GONE);
                }
                sortHeaderViewHolder.favouriteHeaderView.setVisibility(View.VISIBLE);
                sortHeaderViewHolder.addAllBasketText.setOnClickListener(new FragmentActionClickListener(this));

            } else {
                if (showFooterProgress) {
                    sortHeaderViewHolder.progressView.setVisibility(View.VISIBLE);
                } else {
                    sortHeaderViewHolder.progressView.setVisibility(View.GONE);
                }
                sortHeaderViewHolder.sortFilterHeader.setVisibility(View.VISIBLE);
                sortHeaderViewHolder.favouriteHeaderView.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == 1) {
            final ProductViewHolder2 baseViewHolder = (ProductViewHolder2) holder;
            int updatedPosition = position - 1;
            String slp = "";
            bindItem(baseViewHolder, updatedPosition, slp);

        } else {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer shows only while some hits are held and there are fewer than totalCount.
            // The progress bar counts sponsored hits, while the text leaves them out: 20 hits with
            // 2 sponsored against a total of 50 give a progress of 40 and the text "Showing 18 of
            // 50".
            if (!items.isEmpty() && items.size() < totalCount) {
                loadMoreViewHolder.footerLayout.setVisibility(View.VISIBLE);
                int progress = 0;
                if (totalCount != 0 && !items.isEmpty()) {
                    progress = (int) ((float) (items.size()) / totalCount * 100);
                }
                int count = 0;
                for (int i = 0; items.size() > i; i++) {
                    if (items.get(i).getSponsored() != null && items.get(i).getSponsored()) {
                        count += 1;
                    }
                }
                int productCount = items.size() - count;
                if (isFavouritesMode) {
                    loadMoreViewHolder.pageCountText.setText(new StringBuilder().append("Showing ").append(productCount).append(" out of ").append(totalCount).toString());
                } else {
                    loadMoreViewHolder.pageCountText.setText(new StringBuilder().append("Showing ").append(productCount).append(" of ").append(totalCount).toString());
                }
                loadMoreViewHolder.progressBar.setProgress(progress);
                loadMoreViewHolder.viewMoreLayout.setOnClickListener(new ViewMoreClickListener(this));
            } else {
                loadMoreViewHolder.footerLayout.setVisibility(View.GONE);
            }
            // Rebuy mode hides the footer whatever the counts are.
            if (isRebuyMode) {
                loadMoreViewHolder.footerLayout.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Redraws the row's call-to-action buttons for the hit through ShopUtils.bindProductCta; the
     * mode flags are passed in rather than read from the fields.
     */
    public final void applyHitsDisplay(final int pos, final ProductViewHolder2 holder, boolean isFavouritesMode, boolean isRebuyMode) {
        ShopUtils.bindProductCta(context, items.get(pos), holder, ShopUtils$AdapterType.LIST_PAGE_HITS, isFavouritesMode, isRebuyMode);
    }

    /**
     * True only when the actions and their PMed flag are both present and the flag is true.
     */
    public final boolean isPromoted(int pos) {
        return (items.get(pos).getActions() != null && items.get(pos).getActions().getPMed() != null && items.get(pos).getActions().getPMed());
    }

    public boolean shouldIgnoreClick(View v, String slp) {
        return false;

    }

    public final boolean isHomeTab() {
        return currentTab != null && currentTab.equals("home");
    }


    /**
     * Starts a favourite add or remove. Offline, it shows the retry alert. Online, the home tab
     * resets the callback fragment's view and other tabs show the dialog loader; then
     * trackFavourite sends the request. An api other than the two favourite values gets the loader
     * but no request.
     */
    public final void handleFavouriteApi(final int pos, ProductViewHolder2 holder, final AddOrRemoveBasketApi api, Timer timer) {
        if (!AppHelper.isNetworkConnected(context)) {
            showInternetAlert(pos, holder, api, timer);
        } else {
            final Context context = ShopSearchResultAdapter.this.context;
            if (isHomeTab()) {
                searchResultCallback.fragment.onViewReset();
            } else {
                hideLoader();
                sessionManager.showDialog(context);
            }
            if (api == AddOrRemoveBasketApi.ADD_FAVOURITE) {
                trackFavourite(holder, pos, "add", timer);
            } else if (api == AddOrRemoveBasketApi.REMOVE_FAVOURITE) {
                trackFavourite(holder, pos, "remove", timer);
            }

        }
    }

    /**
     * Dismisses the dialog loader; on the home tab it first clears the shop cookies through
     * ShopBaseActivity.
     */
    public final void hideLoader() {
        if (isHomeTab()) {
            com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity.clearShopCookies();
        }
        sessionManager.dismissDialog();
    }

    /**
     * The home tab uses the callback fragment's onViewReset unless rebuy mode is on. Everywhere
     * else, hideLoader runs before the loader dialog is shown for the activity.
     */
    public final void showBasketLoader(FragmentActivity fragmentActivity) {
        if (isHomeTab() && !isRebuyMode) {
            searchResultCallback.fragment.onViewReset();
        } else {
            hideLoader();
            sessionManager.showDialog(fragmentActivity);
        }
    }

    /**
     * Caches the list activity, fetching it from the parent fragment the first time it is needed;
     * a null result is not cached, so the next call asks again.
     */
    public final ShopSearchListActivity getSearchActivity() {
        if (shopSearchListActivity != null) {
            return shopSearchListActivity;
        }
        shopSearchListActivity = parentFragment.getSearchActivity();
        return shopSearchListActivity;
    }

    public final boolean isFavouritesTab() {
        return isHomeTab() && isRebuyMode;
    } 

    /**
     * Sends the favourite change for the hit after the same object id, parent and part number test
     * that bindItem uses. A hit that fails gets the loader dismissed, a connection error shown and
     * the timer ended. Otherwise the icon bounces and ShopUtils.updateFavourite runs with a
     * callback carrying the position, type, part number, holder and timer. The timer is ended
     * right after updateFavourite returns.
     */
    public final void trackFavourite(ProductViewHolder2 holder, int pos, String type, Timer timer) {
        final String partNumber = ShopUtils.getParentPartNumber(items.get(pos).getParent());
        if ((TextUtils.isEmpty(items.get(pos).getObjectId()) || items.get(pos).getParent() == null || TextUtils.isEmpty(partNumber))) {
            hideLoader();
            ShopUtils.showConnectionError(context);
            AppUtils.endTimer(timer);
            return;

        }
        animateFavourite(pos, holder, true);

        ShopUtils.updateFavourite(items, pos, context, type, new SearchResultFavouriteCallback(this, pos, type, partNumber, holder, timer), parentFragment.getBasketCallback());
        AppUtils.endTimer(timer);
    }

    /**
     * Plays the bounce animation and lays the selection drawable over the icon. With isDisable
     * set, it does nothing for a hit that is already a favourite. Without it, a runnable holding
     * the holder is posted to run after 1000 ms.
     */
    public final void animateFavourite(int pos, ProductViewHolder2 holder, boolean isDisable) {
        if (isDisable) {
            if (items.get(pos).getFavourite() != null && items.get(pos).getFavourite()) {
                return;
            }
            Animation scaledAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_animation);
            holder.favIcon.startAnimation(scaledAnimation);
            Drawable drawable11 = context.getDrawable(R.drawable.favourite_selection);
            holder.favIcon.setForeground(drawable11);
        } else {
            Animation scaledAnimation1 = AnimationUtils.loadAnimation(context, R.anim.bounce_animation);
            holder.favIcon.startAnimation(scaledAnimation1);
            Drawable drawable1 = context.getDrawable(R.drawable.favourite_selection);
            holder.favIcon.setForeground(drawable1);
            Handler handler = new Handler();
            handler.postDelayed(new ShopSearchResultAdapter$32(holder), 1000);
        }
    }

    /**
     * Debounces basket changes. Any pending update from an earlier tap is cancelled, and the new
     * one is posted after the configured wait in milliseconds, so a burst of plus taps sends a
     * single update with the last count. The config value must parse as an int. The Handler binds
     * to the calling thread's looper, so this must be called from the UI thread.
     */
    public final void scheduleBasketUpdate(final AddOrRemoveBasketApi apiType, final ProductViewHolder2 holder,
                                      final int position, final boolean isIncrement, final int itemQuantity, final int additionalCount, final Timer timer) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = new Handler();
        String qsshowloadingValue = app.config2.ShopUtils.getValue("Shop", "qs_showloader_waitingtime");
        int value = Integer.parseInt(qsshowloadingValue);
        mHandler.postDelayed(new ShopSearchResultAdapter$25(this, itemQuantity, apiType, holder, position, isIncrement, additionalCount, timer), value);
    }

    /**
     * Fires a beacon for sponsored hits only, after visitor parameters are added to the url. When
     * the quantity changed, the difference is appended: 5 after 3 adds "&quantity=2", and 1 after
     * 3 adds "&quantity=-2". Any exception is logged and swallowed, including one from
     * requireActivity when the fragment has no activity, or one from unboxing a null sponsored
     * flag.
     */
    public final void sendSponsoredBeacon(ShopSearchHits item, String beaconUrl, String event, boolean qtyModified, int quantity, int previousQuantity) {
        try {
            SearchProductFragment fragment = parentFragment;
            if (fragment != null) {
                String finalUrl = ShopUtils.appendVisitorParams(fragment.requireActivity(), beaconUrl);
                if (item.getSponsored()) {
                    if (qtyModified) {
                        finalUrl += "&quantity=" + (quantity - previousQuantity);
                    }
                    ShopServiceManager.fetchRetailerPage(context, beaconHelper, finalUrl, event);
                }
            }

        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, e.getMessage());
        }

    }

    /**
     * Replays a favourite add saved in ShopUtils' static fields. The stored position and list
     * holder go to handleFavouriteApi; then both cached holders are cleared and the position is
     * reset to -1, so the same request is not replayed.
     */
    public final void addPendingFavourite() {
        Timer addFavouriteTimer = AppUtils.startPageTimer(" add favourite", isProductList);
        AppUtils.markTimerInteractive(addFavouriteTimer);
        handleFavouriteApi(ShopUtils.requestCounter, ShopUtils.cachedListHolder, AddOrRemoveBasketApi.ADD_FAVOURITE, addFavouriteTimer);
        ShopUtils.cachedListHolder = null;
        ShopUtils.cachedGridHolder = null;
        ShopUtils.requestCounter = -1;
    }


    /**
     * Hands the adapter a new list, as initData does for the home tab: the hits, whether they are
     * favourites (home tab only), the list and secondary fragments, the parent fragment whose
     * activity shows the images and dialogs, and the context.
     */
    public final void setList(List<ShopSearchHits> hits, boolean isFavourites, SearchProductFragment fragment,
                              SearchProductFragment secondaryFragment, SearchProductFragment parentFrag, Context context) {
        // Unlike initData, this leaves currentTab, isProductList, searchResultCallback and
        // searchQuery unchanged.
        if (isHomeTab()) {
            this.isFavouritesMode = isFavourites;
        }
        this.items = hits;
        this.listFragment = fragment;
        this.secondaryFragment = secondaryFragment;
        this.parentFragment = parentFrag;
        this.context = context;
    }
}
