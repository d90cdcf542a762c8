/*
 * Shows a shop product list in one of several modes: keyword search, category or brand listing,
 * site-search category browsing, favourites, or buy-again (rebuy). onCreateView reads the fragment
 * arguments into mode flags, filter maps and an optional initial response, then wires the views.
 * onViewCreated either renders that initial response or calls loadSearchPage(0). loadSearchPage
 * sends a request through ShopServiceManager, and the reply reaches onSearchResponse, which merges
 * sponsored and ad placements, fires their beacon URLs, appends or replaces currentHits and pushes
 * them into one of two adapters through refreshListAdapter. Sort and filter screens are opened as
 * fragments over the same container and report back through onSelect, which re-runs the query or,
 * in favourites and rebuy modes, re-sorts locally. Much state is shared through public fields and
 * through static fields on app.config2.ShopUtils, so the order of these calls matters.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import callback.BasketCallback;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.HitUpdateListener;
import com.nornenix.flagship.android.app.ui.shop.adapter.SelectionListener;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopHitCallback;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopPLPSearchResultAdapter;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopSearchResultAdapter;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceCallback;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.BasketRequest;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.ui.shop.model.FilterFacet;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchPaging;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchProducts;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarExperience;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitRequest;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitor;
import com.nornenix.flagship.android.app.ui.shop.widget.ShopAutoCompleteTextView;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.framework.ui.BaseFragment;

import com.calberel.android.cui.model.CustomDialog;
import app.bridge3.AppServiceHandler;
import app.common2.AppHelper;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.handlers.SwitchComparator;
import intents.JsonHelper;
import app.links.UrlLauncher;
import app.session3.SessionCookieHelper;
import requests.ServiceRequestBuilder;
import app.login3.LoginUtils;
import com.calberel.android.application.common.Constants;
import app.tracking.TrackingCookies;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UnknownFormatConversionException;

/**
 * Acts as its own click listener and as the callback target for the list adapters, the sort screen
 * (onSelect) and promotion tag taps (onSelected). Which adapter, layout manager and request path
 * are used depends on the mode flags set once in onCreateView, so most methods branch on
 * isVariant2, isNativeFav and isNativeRebuy.
 */
public class SearchProductFragment extends BaseFragment implements View.OnClickListener, HitUpdateListener, ShopHitCallback, SelectionCallback, SelectionListener {
    public boolean isNativeBasket;
    public boolean isBrandA2Z;
    public RelativeLayout favSortLayout;
    public View rootView;
    public Handler handler;
    public ShopAutoCompleteTextView searchAutoComplete;
    public String searchTerm;
    public ShopSearchResultAdapter productAdapter;
    public ShopPLPSearchResultAdapter plpAdapter;
    public GridLayoutManager gridLayoutManager;
    public TextView sortByText;
    public LinearLayout searchLayout;
    public ShopSearchListActivity activity;
    public LinearLayout emptyRebuyLayout;
    public LinearLayout closeIconLayout;
    /**
     * Full hit list in favourites mode, and the source of paged slices in favourites and rebuy
     * modes; pages are copied from it into currentHits by index, so the two lists must stay
     * aligned by position.
     */
    public List<ShopSearchHits> hitsAll;
    /**
     * Result of the local title filter in filterLocalHits; in rebuy mode a non-empty list replaces
     * currentHits as the grid adapter's items and sets totalCount.
     */
    public ArrayList<ShopSearchHits> filteredHits;
    public RelativeLayout searchFailureLayout;
    public FloatingActionButton scrollUpButton;
    public ConstraintLayout emailToastContainer;
    public LinearLayout sortFilterHeader;
    public FontTextView emailSuccessText;
    public RelativeLayout filterHeaderLayout;
    /**
     * Adapter item count minus 2 after each refresh, which is the same offset used when slicing
     * the next page out of hitsAll.
     */
    public int itemCount;
    /**
     * Product total shown in headers and given to the adapters: the paging total of the latest
     * response, or the filtered list size in rebuy mode.
     */
    public int totalCount;
    public boolean hasChild;
    public int categoryMaxLevel;
    /**
     * The list bound to the active adapter; pages are appended to it, and sponsored and ad hits
     * are placed in front of the organic hits.
     */
    public List<ShopSearchHits> currentHits;
    /** The social proof messages (Taggstar) received for the listed products, gathered across pages. */
    public List socialProofs;
    public ProgressBar loaderView;
    public RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    public TextView suggestedProductsHeader;
    public TextView rebuyEmptyMsg;
    /**
     * Latest response handled by onSearchResponse; removeItem replaces its products with a locally
     * built page, and the paging math in appendNextPage reads its page size.
     */
    public ShopSearchResponseV2 responseV2;
    public String channelUrl;
    public TextView viewChannelView;
    public boolean hasFilteredList;
    public ImageView filterIcon;
    public ImageView selectedFilterIcon;
    /**
     * Copy of categoryMap taken after each response that has hits; onSelect restores it so a new
     * sort keeps the filters of the results on screen.
     */
    public Map savedCategoryMap;
    /**
     * Filter map sent with every search request; set from the filteredList, CATEGORY_FILTER_LIST
     * or Promotional_Text argument, with the last one present winning.
     */
    public Map categoryMap;
    public List<FilterFacet> facets;
    /**
     * Response passed in the arguments; when present it is rendered without a request, and
     * favourites and rebuy modes re-render it on each load instead of calling the service.
     */
    public ShopSearchResponseV2 initialResponse;
    public boolean isPlp;
    public boolean isBrandSearch;
    public boolean isSiteSearch;
    public boolean isVariant2;
    public String categoryUrl;
    public List<ShopSearchHits> sortedHits;
    public String categoryId;
    /**
     * Passed to the search request; set only by updateSortSideFlag.
     */
    public boolean isSortFilterEnabled;
    public boolean isViewReady;
    public boolean isNativeFav;
    public boolean isNativeRebuy;
    public TextView sortTitleView;
    public TextView totalProductsView;
    /**
     * Facets that apply to the results on screen. After each response with hits it takes the value
     * of selectedFacets, and the filter screen starts from a copy of it.
     */
    public Map resultFacets = new HashMap<>();
    /**
     * Facets to apply on the next request; after a response with hits it is reset to an empty map,
     * and onSelect refills it from resultFacets.
     */
    public Map selectedFacets = new HashMap<>();
    public HashMap categoryFacets = new HashMap<>();
    /**
     * updateFilterHeader acts only when this is 0 or 1; at -1 it leaves both headers as they are.
     */
    public int layoutMode = -1;
    /**
     * Page level whose hits are already in currentHits. A response arriving while
     * requestedTierLevel is higher is appended rather than replacing the list.
     */
    public int loadedTierLevel = 0;
    public int requestedTierLevel = 0;
    /**
     * While true on a non-category search, each response starts resultFacets afresh; onSelect and
     * openSearchList set it to false so later responses keep the facets.
     */
    public boolean isFreshSearch = true;
    public String sortLabel = "Most relevant";
    public boolean categoryNavigated = false;
    public boolean isBrandChild = false;
    /**
     * Set once the user picks a sort in favourites or rebuy mode; from then on local changes
     * re-sort the list with sortHits instead of leaving server order.
     */
    public boolean needsLocalSort = false;
    public boolean isFromFavourite = false;
    public final DialogManager dialogManager = DialogManager.getInstance();
    /**
     * Ad banner hits and sponsored product hits taken from the latest response's placements; they
     * are stored here and also placed at the front of currentHits.
     */
    public ArrayList<ShopSearchHits> adHits = new ArrayList<>();
    public ArrayList<ShopSearchHits> sponsoredHits = new ArrayList<>();
    public String pageSource = "";
    /** 1 while the sort and filter header shows (as it does at first), 0 once a scroll hid it. */
    public int toolbarState = 1;
    public final SearchResultCallback progressSearchCallback = new SearchResultCallback(this, 1);
    public final SearchResultCallback taggstarCallback = new SearchResultCallback(this, 2);
    /**
     * Receives the replies of ShopServiceManager.searchProducts in loadSearchPage;
     * taggstarCallback above receives the social proof visit reply sent by sendTaggstarVisit.
     */
    public final SearchResultCallback searchCallback = new SearchResultCallback(this, 0);
    public final FavouriteCallback favouriteCallback = new FavouriteCallback(this);
    public final AddAllToBasketCallback addAllCallback = new AddAllToBasketCallback(this);
    /**
     * Shared handler for every beacon URL fetched in onSearchResponse; each fetch passes its own
     * error tag.
     */
    public final AppServiceHandler beaconCallback = new AppServiceHandler(2);
    /**
     * Kept so that onSearchResponse can remove the previous listener before adding a new one;
     * without this, each response would stack another scroll listener on the list.
     */
    private RecyclerView.OnScrollListener searchScrollListener;

    /**
     * Static so adapter or callback code can end a page load: hides the footer loader of the
     * active adapter, then closes the activity's loading dialog and clears its loadingFlag so
     * another page may be requested. The adapter for the current mode must exist, since only the
     * activity is null-checked.
     */
    public static void finishLoading(SearchProductFragment fragment) {
        if (fragment.isVariant2) {
            fragment.plpAdapter.hideLoader();
        } else {
            fragment.productAdapter.hideLoader();
        }
        if (fragment.getSearchActivity() != null) {
            fragment.getSearchActivity().dismissLoading();
        }
        if (fragment.getSearchActivity() != null) {
            fragment.getSearchActivity().loadingFlag = false;
        }
    }

    /**
     * Filters the loaded hits by a case-insensitive substring of the title; for example the key
     * "cream" keeps "Hand Cream" and drops "Face Wash". An empty key or an empty list gives no
     * matches. With no matches the empty message is shown, unless isFromBrandChild, in which case
     * the else branch runs and shows an empty list with a count of 0.
     */
    public static void filterLocalHits(SearchProductFragment fragment, String filterKey, boolean isFromBrandChild) {
        fragment.filteredHits = new ArrayList<>();
        List<ShopSearchHits> hits = fragment.currentHits;
        if (hits != null && !hits.isEmpty() && !TextUtils.isEmpty(filterKey)) {
            for (ShopSearchHits hit : fragment.currentHits) {
                if (hit != null && !TextUtils.isEmpty(hit.getTitle())
                        && hit.getTitle().toLowerCase().contains(filterKey.toLowerCase())) {
                    fragment.filteredHits.add(hit);
                }
            }
        }
        if (fragment.filteredHits.isEmpty() && !isFromBrandChild) {
            fragment.showNoResults(filterKey, true);
            fragment.updateProductCount(0);
        } else {
            fragment.showNoResults("", false);
            fragment.updateProductCount(fragment.filteredHits.size());
            // The grid adapter is pointed at filteredHits itself, not at a copy, so later changes
            // to filteredHits show up in the adapter after the next notify.
            fragment.recyclerView.removeAllViews();
            ShopSearchResultAdapter adapter = fragment.productAdapter;
            adapter.items = fragment.filteredHits;
            adapter.notifyDataSetChanged();
            // Applies the chosen sort to the filtered list only when a local sort is active, so
            // the filtered order follows the sort label.
            fragment.applyLocalSort();
        }
    }

    /**
     * Builds a banner hit from an ad placement: display fields come from its rendering, and the
     * three beacon URLs come from its first beacon entry. The placement must carry a rendering and
     * at least one beacon entry, since both are read without a check.
     */
    public static ShopSearchHits toAdHit(ShopSearchResponseV2.AdResultsData.PlacementsData placement) {
        ShopSearchHits hit = new ShopSearchHits();
        hit.setAd(true);
        hit.setBackgroundImage(placement.getRendering().getBackgroundImage());
        hit.setBackgroundImageAltText(placement.getRendering().getBackgroundImageAltText());
        hit.setHeaderText(placement.getRendering().getHeaderText());
        hit.setHeaderColor(placement.getRendering().getHeaderColor());
        hit.setCopyText(placement.getRendering().getCopyText());
        hit.setCopyColor(placement.getRendering().getCopyColor());
        hit.setButtonText(placement.getRendering().getButtonText());
        hit.setButtonColor(placement.getRendering().getButtonColor());
        hit.setButtonTextColor(placement.getRendering().getButtonTextColor());
        hit.setFooterRedirectURL(placement.getRendering().getFooterRedirectURL());
        hit.setBackgroundColor(placement.getRendering().getBackgroundColor());
        hit.setFooterRedirectURLApp(placement.getRendering().getFooterRedirectURLApp());
        hit.setOnLoadBeacon(placement.getBeacons().get(0)
                .getOnLoadBeacon());
        hit.setOnViewBeacon(placement.getBeacons().get(0)
                .getOnViewBeacon());
        hit.setOnClickBeacon(placement.getBeacons().get(0)
                .getOnClickBeacon());
        return hit;
    }

    /**
     * Maps a sort label shown in the UI to the key sent to the service and used by sortHits; any
     * label not listed, including "Most relevant", gives "mostRelevant". A null label throws,
     * since a switch on a String dereferences it. The reverse mapping in onCreateView has no entry
     * for "mostRecent".
     */
    public static String toSortKey(String sortTitle) {
        String sortKey;
        switch (sortTitle) {
            case "Newest":
                sortKey = "newest";
                break;
            case "Most Recent":
                sortKey = "mostRecent";
                break;
            case "Best seller":
                sortKey = "bestSeller";
                break;
            case "Price high to low":
                sortKey = "priceHighToLow";
                break;
            case "Top rated":
                sortKey = "topRated";
                break;
            case "Price low to high":
                sortKey = "priceLowToHigh";
                break;
            case "Brand A-Z":
                sortKey = "brandAtoZ";
                break;
            case "Brand Z-A":
                sortKey = "brandZtoA";
                break;
            default:
                sortKey = "mostRelevant";
                break;
        }
        return sortKey;
    }

    /**
     * Keeps only placements whose isAd is Boolean.TRUE; Boolean.TRUE.equals treats a null flag as
     * false, so placements without the flag are skipped.
     */
    public static ArrayList<ShopSearchHits> collectAdHits(List placements) {
        ArrayList<ShopSearchHits> result = new ArrayList<>();
        for (int i = 0; i < placements.size(); i++) {
            ShopSearchResponseV2.AdResultsData.PlacementsData placement = (ShopSearchResponseV2.AdResultsData.PlacementsData) placements.get(i);
            if (Boolean.TRUE.equals(placement.isAd())) {
                result.add(toAdHit(placement));
            }
        }
        return result;
    }

    /**
     * Gathers the product hits of every placement whose format equals the sponsored-products
     * resource string, ignoring case, and that has hits. The hits of several matching placements
     * are concatenated in placement order.
     */
    public final ArrayList<ShopSearchHits> collectSponsoredHits(List placements) {
        ArrayList<ShopSearchHits> result = new ArrayList<>();
        for (int i = 0; i < placements.size(); i++) {
            ShopSearchResponseV2.AdResultsData.PlacementsData placement = (ShopSearchResponseV2.AdResultsData.PlacementsData) placements.get(i);
            String format = placement.getFormat();
            if (placement != null
                    && placement.getFormat() != null
                    && !TextUtils.isEmpty(placement.getFormat())
                    && format.equalsIgnoreCase(getString(R.string.criteo_sponsored_products))
                    && placement.getHits() != null
                    && !placement.getHits().isEmpty()) {
                result.addAll(placement.getHits());
            }
        }
        return result;
    }

    /**
     * Central reply handler for both network results and the stored initial response. A redirect
     * opens a URL and finishes the screen, an empty hit list shows the failure view, and otherwise
     * the page is merged into currentHits and the header, filter icons and scroll listener are
     * refreshed. Any exception while handling shows an alert, and searchFlag is always cleared at
     * the end.
     */
    public final void onSearchResponse(ShopSearchResponseV2 response) {
        String categoryLabel = "";
        this.responseV2 = response;
        try {
            View loader = loaderView;
            if (loader != null) {
                loader.setVisibility(View.GONE);
            }
            // On a new keyword search the applied facets start empty, so facets from an earlier
            // query do not carry over; category listings keep theirs.
            if (isFreshSearch && !isPlp) {
                resultFacets = new HashMap<>();
            }
            if (response != null && response.getProducts() != null) {
                // Only a non-empty facet list replaces the stored one, so a page without facets
                // leaves the filter screen with the previous options.
                if (response.getProducts().getFacets() != null && !response.getProducts().getFacets().isEmpty()) {
                    facets = response.getProducts().getFacets();
                }
                // A channel URL enables the view-channel link; refreshListAdapter also reads
                // channelUrl to switch the adapters' footer option.
                if (response.getProducts().getUrls() != null && response.getProducts().getUrls().getChanel() != null) {
                    channelUrl = response.getProducts().getUrls().getChanel();
                    if (viewChannelView != null) {
                        viewChannelView.setVisibility(View.VISIBLE);
                    }
                } else if (viewChannelView != null) {
                    viewChannelView.setVisibility(View.GONE);
                }
                // A redirect URL takes precedence over any hits: openRedirectUrl opens the target
                // and finishes the activity.
                if (response.getProducts().getUrls() != null && response.getProducts().getUrls().getRedirect() != null) {
                    openRedirectUrl(response.getProducts().getUrls().getRedirect());
                } else if (response.getProducts().getHits() == null || response.getProducts().getHits().isEmpty()) {
                    showFailure(View.VISIBLE, searchTerm);
                    if (hasFilteredList) {
                        if (!isNativeBasket) {
                            app.config2.ShopUtils.noSearchResults = true;
                        }
                        List<ShopSearchHits> hits = currentHits;
                        if (hits != null && !hits.isEmpty()) {
                            refreshListAdapter();
                        }
                    } else {
                        this.responseV2 = response;
                    }
                    // Resets both shared flags once ShopUtils reports ready, so the next screen
                    // does not see this empty result.
                    if (app.config2.ShopUtils.isReady()) {
                        app.config2.ShopUtils.noSearchResults = false;
                        app.config2.ShopUtils.searchFlag = false;
                    }
                } else {
                    // Successful page: the facets that produced it become the applied ones, the
                    // pending set is emptied for the next change, and the category map is saved
                    // for onSelect to restore.
                    resultFacets = selectedFacets;
                    selectedFacets = new HashMap<>();
                    savedCategoryMap = categoryMap;
                    ArrayList<ShopSearchHits> combinedHits = new ArrayList<>();
                    this.responseV2 = response;
                    // With ad placements, combinedHits orders sponsored products first, then ad
                    // banners, then organic hits; this list is only used for the social proof
                    // visit, while currentHits is built below.
                    if (response.getAdResults() != null && response.getAdResults().getPlacements() != null
                            && !response.getAdResults().getPlacements().isEmpty()) {
                        List placements = response.getAdResults().getPlacements();
                        ArrayList<ShopSearchHits> sponsored = collectSponsoredHits(placements);
                        ArrayList<ShopSearchHits> ads = collectAdHits(placements);
                        combinedHits.addAll(sponsored);
                        combinedHits.addAll(ads);
                        sponsoredHits = sponsored;
                        adHits = ads;
                        combinedHits.addAll(response.getProducts().getHits());
                        // Beacon URLs are fetched in this order: the first sponsored placement
                        // beacon's on-load URL, then each sponsored hit's on-load and on-view
                        // URLs, then each ad's on-load URL, and last the first sponsored placement
                        // beacon's on-view URL. Each URL gets visitor parameters appended before
                        // it is fetched.
                        boolean noBeacons = collectSponsoredBeacons(placements).isEmpty();
                        AppServiceHandler callback = beaconCallback;
                        if (!noBeacons && collectSponsoredBeacons(placements).get(0) != null
                                && !TextUtils.isEmpty(((ShopSearchResponseV2.AdResultsData.PlacementsData.RootBeacons) collectSponsoredBeacons(placements)
                                .get(0)).getOnLoadBeacon())) {
                            String onLoadBeacon = ((ShopSearchResponseV2.AdResultsData.PlacementsData.RootBeacons) collectSponsoredBeacons(placements)
                                    .get(0)).getOnLoadBeacon();
                            String beaconUrl = ShopUtils.appendVisitorParams(requireActivity(), onLoadBeacon);
                            ShopServiceManager.fetchRetailerPage(requireActivity(), callback, beaconUrl, "BEACON_PLACEMENT_API_ERROR");
                        }
                        // Per-hit beacons fire only for hits whose sponsored flag is true; a null
                        // flag counts as not sponsored.
                        for (int i = 0; sponsored.size() > i; i++) {
                            if (sponsored.get(i).getSponsored() != null && sponsored.get(i).getSponsored()) {
                                if (!TextUtils.isEmpty(sponsored.get(i).getOnLoadBeacon())) {
                                    String onLoadBeacon = sponsored.get(i).getOnLoadBeacon();
                                    String beaconUrl = ShopUtils.appendVisitorParams(requireActivity(), onLoadBeacon);
                                    ShopServiceManager.fetchRetailerPage(requireActivity(), callback, beaconUrl,
                                            "BEACON_EVENT_ONLOAD_API_ERROR");
                                }
                                if (!TextUtils.isEmpty(sponsored.get(i).getOnViewBeacon())) {
                                    String onViewBeacon = sponsored.get(i).getOnViewBeacon();
                                    String beaconUrl = ShopUtils.appendVisitorParams(requireActivity(), onViewBeacon);
                                    ShopServiceManager.fetchRetailerPage(requireActivity(), callback, beaconUrl,
                                            "BEACON_EVENT_ONVIEW_API_ERROR");
                                }
                            }
                        }
                        for (int i = 0; ads.size() > i; i++) {
                            if (!TextUtils.isEmpty(ads.get(i).getOnLoadBeacon())) {
                                String onLoadBeacon = ads.get(i).getOnLoadBeacon();
                                String beaconUrl = ShopUtils.appendVisitorParams(requireActivity(), onLoadBeacon);
                                ShopServiceManager.fetchRetailerPage(requireActivity(), callback, beaconUrl,
                                        "BEACON_EVENT_ONLOAD_API_ERROR");
                            }
                        }
                        if (!collectSponsoredBeacons(placements).isEmpty()
                                && collectSponsoredBeacons(placements).get(0) != null
                                && !TextUtils.isEmpty(((ShopSearchResponseV2.AdResultsData.PlacementsData.RootBeacons) collectSponsoredBeacons(placements)
                                .get(0)).getOnViewBeacon())) {
                            String onViewBeacon = ((ShopSearchResponseV2.AdResultsData.PlacementsData.RootBeacons) collectSponsoredBeacons(placements)
                                    .get(0)).getOnViewBeacon();
                            String beaconUrl = ShopUtils.appendVisitorParams(requireActivity(), onViewBeacon);
                            ShopServiceManager.fetchRetailerPage(requireActivity(), callback, beaconUrl, "BEACON_PLACEMENT_API_ERROR");
                        }
                    }
                    // With a search term the failure view is hidden, which also shows the header
                    // and list; without one only the list is made visible.
                    if (!TextUtils.isEmpty(searchTerm)) {
                        showFailure(View.GONE, searchTerm);
                    } else if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // The header counts use the paging total, which may exceed the number of hits
                    // loaded so far.
                    totalCount = this.responseV2.getProducts().getPaging().getTotal();
                    View view;
                    // With no search term the header reads "N results". In site search it appends
                    // the last value of the map entry whose key equals the str_category string
                    // ignoring case, so a category path ending in "Skincare" with 120 results
                    // gives 120 results for "Skincare". An empty last value leaves the suffix off.
                    if (searchTerm.equalsIgnoreCase("") && (view = rootView) != null
                            && (TextView) view.findViewById(R.id.prod_detail) != null) {
                        if (isSiteSearch) {
                            for (Map.Entry entry : (Set<Map.Entry>) categoryMap.entrySet()) {
                                ArrayList values = (ArrayList) entry.getValue();
                                if (getString(R.string.str_category).equalsIgnoreCase((String) entry.getKey())
                                        && !TextUtils.isEmpty((CharSequence) values.get(values.size() - 1))) {
                                    categoryLabel = " for \"" + (String) values.get(values.size() - 1) + "\"";
                                }
                            }
                            ((TextView) rootView.findViewById(R.id.prod_detail)).setText(totalCount + " results" + categoryLabel);
                        } else {
                            ((TextView) rootView.findViewById(R.id.prod_detail)).setText(totalCount + " results");
                        }
                    } else if (!TextUtils.isEmpty(searchTerm)) {
                        ((TextView) rootView.findViewById(R.id.prod_detail))
                                .setText(totalCount + " results for \"" + searchTerm + "\"");
                    }
                    // When the config flag is on, a social proof visit is sent for category
                    // listings and for category browsing in site search, covering the sponsored
                    // and ad hits as well when there are placements.
                    if (isPlp && Boolean.parseBoolean(app.config2.ShopUtils.lookupString("Shop", "isTagStarEnabled"))) {
                        if (response.getAdResults() != null && response.getAdResults().getPlacements() != null
                                && !response.getAdResults().getPlacements().isEmpty()) {
                            sendTaggstarVisit(combinedHits);
                        } else {
                            sendTaggstarVisit(this.responseV2.getProducts().getHits());
                        }
                    }
                    if (isSiteSearch && TextUtils.isEmpty(searchTerm) && !TextUtils.isEmpty(categoryUrl)
                            && Boolean.parseBoolean(app.config2.ShopUtils.lookupString("Shop", "isTagStarEnabled"))) {
                        if (response.getAdResults() != null && response.getAdResults().getPlacements() != null
                                && !response.getAdResults().getPlacements().isEmpty()) {
                            sendTaggstarVisit(combinedHits);
                        } else {
                            sendTaggstarVisit(this.responseV2.getProducts().getHits());
                        }
                    }
                    // A page is appended only when the requested level is above the loaded one,
                    // for example loaded 0 and requested 1 after a scroll. Equal levels, or a
                    // request below the loaded level, replace the list in the else branch.
                    int loaded = loadedTierLevel;
                    int requested = requestedTierLevel;
                    if (loaded != requested && requested >= loaded) {
                        // A further page was requested: append it to the shown hits.
                        if (!isNativeFav && !isNativeRebuy) {
                            currentHits.addAll(this.responseV2.getProducts().getHits());
                            loadedTierLevel = requestedTierLevel;
                        } else {
                            // Favourites and rebuy pages come from hitsAll, not from the response.
                            // The start index is the item count minus the 2 non-hit rows. For
                            // example, with a total of 50, 22 items and a page size of 20, 30
                            // remaining exceeds 20, so items 20 to 39 are added; with a total of
                            // 35, the 15 remaining are added up to the end.
                            int pageSize = this.responseV2.getProducts().getPaging().getSize();
                            if (!isVariant2) {
                                if (totalCount - (gridLayoutManager.getItemCount() - 2) > pageSize) {
                                    currentHits.addAll(hitsAll.subList(gridLayoutManager.getItemCount() - 2,
                                            gridLayoutManager.getItemCount() - 2 + this.responseV2.getProducts().getPaging().getSize()));
                                } else {
                                    currentHits.addAll(hitsAll.subList(gridLayoutManager.getItemCount() - 2, hitsAll.size()));
                                }
                            } else if (totalCount - (linearLayoutManager.getItemCount() - 2) > pageSize) {
                                currentHits.addAll(hitsAll.subList(linearLayoutManager.getItemCount() - 2,
                                        linearLayoutManager.getItemCount() - 2 + this.responseV2.getProducts().getPaging().getSize()));
                            } else {
                                currentHits.addAll(hitsAll.subList(linearLayoutManager.getItemCount() - 2, hitsAll.size()));
                            }
                            loadedTierLevel = requestedTierLevel;
                        }
                    } else {
                        // In favourites mode the whole response is kept in hitsAll and only the
                        // first page is shown. For example, a page size of 20 with 8 hits shows
                        // all 8, and 45 hits show the first 20.
                        if (isNativeFav) {
                            currentHits = this.responseV2.getProducts().getHits();
                            hitsAll = this.responseV2.getProducts().getHits();
                            if (this.responseV2.getProducts().getPaging().getSize() > hitsAll.size()) {
                                currentHits = new ArrayList<>(hitsAll.subList(0, hitsAll.size()));
                            } else {
                                currentHits = new ArrayList<>(hitsAll.subList(0, this.responseV2.getProducts().getPaging().getSize()));
                            }
                        } else if (isNativeRebuy) {
                            currentHits = this.responseV2.getProducts().getHits();
                        } else if (response.getAdResults() != null && response.getAdResults().getPlacements() != null
                                && !response.getAdResults().getPlacements().isEmpty()) {
                            // A first page with placements rebuilds the list as sponsored hits,
                            // then ad banners through addAdHits, then the organic hits.
                            currentHits = collectSponsoredHits(response.getAdResults().getPlacements());
                            addAdHits(response.getAdResults().getPlacements());
                            currentHits.addAll(this.responseV2.getProducts().getHits());
                        } else {
                            currentHits = this.responseV2.getProducts().getHits();
                        }
                        // Realigns the requested level with the loaded one, so the next scroll
                        // request counts from the page now shown.
                        requestedTierLevel = loadedTierLevel;
                    }
                    refreshListAdapter();
                    PreferenceStore.getBooleanPreference(getActivity(), "IS_SEARCH_PERSIST_COOKIE_IN_PROGRESS", Boolean.FALSE);
                    // Marks hits as favourite only after currentHits holds the new page, because
                    // loadFavouriteStates walks that list.
                    loadFavouriteStates();
                }
            }
            Map facetsMap;
            // The selected-filter icon shows when a filtered list has applied facets: any facet
            // for searches, but more than one entry for category listings.
            if (hasFilteredList && (facetsMap = resultFacets) != null
                    && (!isPlp && facetsMap.size() > 0 || isPlp && resultFacets.size() > 1)) {
                if (selectedFilterIcon != null) {
                    selectedFilterIcon.setVisibility(View.VISIBLE);
                }
                if (filterIcon != null) {
                    filterIcon.setVisibility(View.GONE);
                }
            } else {
                // A category listing also shows the selected icon when the Category facet path is
                // deeper than the base tiers. For example, with categoryMaxLevel 2, a path of 4
                // levels exceeds 3.
                List categories = (List) resultFacets.get("Category");
                if (isPlp && categories != null && !categories.isEmpty() && categories.size() > categoryMaxLevel + 1) {
                    if (selectedFilterIcon != null) {
                        selectedFilterIcon.setVisibility(View.VISIBLE);
                    }
                    if (filterIcon != null) {
                        filterIcon.setVisibility(View.GONE);
                    }
                } else {
                    showFilterIcon();
                }
            }
            // In brand search a single facet whose first element's key equals the search term
            // keeps the brand name as title and in the count line. Any other facet, or more than
            // one facet, switches them to the generic "Products" wording, and a facet marks the
            // filter icon as selected.
            if (isBrandSearch) {
                Map brandFacets = resultFacets;
                if (brandFacets != null && brandFacets.size() == 1) {
                    for (Map.Entry entry : (Set<Map.Entry>) resultFacets.entrySet()) {
                        if (((FilterElements) ((List) entry.getValue()).get(0)).getKey().equals(searchTerm)) {
                            if (activity != null) {
                                activity.showListTitle(searchTerm);
                            }
                            ((TextView) rootView.findViewById(R.id.prod_detail))
                                    .setText(totalCount + " results for \"" + searchTerm + "\"");
                        } else {
                            if (activity != null) {
                                activity.showListTitle("Products");
                            }
                            ((TextView) rootView.findViewById(R.id.prod_detail)).setText(totalCount + " results");
                        }
                        if (selectedFilterIcon != null) {
                            selectedFilterIcon.setVisibility(View.VISIBLE);
                        }
                        if (filterIcon != null) {
                            filterIcon.setVisibility(View.GONE);
                        }
                    }
                } else if (brandFacets != null && brandFacets.size() > 1) {
                    if (activity != null) {
                        activity.showListTitle("Products");
                    }
                    ((TextView) rootView.findViewById(R.id.prod_detail)).setText(totalCount + " results");
                    if (selectedFilterIcon != null) {
                        selectedFilterIcon.setVisibility(View.VISIBLE);
                    }
                    if (filterIcon != null) {
                        filterIcon.setVisibility(View.GONE);
                    }
                } else {
                    if (activity != null) {
                        activity.showListTitle("Products");
                    }
                    ((TextView) rootView.findViewById(R.id.prod_detail)).setText(totalCount + " results");
                }
            }
            // Replaces the scroll listener so exactly one listener added here is attached after
            // any number of responses.
            if (recyclerView != null) {
                if (searchScrollListener != null) {
                    recyclerView.removeOnScrollListener(searchScrollListener);
                }
                searchScrollListener = new ShopSearchScrollListener3(this);
                recyclerView.addOnScrollListener(searchScrollListener);
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "ShopSearchWidgetFragment");
            CustomDialog.showAlert(getActivity(), "", getString(R.string.algolia_search_result_error),
                    getString(R.string.alert_button_ok), new DialogClickListener(this, 0), null, null);
        }
        // Cleared on every path, including the failure and redirect paths, so a new search can
        // start.
        app.config2.ShopUtils.searchFlag = false;
    }

    /**
     * Showing the failure clears and drops the shared category history and page stacks. They are cleared
     * before being nulled, so any other holder of the same lists also sees them empty.
     */
    public final void showFailure(int visibility, String term) {
        View failureView = searchFailureLayout;
        if (failureView != null) {
            failureView.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                ArrayList cachedItems = app.config2.ShopUtils.historyStack;
                if (cachedItems != null) {
                    cachedItems.clear();
                    app.config2.ShopUtils.historyStack = null;
                }
                ArrayList cachedKeys = app.config2.ShopUtils.pageStack;
                if (cachedKeys != null) {
                    cachedKeys.clear();
                    app.config2.ShopUtils.pageStack = null;
                }
                // The term is wrapped in single quotes before being placed into the failure
                // heading's format string.
                suggestedProductsHeader.setText(String.format(getString(R.string.shop_search_failure_heading), "'" + term + "'"));
                sortFilterHeader.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                if (activity != null) {
                    if (isBrandA2Z) {
                        activity.applySearchQuery("");
                    } else {
                        activity.applySearchQuery(searchTerm);
                    }
                }
            } else {
                sortFilterHeader.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the tracking page name to the filter screen of either a category listing or a search
     * listing; the choice depends on whether the activity's list type contains "PLP".
     */
    public final void trackFilterPage() {
        if (getActivity() instanceof ShopSearchListActivity && ((ShopSearchListActivity) getActivity()).navigationHelper != null) {
            if (((ShopSearchListActivity) getActivity()).getListType().contains("PLP")) {
                ((ShopSearchListActivity) getActivity()).navigationHelper.setPageName("PLPFilter");
                ((ShopSearchListActivity) getActivity()).navigationHelper.onScreenChanged("PLPFilter");
            } else {
                ((ShopSearchListActivity) getActivity()).navigationHelper.setPageName("SLPFilter");
                ((ShopSearchListActivity) getActivity()).navigationHelper.onScreenChanged("SLPFilter");
            }
        }
    }

    /**
     * Shows the plain filter icon and hides the selected-filter one, for results with no applied
     * filters.
     */
    public final void showFilterIcon() {
        if (selectedFilterIcon != null) {
            selectedFilterIcon.setVisibility(View.GONE);
        }
        if (filterIcon != null) {
            filterIcon.setVisibility(View.VISIBLE);
        }
    }

    public void onSearchCleared() {
    }

    /**
     * Appends ad banners to currentHits itself, so it must run after currentHits has been set for
     * the page.
     */
    public final void addAdHits(List placements) {
        for (int i = 0; i < placements.size(); i++) {
            ShopSearchResponseV2.AdResultsData.PlacementsData placement = (ShopSearchResponseV2.AdResultsData.PlacementsData) placements.get(i);
            if (Boolean.TRUE.equals(placement.isAd())) {
                currentHits.add(toAdHit(placement));
            }
        }
    }

    /**
     * True only while the host activity exists and is neither finishing nor destroyed.
     */
    public final boolean isActivityAlive() {
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    /**
     * Clears Constants.pendingValue first. External or prescription URLs open in a custom tab;
     * other URLs open in the shop web screen with cookie setup for the URL's host, the header flag
     * and the search term as header text.
     */
    public final void openUrl(URL url, boolean b, boolean isFromSearch) {
        Constants.pendingValue = null;
        if (AppHelper.isExternalUrlDomain(url.toString()) ||
                AppHelper.isExternalPrescriptionUrl(url.toString())) {
            ChromeTabModel chromeTabModel = new ChromeTabModel("",
                    "", "", "", false, com.calberel.mobile.android.cui.R.drawable.divider_res);
            UrlLauncher.openCustomTab(Uri.parse(url.toString()), null,
                    getActivity(), chromeTabModel);
        } else {
            Intent intent = new Intent();
            intent.putExtra("WEB_URL", url.toString());
            intent.putExtra("COOKIE_SET", true);
            intent.putExtra("COOKIE_DOMAIN", url.getHost());
            intent.putExtra("HEADER", b);
            intent.putExtra("HEADER_TEXT", searchTerm);
            intent.putExtra("IS_FROM_SHOP_SEARCH", true);
            intent.putExtra("is_from_search_fragment", isFromSearch);
            app.config2.ShopUtils.openShopWeb(getActivity(), intent);
        }
    }

    /**
     * Pushes the pharmacy product screen over the list and switches the toolbar to a back arrow
     * with the shop icons hidden.
     */
    public final void openPharmacyProduct() {
        replaceFragment(new ShopPharmacyProductFragment(), R.id.fragment_container);
        if (activity != null) {
            activity.setPageTitle("Pharmacy product");
            activity.hideFavouriteIconIfPresent();
            activity.hideCartIconIfPresent();
            activity.hideHomeIconIfPresent();
            activity.toolbar.setNavigationIcon(com.nornenix.flagship.android.app.ui.shop.R.drawable.ic_arrow_back_blue_new);
            activity.showHeader();
        }
    }

    /** The retry button of a search alert: asks again for the page level last requested. */
    public final void retrySearch() {
        loadSearchPage(requestedTierLevel);
    }

    /**
     * Loads the page at the given level. When offline it shows an alert whose try-again button
     * calls this method again for the same level. Level 0 rebuilds the adapters, which drops the
     * hits shown so far. The loader replaces the list until onSearchResponse hides it.
     */
    public final void loadSearchPage(int requestedLevel) {
        if (!AppHelper.isNetworkConnected(getActivity())) {
            CustomDialog.showAlert(getActivity(), "", getActivity().getString(R.string.common_ui_alert_InternetConnection),
                    getActivity().getString(R.string.alert_button_try_again), new RetryClickListener(this, requestedLevel),
                    getActivity().getString(R.string.alert_button_close), new DismissDialogClickListener(28));
        } else {
            if (requestedLevel == 0) {
                setupRecycler();
            }
            loaderView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            requestedTierLevel = requestedLevel;
            // The tier limit is read from config on every load; a non-numeric value throws
            // NumberFormatException here.
            categoryMaxLevel = Integer.parseInt(app.config2.ShopUtils.lookupString("Shop", "ShopCategoriesTierMaxLevel"));
            if (!isNativeFav && !isNativeRebuy) {
                // Category ids form a path joined by ">". On a first page a path deeper than
                // categoryMaxLevel + 1 loses its last id. For example, with max level 2, "a>b>c>d"
                // becomes "a>b>c". currentCategoryId is still taken from the untrimmed array, so
                // here it is "d".
                if (categoryNavigated && isPlp && !TextUtils.isEmpty(categoryId)) {
                    String[] categoryIds = categoryId.split(">");

                    // Remove last level if exceeding max category depth
                    if (categoryIds.length > (categoryMaxLevel + 1) && requestedTierLevel == 0) {
                        categoryId = String.join(">", Arrays.copyOf(categoryIds, categoryIds.length - 1));
                    }

                    String currentCategoryId = categoryIds[categoryIds.length - 1];

                    // Get the last selected facet
                    Iterator iterator = selectedFacets.entrySet().iterator();
                    Map.Entry lastFacetEntry = null;
                    while (iterator.hasNext()) {
                        lastFacetEntry = (Map.Entry) iterator.next();
                    }

                    if (lastFacetEntry != null) {
                        List facetList = (List) lastFacetEntry.getValue();
                        if (facetList != null && !facetList.isEmpty()) {
                            FilterElements lastElement = (FilterElements) facetList.get(facetList.size() - 1);
                            String lastCategoryId = lastElement.getCategoryId();

                            // Append last category ID only if not empty and not same
                            if (!TextUtils.isEmpty(lastCategoryId) && !currentCategoryId.equals(lastCategoryId)) {
                                categoryId += ">" + lastCategoryId;
                            }
                        }
                    }
                }
                // The request carries the current filters and the sort key derived from the label
                // on screen; its reply reaches onSearchResponse through searchCallback.
                ShopServiceManager.searchProducts(getActivity(), searchTerm, searchCallback, false, true, hasFilteredList,
                        categoryMap, toSortKey(sortByText.getText().toString().trim()), requestedLevel, isPlp, categoryId,
                        isSortFilterEnabled, categoryNavigated, isBrandChild, pageSource, isSiteSearch);
            } else {
                // Favourites and rebuy modes never call the service here: they re-render the
                // response they were opened with, whose hits onSelect may already have re-sorted
                // in place.
                onSearchResponse(initialResponse);
            }
        }
    }

    /**
     * Opens the redirect target in the web screen and finishes this activity. A relative redirect
     * is prefixed with the configured shop domain. If the URL is malformed, the error is logged
     * and the activity stays open.
     */
    public final void openRedirectUrl(String redirectUrl) {
        try {
            WebViewPreferenceManager.setVerifyLogonRequired(getActivity(), getActivity().getString(R.string.str_adaptive_plp));
            String urlDomain = app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url");
            String url = !URLUtil.isValidUrl(redirectUrl) ? urlDomain + redirectUrl : redirectUrl;
            boolean shouldForwardUrl = true;
            String forwardUrl = "";
            // Category listings and URLs that already carry cm_mmc= open unchanged; other
            // redirects get the search-term template appended.
            if (isPlp || url.contains("cm_mmc=")) {
                shouldForwardUrl = false;
            } else {
                String template = app.config2.ShopUtils.lookupString("Shop", "Shop_Search_Term");
                // HTML entities in the term are decoded, then the term is URL-encoded for the
                // query.
                forwardUrl = String.format(template,
                        Uri.encode(Html.fromHtml(searchTerm, Html.FROM_HTML_MODE_LEGACY).toString()), Uri.encode(Html.fromHtml(searchTerm, Html.FROM_HTML_MODE_LEGACY).toString()));
            }
            // Chooses "&" when the URL already has a query, so "/c/skin" becomes "/c/skin?" and
            // "/c/skin?x=1" becomes "/c/skin?x=1&" before the template is added.
            if (shouldForwardUrl) {
                if (url.contains("?")) {
                    url = url + "&";
                } else {
                    url = url + "?";
                }
            }
            boolean isFromSearch = activity != null && activity.isFromSearchFragment;
            openUrl(new URL(url + forwardUrl), true, isFromSearch);
            getActivity().finish();
        } catch (MalformedURLException e) {
            StoreUtils.logErrorMessage(e, SearchProductFragment.class.getSimpleName());
        }
    }

    /**
     * Uses the plural only above one, so 0 reads "0 Product", 1 reads "1 Product" and 2 reads "2
     * Products". It then shows or hides the share icon by the same count.
     */
    public final void updateProductCount(int hitSize) {
        if (hitSize > 1) {
            totalProductsView.setText(hitSize + " Products");
        } else {
            totalProductsView.setText(hitSize + " Product");
        }
        updateShareIcon(hitSize);
    }

    /**
     * Each fragment class is recorded on the back stack under its class name. If that name is
     * already on the stack, the states above it are popped and the passed instance, with its
     * arguments, is not added. Otherwise the fragment is added on top of the container, not
     * replaced, so this list stays underneath.
     */
    public final void replaceFragment(Fragment detail, int fragmentId) {
        String name = detail.getClass().getName();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        boolean fragmentPopped = fm.popBackStackImmediate(name, 0);
        if (!fragmentPopped) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(fragmentId, detail);
            transaction.addToBackStack(name);
            transaction.commit();
        }
    }

    /**
     * Switches between the empty-result message, which names the missing term in quotes, and the
     * list with its sort and filter header.
     */
    public final void showNoResults(String text, boolean isNoResults) {
        if (isNoResults) {
            rebuyEmptyMsg.setText(getResources().getString(R.string.sorry_product_notfound) + " '" + text + "'");
            emptyRebuyLayout.setVisibility(View.VISIBLE);
            sortFilterHeader.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyRebuyLayout.setVisibility(View.GONE);
            sortFilterHeader.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The share icon is visible only when at least one product is listed, and only when the host
     * is a ShopSearchListActivity.
     */
    public final void updateShareIcon(int hitSize) {
        if (getActivity() instanceof ShopSearchListActivity) {
            ShopBaseActivity baseActivity = (ShopSearchListActivity) getActivity();
            if (hitSize >= 1) {
                baseActivity.shareIcon.setVisibility(View.VISIBLE);
            } else {
                baseActivity.shareIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mode 0 shows exactly one of the two headers, picked by the argument; mode 1 shows both; any
     * other mode changes nothing.
     */
    public final void updateFilterHeader(boolean showSortFilter) {
        if (filterHeaderLayout != null) {
            if (sortFilterHeader != null) {
                if (layoutMode == 0) {
                    sortFilterHeader.setVisibility(showSortFilter ? View.VISIBLE : View.GONE);
                    int visibility = showSortFilter ? View.GONE : View.VISIBLE;
                    filterHeaderLayout.setVisibility(visibility);
                } else if (layoutMode == 1) {
                    sortFilterHeader.setVisibility(View.VISIBLE);
                    filterHeaderLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void onViewReset() {
    }

    /// Sorts the hits locally and tracks the chosen sort.
    public final void sortHits(String key, List<ShopSearchHits> hits) {
        if ("brandAtoZ".equals(key) || "brandZtoA".equals(key)) {
            if ("brandAtoZ".equals(key)) {
                CheckoutHelper.trackFavouritesLogin(getActivity(), getString(R.string
                        .omnitureBootsapp_SortByBrandAToZ));
                CheckoutHelper.trackFavouritesAction(getActivity(), getString(R.string
                        .omnitureBootsapp_SortByBrandAToZ));
                Collections.sort(hits, new SwitchComparator(8));
            } else {
                CheckoutHelper.trackFavouritesLogin(getActivity(), getString(R.string
                        .omnitureBootsapp_SortByBrandZToA));
                CheckoutHelper.trackFavouritesAction(getActivity(), getString(R.string
                        .omnitureBootsapp_SortByBrandZToA));
                Collections.sort(hits, new SwitchComparator(9));
                Collections.reverse(hits);
            }
        } else if ("priceHighToLow".equals(key)) {
            if (isNativeFav) {
                CheckoutHelper.trackFavouritesLogin(getActivity(), getString(R.string
                        .omnitureBootsapp_SortByHighToLow));
                CheckoutHelper.trackFavouritesAction(getActivity(), getString(R.string
                        .omnitureBootsapp_SortByHighToLow));
            } else if (isNativeRebuy) {
                CheckoutHelper.trackBuyAgainLogin(getActivity(), rootView.getContext().getResources().getString(R.string
                        .omnitureBootsapp_SortByHighToLow));
                CheckoutHelper.trackBuyAgainAction(getActivity(), rootView.getContext().getResources().getString(R.string
                        .omnitureBootsapp_SortByHighToLow));
            }
            Collections.sort(hits, new ShopSearchPriceComparator());
            Collections.reverse(hits);
        } else if ("priceLowToHigh".equals(key)) {
            if (isNativeFav) {
                CheckoutHelper.trackFavouritesLogin(getActivity(), getString(R.string
                        .omnitureBootsapp_SortByLowToHigh));
                CheckoutHelper.trackFavouritesAction(getActivity(), getString(R.string
                        .omnitureBootsapp_SortByLowToHigh));
            } else if (isNativeRebuy) {
                CheckoutHelper.trackBuyAgainLogin(getActivity(), rootView.getContext().getResources().getString(R.string
                        .omnitureBootsapp_SortByLowToHigh));
                CheckoutHelper.trackBuyAgainAction(getActivity(), rootView.getContext().getResources().getString(R.string
                        .omnitureBootsapp_SortByLowToHigh));
            }
            Collections.sort(hits, new ShopSearchPriceSortComparator());
        } else if ("mostRelevant".equals(key)) {
            CheckoutHelper.trackFavouritesLogin(getActivity(), getString(R.string
                    .omnitureBootsapp_SortByRecentlyAdded));
            CheckoutHelper.trackFavouritesAction(getActivity(), getString(R.string
                    .omnitureBootsapp_SortByRecentlyAdded));
            Collections.sort(hits, new SwitchComparator(10));
        } else if ("mostRecent".equals(key)) {
            if (isNativeRebuy) {
                CheckoutHelper.trackBuyAgainLogin(getActivity(), rootView.getContext().getResources().getString(R.string
                        .omnitureBootsapp_SortByRecent));
                CheckoutHelper.trackBuyAgainAction(getActivity(), rootView.getContext().getResources().getString(R.string
                        .omnitureBootsapp_SortByRecent));
            }
            Collections.sort(hits, new SwitchComparator(11));
        }
    }

    /**
     * In favourites or rebuy grid mode this copies the next page from hitsAll into currentHits,
     * starting after the items already shown, and marks the requested level as loaded. In both
     * modes it then updates the product count, leaving out hits flagged as removed favourites. For
     * example, 10 hits with 2 removed read "8 Products".
     */
    public final void appendNextPage() {
        if (isNativeFav || isNativeRebuy) {
            if (!isVariant2) {
                // Ensure we do not exceed dataset size.
                if ((totalCount - (gridLayoutManager.getItemCount() - 2)) > responseV2.getProducts().getPaging().getSize()) {
                    currentHits.addAll(hitsAll.subList(gridLayoutManager.getItemCount() - 2, gridLayoutManager.getItemCount() - 2 + responseV2.getProducts().getPaging().getSize()));
                } else {
                    currentHits.addAll(hitsAll.subList(gridLayoutManager.getItemCount() - 2, hitsAll.size()));
                }
            }
            loadedTierLevel = requestedTierLevel;
        }

        int remFav = 0;
        for (int j = 0; j < hitsAll.size(); j++) {
            if (hitsAll.get(j).getFavouriteRemoved() != null && hitsAll.get(j).getFavouriteRemoved()) {
                remFav += 1;
            }
        }
        if (totalProductsView != null) {
            if ((hitsAll.size() - remFav) > 1) {
                totalProductsView.setText(hitsAll.size() - remFav + " Products");
            } else {
                totalProductsView.setText(hitsAll.size() - remFav + " Product");
            }
        }
    }

    /**
     * Re-sorts filteredHits by the current sort label and refreshes the adapter, but only after a
     * local sort was chosen and a filter list exists.
     */
    public final void applyLocalSort() {
        if (needsLocalSort && filteredHits != null) {
            String key = toSortKey(sortByText.getText().toString().trim());
            sortHits(key, filteredHits);
            refreshListAdapter();
        }
    }

    /**
     * Pushes the current hits, total and loaded level into the active adapter and redraws it. The
     * footer option is on only when a channel URL exists. itemCount is the adapter count minus the
     * 2 non-hit rows, the same offset used for paging.
     */
    public final void refreshListAdapter() {
        if (isVariant2) {
            ShopPLPSearchResultAdapter adapter = plpAdapter;
            adapter.hits = currentHits;
            adapter.totalCount = totalCount;
            adapter.pageSize = loadedTierLevel;
            adapter.showSortFilter = !TextUtils.isEmpty(channelUrl);
            adapter.notifyDataSetChanged();
            itemCount = plpAdapter.getItemCount() - 2;
        } else {
            // In rebuy mode a non-empty filter result is shown instead of currentHits, and the
            // total becomes its size.
            if (isNativeRebuy && filteredHits != null && !filteredHits.isEmpty()) {
                totalCount = filteredHits.size();
                ShopSearchResultAdapter adapter = productAdapter;
                adapter.items = filteredHits;
                adapter.totalCount = totalCount;
                adapter.pageType = loadedTierLevel;
                adapter.showFooterProgress = !TextUtils.isEmpty(channelUrl);
                adapter.notifyDataSetChanged();
            } else {
                ShopSearchResultAdapter adapter = productAdapter;
                adapter.items = currentHits;
                adapter.totalCount = totalCount;
                adapter.pageType = loadedTierLevel;
                adapter.showFooterProgress = !TextUtils.isEmpty(channelUrl);
                adapter.notifyDataSetChanged();
            }
            itemCount = productAdapter.getItemCount() - 2;
            // Screens opened from favourites also update the share icon from the new item count.
            if (isFromFavourite) {
                updateShareIcon(itemCount);
            }
        }
    }

    /**
     * Marks the hit at a position as a favourite again and moves it. The position must be valid in
     * both hitsAll and currentHits, and the two lists must hold the same item there, since both
     * are changed by index.
     */
    public void moveFavouriteToTop(int position) {
        List<ShopSearchHits> targetHits = new ArrayList<>();

        // Update both hitsAll and currentHits to reflect the favourite status
        hitsAll.get(position).setFavourite(Boolean.TRUE);
        currentHits.get(position).setFavourite(Boolean.TRUE);
        // Update the itemCreatedTime for the item to be moved to top
        Calendar calender = Calendar.getInstance();
        Date dateInfo = calender.getTime();
        // Stamps the item's created time in UTC with millisecond precision and a trailing "Z", so
        // that the recent and relevance sorts treat it as the newest favourite.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formattedDate = sdf.format(dateInfo);

        hitsAll.get(position).setItemCreatedTime(formattedDate);
        setFavouriteRemoved(position, false);

        // Prepare for repositioning the item
        targetHits.add(hitsAll.get(position));
        hitsAll.remove(position);
        currentHits.remove(position);

        // The total comes from the last response's paging, not from the local lists.
        totalCount = responseV2.getProducts().getPaging().getTotal();

        if (needsLocalSort) {
            String sortKey = toSortKey(sortByText.getText().toString().trim());

            // For the relevance and recent sorts the item goes to the top and the view scrolls
            // there. Under other sorts it goes back to its old index, and the re-sort then decides
            // its final place. Only currentHits is re-sorted, not hitsAll.
            if ("mostRelevant".equals(sortKey) || "mostRecent".equals(sortKey)) {
                // Always put latest favourite item at top for these sort types
                hitsAll.add(0, targetHits.get(0));
                currentHits.add(0, targetHits.get(0));
            } else {
                // For other sort types, keep the item's position
                hitsAll.add(position, targetHits.get(0));
                currentHits.add(position, targetHits.get(0));
            }

            appendNextPage();
            sortHits(sortKey, currentHits);

            // Scroll to top after re-sorting
            if ("mostRelevant".equals(sortKey) || "mostRecent".equals(sortKey)) {
                recyclerView.smoothScrollToPosition(0);
            }
        } else {
            // Default behavior: add to top
            hitsAll.add(0, targetHits.get(0));
            currentHits.add(0, targetHits.get(0));
            appendNextPage();
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        }

        refreshListAdapter();
    }

    /**
     * Deletes the hit at a position from both lists and rebuilds the current page locally. The
     * failure view is hidden first, so removing an item never leaves it on screen.
     */
    public void removeItem(int position) {
        showFailure(View.GONE, searchTerm);
        if (hitsAll.size() > 0) {
            hitsAll.remove(position);
        }
        if (currentHits.size() > 0) {
            currentHits.remove(position);
        }

        if (hitsAll.size() > 0) {
            // Replaces the response's products with the remaining hits, on page 0 with the
            // configured page size, so the total drops by one. For example, 5 hits become a total
            // of 4 for the paging math and the header.
            ShopSearchPaging paging = new ShopSearchPaging(0, Integer.parseInt(app.config2.ShopUtils.lookupString("Shop", "Shop_Search_Page_Size")), currentHits.size());
            ShopSearchProducts products = new ShopSearchProducts(null, "", null, paging, currentHits, null);
            responseV2.setProducts(products);

            totalCount = responseV2.getProducts().getPaging().getTotal();
            appendNextPage();
            refreshListAdapter();
        } else {
            getSearchActivity().showEmptyState();
            getView().setVisibility(View.GONE);
        }
    }

    public void onFilterEmpty(String searchIdentifier) {
    }

    /**
     * Sets the removed flag on the same index in both lists; appendNextPage and addAllToBasket
     * skip flagged hits.
     */
    public void setFavouriteRemoved(int position, boolean isRemoved) {
        hitsAll.get(position).setFavouriteRemoved(isRemoved);
        currentHits.get(position).setFavouriteRemoved(isRemoved);
    }

    @Override
    public void onHitChanged(ShopSearchHits hit, Boolean isPremiumTemplateBrand) {
        // Opens the offers screen for a tapped hit, passing the hit as a parcel plus the
        // premium-brand flag, and sets the toolbar for it. If an offers screen is already on the
        // back stack, replaceFragment pops back to it instead.
        Fragment detail = new ShopOfferDialogFragment(this);
        Bundle db = new Bundle();
        db.putParcelable("OfferList", hit);
        db.putBoolean("isPremiumTemplateBrand", isPremiumTemplateBrand);
        detail.setArguments(db);
        replaceFragment(detail, R.id.fragment_container);
        if (activity != null) {
            activity.setPageTitle("Offers available");
            activity.setBottomNavVisible(false);
            activity.hideFavouriteIconIfPresent();
            activity.hideCartIconIfPresent();
            activity.hideHomeIconIfPresent();
            activity.toolbar.setNavigationIcon(com.nornenix.flagship.android.app.ui.shop.R.drawable.ic_arrow_back_blue_new);
            activity.showHeader();
        }
    }

    /**
     * Rebinds currentHits to the active adapter after an outside change; in the grid mode the
     * local sort is applied as well. currentHits must be an ArrayList, because it is cast to one.
     */
    public final void updateAdapterItems() {
        if (isVariant2) {
            ShopPLPSearchResultAdapter adapter = plpAdapter;
            adapter.hits = (ArrayList) currentHits;
            adapter.notifyDataSetChanged();
        } else {
            ShopSearchResultAdapter adapter = productAdapter;
            adapter.items = (ArrayList) currentHits;
            adapter.notifyDataSetChanged();
            applyLocalSort();
        }
    }

    public final void trackPageView(String pageName) {
        getActivity().getApplication();
        TrackingUtils.trackEvent(pageName, null, null, null);
    }

    /**
     * A promotion tag tap keeps the current title and opens a new list filtered by that promotion.
     */
    @Override
    public void onSelected(String tag) {
        if (activity != null) {
            activity.showListTitle(searchTerm);
        }
        openSearchList(tag);
    }

    /**
     * Adds every listed hit whose favourite was not removed to the basket with quantity 1, using
     * the child part number when there is one. A progress dialog is shown while the request runs.
     * The event group id comes from the first hit, so the list must not be empty.
     */
    public final void addAllToBasket() {
        DialogManager manager = dialogManager;
        FragmentActivity hostActivity = requireActivity();
        manager.dismissDialog();
        manager.showDialog(hostActivity);
        List<ShopSearchHits> hits = currentHits;
        Context context = getContext();
        boolean isPlp = this.isPlp;
        LoginUtils.isSessionValid();
        BasketCallback basketCallback = getBasketCallback();
        AddAllToBasketCallback callback = addAllCallback;
        BasketRequest request = new BasketRequest();
        request.setCalculateInventory(Boolean.TRUE);
        ArrayList<OriginalOrderItem> orderItems = new ArrayList<>();
        for (int i = 0; i < hits.size(); i++) {
            // Skip items whose favourite was removed.
            if (hits.get(i).getFavouriteRemoved() == null || hits.get(i).getFavouriteRemoved() != null
                    && !hits.get(i).getFavouriteRemoved()) {
                OriginalOrderItem item = new OriginalOrderItem();
                item.setPartNumber(ShopUtils.getChildOrParentPartNumber(hits.get(i)));
                item.setQuantity(1);
                orderItems.add(item);
            }
        }
        request.setOrderItem(orderItems);
        Log.d("MatchingProduct",
                "onClick: " + request.toString() + ";;" + hits.get(0).getEventGroupId());
        // When nothing is left to add, the exception is logged and the callback's error path runs
        // directly, so the progress dialog is handled by the same code as a failed request.
        if (orderItems.size() > 0) {
            ShopServiceManager.addToBasket(context, request, callback,
                    hits.get(0).getEventGroupId(), isPlp, basketCallback, true, false);
        } else {
            String simpleName = ShopUtils.class.getSimpleName();
            String message = simpleName.concat(" -AddAllToBasketItemToBag - onFailure:  - favourites list is empty'");
            AppHelper.logException(new UnknownFormatConversionException(message));
            callback.onError(55, "fail");
        }
    }

    /**
     * Applies the sort label chosen on the sort screen. It closes that screen, restores the
     * filters of the results on screen and reloads from page 0. Favourites and rebuy lists are
     * sorted in place first, so the reload, which re-renders the initial response, shows them in
     * the new order. Other modes send the new sort to the service.
     */
    @Override
    public final void onSelect(String tag) {
        sortByText.setText(tag);
        if (activity != null) {
            activity.onBackPressed();
        }
        if (activity != null) {
            activity.showHeader();
        }
        loadedTierLevel = 0;
        isFreshSearch = false;
        categoryMap = savedCategoryMap;
        selectedFacets = resultFacets;
        ShopSearchListActivity listActivity = (ShopSearchListActivity) getActivity();
        if (isNativeFav) {
            listActivity.hideSearchWidget();
            needsLocalSort = true;
            listActivity.hideSearchWidget();
            String key = toSortKey(sortByText.getText().toString().trim());
            sortTitleView.setText(tag);
            sortHits(key, initialResponse.getProducts().getHits());
        } else if (isNativeRebuy) {
            listActivity.hideSearchWidget();
            needsLocalSort = true;
            String key = toSortKey(sortByText.getText().toString().trim());
            sortTitleView.setText(tag);
            if (filteredHits != null && !filteredHits.isEmpty()) {
                sortHits(key, filteredHits);
            } else {
                sortHits(key, initialResponse.getProducts().getHits());
            }
        } else {
            // Updates the flag that the request sends with the new sort, before the reload below
            // builds that request.
            updateSortSideFlag(tag);
            if (!isPlp && (!isSiteSearch || !TextUtils.isEmpty(searchTerm))) {
                if (isVariant2) {
                    CheckoutHelper.sendAnalyticsEvent(getActivity(), "Page VariantA1B@C~SearchTermA1B@C~ChannelA1B@C~Sort By",
                            "V2A1B@C~" + searchTerm + "A1B@C~" + getString(R.string.omniture_contextual_data_key) + "A1B@C~" + tag, "Search List Sort By");
                } else {
                    CheckoutHelper.sendAnalyticsEvent(getActivity(), "Page VariantA1B@C~SearchTermA1B@C~ChannelA1B@C~Sort By",
                            "V1A1B@C~" + searchTerm + "A1B@C~" + getString(R.string.omniture_contextual_data_key) + "A1B@C~" + tag, "Search List Sort By");
                }
            } else if (isVariant2) {
                CheckoutHelper.sendAnalyticsEvent(getActivity(), "Page VariantA1B@C~ChannelA1B@C~Sort By",
                        "V2A1B@C~" + getString(R.string.omniture_contextual_data_key) + "A1B@C~" + tag, "PLP Sort By");
            } else {
                CheckoutHelper.sendAnalyticsEvent(getActivity(), "Page VariantA1B@C~ChannelA1B@C~Sort By",
                        "V1A1B@C~" + getString(R.string.omniture_contextual_data_key) + "A1B@C~" + tag, "PLP Sort By");
            }
        }
        loadSearchPage(0);
    }

    /**
     * Marks favourites only for a logged-in session. When GETFAVOURITE_REQUIRED is true, which is
     * also its default, the favourites are fetched from the service through favouriteCallback.
     * Otherwise they are read from the cached JSON list in preferences. Without a session the
     * view-ready flag is cleared instead.
     */
    public final void loadFavouriteStates() {
        if (LoginUtils.isSessionValid()) {
            if (getSearchActivity() != null) {
                getSearchActivity().loadingFlag = true;
            }
            if (PreferenceStore.getBooleanPreference(getActivity(), "GETFAVOURITE_REQUIRED", Boolean.TRUE)) {
                ShopServiceManager.fetchFavourites(getContext(), favouriteCallback);
            } else {
                ((ShopSearchListActivity) getActivity()).favouriteCacheItems = new ArrayList<>();
                ShopSearchListActivity listActivity = (ShopSearchListActivity) getActivity();
                ShopSearchListActivity cacheActivity = (ShopSearchListActivity) getActivity();
                String favItemsJson = PreferenceStore.getStringPreference(cacheActivity, "FavItem");
                Type type = TypeToken.getParameterized(ArrayList.class, LocalFavouriteCacheItems.class).getType();
                // The cached JSON is parsed with Gson into the activity's list; a missing
                // preference leaves the list null, and the loop below is then skipped.
                listActivity.favouriteCacheItems = cacheActivity.favouriteCacheItems = (ArrayList) new Gson().fromJson(favItemsJson, type);
                ArrayList decryptedDataFav = ((ShopSearchListActivity) getActivity()).favouriteCacheItems;
                // Set default 'unloved' status.
                for (int m = 0; m < currentHits.size(); m++) {
                    currentHits.get(m).setFavourite(Boolean.FALSE);

                    String externalIdentifier = PreferenceStore.getStringPreference(requireActivity(), "FavExtternalIdentifier");
                    if (!TextUtils.isEmpty(externalIdentifier)) {
                        currentHits.get(m).setExternalIdentifier(externalIdentifier);
                    }
                }

                // Set loved items from the cache.
                if (decryptedDataFav != null && decryptedDataFav.size() > 0) {
                    for (int k = 0; k < decryptedDataFav.size(); k++) {
                        LocalFavouriteCacheItems cachedItem = (LocalFavouriteCacheItems) decryptedDataFav.get(k);
                        for (int l = 0; l < currentHits.size(); l++) {
                            // A cached entry marks the hit whose object id equals its product id,
                            // ignoring case, and copies its gift list item id. A cached external
                            // identifier is written to every hit, so the last cached entry that
                            // has one decides the value.
                            if (cachedItem.getProductID() != null && cachedItem
                                    .getProductID().equalsIgnoreCase(currentHits.get(l).getObjectId())) {
                                currentHits.get(l).setFavourite(Boolean.TRUE);

                                if (cachedItem.getGiftListItemID() != null
                                        && !TextUtils.isEmpty(cachedItem.getGiftListItemID())) {
                                    currentHits.get(l).setGiftListItemID(cachedItem.getGiftListItemID());
                                }
                            }

                            if (cachedItem.getExternalIdentifier() != null
                                    && !TextUtils.isEmpty(cachedItem.getExternalIdentifier())) {
                                currentHits.get(l).setExternalIdentifier(cachedItem.getExternalIdentifier());
                            }
                        }
                    }
                }
                // Clears the activity's reload request once the cache has been applied, while the
                // activity is still running.
                if ((ShopBaseActivity) getActivity() != null && !((ShopBaseActivity) getActivity()).isFinishing()) {
                    ((ShopSearchListActivity) getActivity()).needsReload = false;
                }
            }
        } else if (isViewReady) {
            isViewReady = false;
        }
    }

    /**
     * Starts a new list activity filtered by one promotion. The text goes into a Promotions filter
     * list and a selected element taken from the first matching facet element, or a new element
     * when there are no facets. Empty text sends empty maps. Promotional_Text travels as a
     * serializable map, which onCreateView reads into categoryMap.
     */
    public final void openSearchList(String text) {
        HashMap<String, List<String>> promotionalText = new HashMap<>();
        HashMap<String, List<String>> filteredList = new HashMap<>();
        HashMap<String, List<FilterElements>> selectedItem = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            ArrayList<String> promotionalList = new ArrayList<>();
            promotionalList.add(text);
            promotionalText.put("promotionalText", promotionalList);
            filteredList.put("Promotions", promotionalList);

            List<FilterFacet> facetList = facets;
            if (facetList != null) {
                List<FilterElements> selectedItemList = new ArrayList<>();
                boolean found = false;
                // Take the first "Promotions" element whose text matches
                for (int i = 0; i < facetList.size() && !found; i++) {
                    if (facetList.get(i).getText().equalsIgnoreCase("Promotions")) {
                        for (FilterElements element : facetList.get(i).getElements()) {
                            if (element.getText().equalsIgnoreCase(text)) {
                                selectedItemList.add(element);
                                found = true;
                                break;
                            }
                        }
                    }
                }
                selectedItem.put("Promotions", selectedItemList);
            } else {
                List<FilterElements> selectedItemList = new ArrayList<>();
                FilterElements filterElementState = new FilterElements();
                filterElementState.setText(text);
                filterElementState.setKey("Promotions");
                selectedItemList.add(filterElementState);
                selectedItem.put("Promotions", selectedItemList);
            }
            isFreshSearch = false;
        }
        Intent intent = new Intent(getContext(), ShopSearchListActivity.class);
        intent.putExtra("filteredList", new GsonBuilder().create().toJson(filteredList));
        intent.putExtra("selectedItem", new GsonBuilder().create().toJson(selectedItem));
        intent.putExtra("Name", "");
        if (isVariant2) {
            intent.putExtra("Variant_type", "variant2");
        }
        intent.putExtra("Promotional_Text", promotionalText);
        TextView sortView = sortByText;
        if (sortView != null) {
            intent.putExtra("sortby", sortView.getText().toString());
        }
        startActivity(intent);
    }

    /**
     * Reports which products were shown as a social proof visit: the part numbers of the hits with
     * one, the category URL, the tracking session and visitor ids, and the configured experience
     * id. The request is a JSON POST that is never cached, and its reply goes to taggstarCallback.
     * Any exception while building or sending it is dropped, so the list is not affected.
     */
    public final void sendTaggstarVisit(List<ShopSearchHits> hits) {
        ArrayList<String> partnumbers = new ArrayList<>();
        for (int i = 0; i < hits.size(); i++) {
            String childNumber = ShopUtils.getChildOrParentPartNumber(hits.get(i));
            if (childNumber != null && !TextUtils.isEmpty(childNumber)) {
                partnumbers.add(ShopUtils.getChildOrParentPartNumber(hits.get(i)));
            }
        }
        TaggstarVisitRequest taggstarVisitRequest = new TaggstarVisitRequest();
        taggstarVisitRequest.setCategory(categoryUrl);
        taggstarVisitRequest.setProducts(partnumbers);
        TaggstarVisitor taggstarVisitor = new TaggstarVisitor();
        taggstarVisitor.setSessionId(TrackingCookies.getSessionId(getContext()));
        taggstarVisitor.setId(TrackingCookies.getVisitorId(getContext()));
        taggstarVisitRequest.setVisitor(taggstarVisitor);
        TaggstarExperience taggstarExperience = new TaggstarExperience();
        taggstarExperience.setId(app.config2.ShopUtils.lookupString("Shop", "Taggstar_Experience_Id"));
        taggstarVisitRequest.setExperience(taggstarExperience);
        Context context = getContext();
        SearchResultCallback callback = taggstarCallback;
        try {
            String url = SessionCookieHelper.joinUrl(app.config2.ShopUtils.lookupString("Boots", "Service_EndPoint_Taggstar_BaseURL"),
                    app.config2.ShopUtils.lookupString("Shop", "Taggstar_Visit"));
            ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(url);
            requestBuilder.verb = HttpVerb.POST;
            requestBuilder.cachePolicy = CachePolicy.NEVER;
            requestBuilder.contentType = ContentType.JSON.value();
            requestBuilder.body = taggstarVisitRequest.toJson();
            NetworkManager2.enqueueRequest(context, requestBuilder.build(), new ShopServiceCallback(callback, 5));
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onClick(View view) {
        // Sort: sends the tracking for the current mode, then opens the sort screen with the
        // current label; the choice comes back through onSelect.
        if (view.getId() == R.id.sort_by_layout || view.getId() == R.id.fav_sort) {
            trackFilterPage();
            if (plpAdapter != null) {
                plpAdapter.closeAllSwipeItems();
            }
            if (isNativeFav) {
                CheckoutHelper.trackFavouritesAction(requireActivity(), requireActivity().getResources().getString(R.string
                        .omnitureBootsapp_SortBy));
                CheckoutHelper.trackFavouritesLogin(requireActivity(), requireActivity().getResources().getString(R.string
                        .omnitureBootsapp_SortBy));
            } else if (isNativeRebuy) {
                CheckoutHelper.trackBuyAgainLogin(requireActivity(), requireActivity().getResources().getString(R.string.omnitureBootsapp_SortBy));
                CheckoutHelper.trackBuyAgainAction(requireActivity(), requireActivity().getResources().getString(R.string.omnitureBootsapp_SortBy));
            } else {
                if (isPlp || (isSiteSearch && TextUtils.isEmpty(searchTerm))) {
                    if (isVariant2) {
                        trackPageView(getActivity().getResources().getString(R.string.omnitureSortByPLP_variant_2));
                    } else {
                        trackPageView(getActivity().getResources().getString(R.string.omnitureSortByPLP_variant_1));
                    }
                } else {
                    if (isVariant2) {
                        trackPageView(getActivity().getResources().getString(R.string.omnitureSortBySLP_variant_2));
                    } else {
                        trackPageView(getActivity().getResources().getString(R.string.omnitureSortBySLP_variant_1));
                    }
                }
            }
            Fragment detail = new SortFilterFragment(this);
            Bundle db = new Bundle();
            db.putBoolean("isNativeFav", isNativeFav);
            db.putBoolean("isNativeRebuy", isNativeRebuy);
            db.putString("sortby", sortByText.getText().toString());
            db.putString("Activity", "");
            detail.setArguments(db);
            replaceFragment(detail, R.id.fragment_container);

        } else if (view.getId() == R.id.filter_layout) {
            trackFilterPage();
            if (isPlp || (isSiteSearch && TextUtils.isEmpty(searchTerm))) {
                if (isVariant2) {
                    trackPageView(getActivity().getResources().getString(R.string.omnitureFilterPLP_variant_2));
                } else {
                    trackPageView(getActivity().getResources().getString(R.string.omnitureFilterPLP_variant_1));
                }
            } else {
                if (isVariant2) {
                    trackPageView(getActivity().getResources().getString(R.string.omnitureFilterSLP_variant_2));
                } else {
                    trackPageView(getActivity().getResources().getString(R.string.omnitureFilterSLP_variant_1));
                }
            }
            if (plpAdapter != null) {
                plpAdapter.closeAllSwipeItems();
            }

            openFilterFragment();

        } else if (view.getId() == R.id.txt_shop_by_category) {
            app.config2.ShopUtils.shopNavigationMode = 1;
            Intent intent = JsonHelper.newIntent(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LaunchIntentManager.navigateWithConfig(getContext(), getString(R.string.route_landing_shop_activity), intent);
        } else if (view.getId() == R.id.txt_browse_brands) {
            app.config2.ShopUtils.shopNavigationMode = 1;
            Intent intent = new Intent(getActivity(), ShopLandingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("ShopBrandTabShow", true);
            intent.putExtra("RetainSearchListPageOnBackPress", true);
            startActivity(intent);
        } else if (view.getId() == R.id.viewChannel && !TextUtils.isEmpty(channelUrl)) {
            try {
                if (plpAdapter != null) {
                    plpAdapter.closeAllSwipeItems();
                }
                String urlDomain = app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url");
                String searchedUrl = "";
                String viewUrl = !URLUtil.isValidUrl(channelUrl) ? urlDomain + channelUrl : channelUrl;
                if (isPlp) {
                    searchedUrl = isVariant2 ? app.config2.ShopUtils.lookupString("Shop", "Shop_ViewChanel_Plp_Variant_2") : app.config2.ShopUtils.lookupString("Shop", "Shop_ViewChanel_Plp_Variant_1");
                } else {
                    searchedUrl = isVariant2 ? app.config2.ShopUtils.lookupString("Shop", "Shop_ViewChanel_Slp_Variant_2") : app.config2.ShopUtils.lookupString("Shop", "Shop_ViewChanel_Slp_Variant_1");
                }
                viewUrl = viewUrl + (viewUrl.contains("?") ? "&" : "?") + searchedUrl;
                openUrl(new URL(viewUrl), false, false);
            } catch (MalformedURLException e) {
                StoreUtils.logErrorMessage(e, "ShopSearchWidgetFragment");
            }
        } else if (view.getId() == R.id.tv_add_all_basket) {
            addAllToBasket();
        } else if (view.getId() == R.id.shop_close_icon) {
            filteredHits.clear();
            closeIconLayout.setVisibility(View.GONE);
            searchAutoComplete.setText("");
            searchAutoComplete.clearFocus();
            AppHelper.hideKeyboard(getActivity(), searchAutoComplete.getWindowToken());
        } else if (view.getId() == R.id.scrollUp) {
            scrollUpButton.setVisibility(View.GONE);
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Builds the view and reads the mode from the arguments, in order. filteredList sets a
     * filtered category map, CATEGORY_FILTER_LIST turns the screen into a category listing,
     * Promotional_Text overrides the map, and selectedItem overrides the facets built from
     * categories. Favourites and rebuy modes need BUNDLE_SLP_SEARCH_LIST, since their product
     * count is read from it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = View.inflate(getContext(), R.layout.layout_search_product, null);
        hasFilteredList = false;
        ConstraintLayout nativeFavBottomLayout = (ConstraintLayout) rootView.findViewById(R.id.getFeedBackView);

        Bundle bundle = getArguments();
        if (bundle != null) {

            isNativeFav = bundle.getBoolean("isNativeFav");
            isNativeRebuy = bundle.getBoolean("isNativeRebuy");
            isNativeBasket = bundle.getBoolean("isNativeBasket", false);
            isBrandA2Z = bundle.getBoolean("isBrandA2Z", false);
            if (bundle.containsKey("Name")) {
                searchTerm = (bundle.getString("Name"));
            }
            if (bundle.containsKey("categoryurl")) {
                categoryUrl = bundle.getString("categoryurl");
            }
            if (bundle.containsKey("categoryID")) {
                categoryId = bundle.getString("categoryID");
            }
            if (bundle.containsKey("hasChild")) {
                hasChild = bundle.getBoolean("hasChild", false);
            }

            if (bundle.containsKey("isFromBrand")) {
                // Brand listings count as category listings, so isPlp is set for them too.
                isPlp = true;
                isBrandSearch = true;
            }

            if (bundle.containsKey("isFromSiteSearch")) {
                isSiteSearch = true;
            }

            // The variant 2 list layout is never used in favourites or rebuy mode.
            if (!isNativeFav && !isNativeRebuy &&
                    bundle.containsKey("Variant_type")) {
                if ("variant2".equalsIgnoreCase(bundle.getString("Variant_type"))) {

                    isVariant2 = true;
                }
            }

            if (bundle.containsKey("filteredList")) {
                Type typeOfHashMap = new TypeToken<HashMap<String, ArrayList<String>>>() {
                }.getType();

                categoryMap = (Map) new Gson().fromJson(bundle.getString("filteredList"), typeOfHashMap);
                hasFilteredList = true;
            }
            if (bundle.containsKey("CATEGORY_FILTER_LIST")) {
                Type typeOfHashMap = new TypeToken<HashMap<String, ArrayList<String>>>() {
                }.getType();

                categoryMap = (Map) new Gson().fromJson(bundle.getString("CATEGORY_FILTER_LIST"), typeOfHashMap);
                // Built twice so the pending facets and the facets handed to the filter screen are
                // separate maps and lists.
                selectedFacets = buildCategoryFacets();
                categoryFacets = buildCategoryFacets();
                isPlp = true;
            }

            if (bundle.containsKey("Promotional_Text")) {
                categoryMap = (Map) bundle.get("Promotional_Text");
            }

            if (bundle.containsKey("selectedItem")) {
                Type typeOfHashMap = new TypeToken<HashMap<String, List<FilterElements>>>() {
                }.getType();

                selectedFacets = (Map) new Gson().fromJson(bundle.getString("selectedItem"), typeOfHashMap);

            }
            // Without a sort argument the label comes from the configured default key; an unlisted
            // key, including "mostRecent", falls back to "Most relevant".
            if (bundle.containsKey("sortby")) {
                sortLabel = bundle.getString("sortby");
            } else {
                String key = app.config2.ShopUtils.lookupString("Shop", "SearchMxDefaultSortKey");
                String defaultSort;
                switch (key) {
                    case "newest":
                        defaultSort = "Newest";
                        break;
                    case "topRated":
                        defaultSort = "Top rated";
                        break;
                    case "brandAtoZ":
                        defaultSort = "Brand A-Z";
                        break;
                    case "brandZtoA":
                        defaultSort = "Brand Z-A";
                        break;
                    case "bestSeller":
                        defaultSort = "Best seller";
                        break;
                    case "priceLowToHigh":
                        defaultSort = "Price low to high";
                        break;
                    case "priceHighToLow":
                        defaultSort = "Price high to low";
                        break;
                    default:
                        defaultSort = "Most relevant";
                        break;
                }
                sortLabel = defaultSort;
            }
            // Sets the sort flag from the starting label, so the first request already carries it.
            updateSortSideFlag(sortLabel);

            initialResponse = (ShopSearchResponseV2) bundle.getSerializable("BUNDLE_SLP_SEARCH_LIST");
            ShopSearchResponseV2 initialResponse = (ShopSearchResponseV2) bundle.getSerializable("BUNDLE_SLP_SEARCH_LIST");
            isFromFavourite = bundle.getBoolean("BUNDLE_IS_FROM_FAVOURITE");

            if (!TextUtils.isEmpty((bundle.getString("pagesource")))) {
                pageSource = bundle.getString("pagesource");
            }
        }

        viewChannelView = (TextView) rootView.findViewById(R.id.viewChannel);

        handler = new Handler();
        scrollUpButton = (FloatingActionButton) rootView.findViewById(R.id.scrollUp);
        // Rebuy empty list views
        rebuyEmptyMsg = (TextView) rootView.findViewById(R.id.txt_rebuy_empty_msg);
        emptyRebuyLayout = (LinearLayout) rootView.findViewById(R.id.view_rebuy_empty_list);
        searchAutoComplete = (ShopAutoCompleteTextView) rootView.findViewById(R.id.serarch_autocomplete_tv_rebuy);
        closeIconLayout = (LinearLayout) rootView.findViewById(R.id.shop_close_icon);
        closeIconLayout.setOnClickListener(this);

        searchLayout = (LinearLayout) rootView.findViewById(R.id.search_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.searched_result);
        LinearLayout sortByLayout = (LinearLayout) rootView.findViewById(R.id.sort_by_layout);
        sortTitleView = (TextView) rootView.findViewById(R.id.tv_sort_title);

        RelativeLayout filterLayout = (RelativeLayout) rootView.findViewById(R.id.filter_layout);
        RelativeLayout nativeFavHeader = (RelativeLayout) rootView.findViewById(R.id.native_fav_filter_header);

        emailToastContainer = (ConstraintLayout) rootView.findViewById(R.id.constraint_native_email_share_toast_container);
        emailSuccessText = (FontTextView) rootView.findViewById(R.id.textview_email_success);

        TextView addAllBasketText = (TextView) rootView.findViewById(R.id.tv_add_all_basket);
        addAllBasketText.setOnClickListener(this);

        favSortLayout = (RelativeLayout) rootView.findViewById(R.id.fav_sort);
        totalProductsView = (TextView) rootView.findViewById(R.id.tv_total_no_of_product);
        favSortLayout.setOnClickListener(this);

        // Favourites hide search, sort, filter and the count line and show the favourites header;
        // rebuy shows the search box instead of the sort controls; other modes show sort, filter
        // and the view-channel link.
        if (isNativeFav) {
            searchLayout.setVisibility(View.GONE);
            sortByLayout.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
            viewChannelView.setVisibility(View.GONE);
            nativeFavHeader.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.prod_detail).setVisibility(View.GONE);

        } else if (isNativeRebuy) {
            View searchHeader = rootView.findViewById(R.id.layout_native_favourite_header_view);
            searchHeader.setBackgroundColor(getResources().getColor(R.color.white));
            searchLayout.setVisibility(View.VISIBLE);
            sortByLayout.setVisibility(View.GONE);
            sortByLayout.setBackgroundColor(getResources().getColor(R.color.white));
            filterLayout.setVisibility(View.GONE);
            viewChannelView.setVisibility(View.GONE);
            nativeFavHeader.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.prod_detail).setVisibility(View.GONE);

        } else {
            searchLayout.setVisibility(View.GONE);
            nativeFavHeader.setVisibility(View.GONE);
            sortByLayout.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
            viewChannelView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.prod_detail).setVisibility(View.VISIBLE);
        }

        sortByLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        sortFilterHeader = (LinearLayout) rootView.findViewById(R.id.sort_filter_header);
        filterHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.filter_header_layout);
        searchFailureLayout = (RelativeLayout) rootView.findViewById(R.id.shop_search_failure);
        TextView txtShopByCategory = (TextView) rootView.findViewById(R.id.txt_shop_by_category);
        TextView txtBrandsList = (TextView) rootView.findViewById(R.id.txt_browse_brands);
        suggestedProductsHeader = (TextView) rootView.findViewById(R.id.suggested_products_header);
        txtShopByCategory.setOnClickListener(this);
        txtBrandsList.setOnClickListener(this);

        searchAutoComplete.setOnTouchListener(new AddressCallback(this, 0));
        searchAutoComplete.addTextChangedListener(new SearchDebounceWatcher(this));

        // Analytics for the first view: a keyword search sends the term, and a category listing
        // sends the category values joined by " | ". For example, values "Beauty" and "Skin" give
        // "Beauty | Skin", which is also stored as PLP_CATEGORY_NAME.
        if (!isNativeFav && !isNativeRebuy) {
            if (!isPlp && (!isSiteSearch || !TextUtils.isEmpty(searchTerm))) {
                Bundle searchBundle = new Bundle();
                searchBundle.putString("search_term", searchTerm);
                CheckoutHelper.logAnalyticsEvent(getActivity(), searchBundle, "view_search_results");
                if (isVariant2) {
                    CheckoutHelper.sendAnalyticsEvent(getActivity(), "Page VariantA1B@C~SearchTermA1B@C~Channel",
                            "V2A1B@C~" + searchTerm + "A1B@C~" + getString(R.string.omniture_contextual_data_key), "Search List Page");
                } else {
                    CheckoutHelper.sendAnalyticsEvent(getActivity(), "Page VariantA1B@C~SearchTermA1B@C~Channel",
                            "V1A1B@C~" + searchTerm + "A1B@C~" + getString(R.string.omniture_contextual_data_key), "Search List Page");
                }
            } else {
                if (categoryMap != null && !categoryMap.isEmpty()) {
                    StringBuilder categoryValue = new StringBuilder();
                    for (Object entry : categoryMap.entrySet()) {
                        for (String value : (ArrayList<String>) ((Map.Entry) entry).getValue()) {
                            categoryValue.append(value + " | ");
                        }
                    }
                    // Drop the trailing " | "
                    String newString = categoryValue.substring(0, categoryValue.length() - 3);

                    PreferenceStore.setStringPreference(getActivity(), "PLP_CATEGORY_NAME", newString);

                    if (isVariant2) {
                        CheckoutHelper.sendAnalyticsEvent(getActivity(), "ChannelA1B@C~Page VariantA1B@C~Category Name",
                                getString(R.string.omniture_contextual_data_key) + "A1B@C~V2A1B@C~" + newString, "Product List Page");
                    } else {
                        CheckoutHelper.sendAnalyticsEvent(getActivity(), "ChannelA1B@C~Page VariantA1B@C~Category Name",
                                getString(R.string.omniture_contextual_data_key) + "A1B@C~V1A1B@C~" + newString, "Product List Page");
                    }
                }
            }
        }

        scrollUpButton.setOnClickListener(this);
        scrollUpButton.setVisibility(View.GONE);
        recyclerView.addOnScrollListener(new ShopSearchScrollListener(this));
        loaderView = (ProgressBar) rootView
                .findViewById(R.id.loader);

        // The adapters are created before sortByText is looked up; nothing in setupRecycler reads
        // the sort label.
        setupRecycler();

        sortByText = (TextView) rootView.findViewById(R.id.sortby);
        viewChannelView = (TextView) rootView.findViewById(R.id.viewChannel);
        filterIcon = (ImageView) rootView.findViewById(R.id.img_filter);
        selectedFilterIcon = (ImageView) rootView.findViewById(R.id.img_selected_filter);
        viewChannelView.setOnClickListener(this);

        // Favourites and rebuy modes show their count right away from the initial response.
        if (isNativeFav || isNativeRebuy) {
            updateProductCount(initialResponse.getProducts().getHits().size());
        }

        sortByText.setText(sortLabel);
        isViewReady = true;
        // In favourites mode a non-default sort is also shown in the favourites sort title.
        if (!"Most relevant".equalsIgnoreCase(sortLabel) && isNativeFav) {
            sortTitleView.setText(sortLabel);
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // The category list held statically by the filter fragment is cleared together with this
        // view, so a later list does not inherit it.
        super.onDestroyView();
        ShopFilterFragment2.categoryList.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the basket tracking name each time this screen returns to the foreground.
        updateBasketTrackingName();
        com.urbanairship.f.x(getActivity());
    }

    /**
     * A passed response is rendered at once without a request; otherwise the first page is
     * fetched.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShopSearchResponseV2 response = this.initialResponse;
        if (response != null) {
            onSearchResponse(response);
        } else {
            loadSearchPage(0);
        }
    }

    /**
     * Sets the name that the activity uses for basket tracking: one of four names, for a category
     * or search listing in variant 1 or 2. Nothing is set when the host is not a
     * ShopSearchListActivity.
     */
    public final void updateBasketTrackingName() {
        if (isPlp) {
            if (isVariant2) {
                if (getSearchActivity() != null) {
                    getSearchActivity().pendingOmnitureName = getActivity().getResources().getString(R.string.omnitureBasketPLP_variant_2);
                }
            } else if (getSearchActivity() != null) {
                getSearchActivity().pendingOmnitureName = getActivity().getResources().getString(R.string.omnitureBasketPLP_variant_1);
            }
        } else if (isVariant2) {
            if (getSearchActivity() != null) {
                getSearchActivity().pendingOmnitureName = getActivity().getResources().getString(R.string.omnitureBasketSLP_variant_2);
            }
        } else if (getSearchActivity() != null) {
            getSearchActivity().pendingOmnitureName = getActivity().getResources().getString(R.string.omnitureBasketSLP_variant_1);
        }
    }

    /**
     * The OK or try-again button of the fragment's alerts (DialogClickListener mode 0): code 1 is
     * the offline alert of openFilterFragment, whose try-again opens the filter again; code 0 (the
     * search error alert) only closes.
     */
    public final void onErrorDialogClick(int code) {
        if (code == 1) {
            openFilterFragment();
        }
    }

    /**
     * Opens the filter screen, or shows an offline alert whose try-again button opens it again
     * through onErrorDialogClick. The filter screen gets copies of the applied and category facet
     * maps, so its changes do not reach this fragment's maps directly. The copies are shallow,
     * though, so the lists inside them are shared.
     */
    public final void openFilterFragment() {
        if (!AppHelper.isNetworkConnected(getActivity())) {
            CustomDialog.showAlert(getActivity(), "", getActivity()
                            .getString(R.string.common_ui_alert_InternetConnection),
                    getActivity().getString(R.string.alert_button_try_again),
                    new DialogClickListener(this, 1),
                    getActivity().getString(R.string.alert_button_close),
                    new DismissDialogClickListener(29));
        } else {
            String term = searchTerm;
            Map facetsMap = resultFacets;
            Map savedMap = this.savedCategoryMap;
            boolean isPlp = this.isPlp;
            HashMap categoryFacetsMap = categoryFacets;
            boolean categoryNavigated = this.categoryNavigated;
            String currentCategoryId = categoryId;
            boolean hasChild = this.hasChild;
            ShopFilterFragment2 filterFragment = new ShopFilterFragment2();
            filterFragment.facetsByName = new HashMap<>();
            filterFragment.facetTypes = new HashMap<>();
            filterFragment.filtersChanged = false;
            filterFragment.filterCallback = new ShopFacetCallback(filterFragment, 0);
            filterFragment.resultsCallback = new ShopFacetCallback(filterFragment, 1);
            filterFragment.searchQuery = term;
            filterFragment.listFragment = this;
            filterFragment.selectedFilters = new HashMap<>(facetsMap);
            filterFragment.savedFilters = new HashMap<>(categoryFacetsMap);
            filterFragment.appliedFilters = savedMap;
            filterFragment.isCategoryPage = isPlp;
            // This overrides the false value set a few steps above, so the filter screen starts
            // with filtersChanged equal to categoryNavigated.
            filterFragment.filtersChanged = categoryNavigated;
            filterFragment.categoryName = currentCategoryId;
            filterFragment.isFilterLoaded = hasChild;
            replaceFragment(filterFragment, R.id.fragment_container);
            if (activity != null) {
                activity.hideHomeIconIfPresent();
                activity.cartIcon.setVisibility(View.GONE);
                activity.showFilterHeader();
            }
        }
    }

    /**
     * Converts categoryMap into a Category facet: each value becomes an element whose text and key
     * are the value and whose level is its index within its entry. For example, ["Beauty", "Skin"]
     * gives Beauty at level 0 and Skin at level 1. Values from every entry go into one shared
     * list, with the level restarting at 0 for each entry.
     */
    public final HashMap buildCategoryFacets() {
        HashMap categoryFacets = new HashMap<>();
        ArrayList categories = new ArrayList<>();
        Iterator iterator = categoryMap.entrySet().iterator();
        while (iterator.hasNext()) {
            int level = 0; // Start level from 0
            for (String key : (ArrayList<String>) ((Map.Entry) iterator.next()).getValue()) {
                FilterElements filterElements = new FilterElements();
                filterElements.setText(key);
                filterElements.setKey(key);
                filterElements.setLevel(level);
                categories.add(filterElements);
                level++;
            }
            categoryFacets.put("Category", categories);
        }
        return categoryFacets;
    }

    /**
     * The activity's basket callback, or null when the host is not a ShopSearchListActivity.
     */
    public final BasketCallback getBasketCallback() {
        return getSearchActivity() != null ? getSearchActivity().basketCallback : null;
    }

    /**
     * Gathers the beacon entries of every sponsored-products placement, in placement order;
     * onSearchResponse uses only the first entry for the placement-level beacons.
     */
    public final ArrayList collectSponsoredBeacons(List placements) {
        ArrayList beacons = new ArrayList<>();
        for (int i = 0; i < placements.size(); i++) {
            ShopSearchResponseV2.AdResultsData.PlacementsData placement = (ShopSearchResponseV2.AdResultsData.PlacementsData) placements.get(i);
            if (placement != null
                    && placement.getFormat() != null
                    && !TextUtils.isEmpty(placement.getFormat())
                    && placement.getFormat().equalsIgnoreCase(getString(R.string.criteo_sponsored_products))
                    && placement.getBeacons() != null
                    && !placement.getBeacons().isEmpty()) {
                beacons.addAll(placement.getBeacons());
            }
        }
        return beacons;
    }

    /**
     * Creates a fresh adapter and layout manager for the current mode, dropping any hits already
     * shown. Variant 2 uses a vertical list, and the other modes use a 2-column grid with header
     * spans. Site-search category browsing is treated as a category listing by the grid adapter.
     */
    public final void setupRecycler() {
        if (isVariant2) {
            updateBasketTrackingName();
            linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            ShopSearchListActivity listActivity = getSearchActivity();
            ShopPLPSearchResultAdapter adapter = new ShopPLPSearchResultAdapter();
            adapter.totalCount = 0;
            adapter.swipeHintShown = false;
            adapter.flag = false;
            adapter.loadingHelper = DialogManager.getInstance();
            adapter.hits = new ArrayList<>();
            adapter.fragment = this;
            adapter.plpFragment = this;
            adapter.totalCount = totalCount;
            adapter.slpFragment = this;
            adapter.activity = listActivity;
            adapter.isPlp = isPlp;
            adapter.pageUrl = searchTerm;
            plpAdapter = adapter;
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(plpAdapter);
        } else {
            updateBasketTrackingName();
            if (isNativeRebuy && filteredHits != null && !filteredHits.isEmpty()) {
                totalCount = filteredHits.size();
            }

            if (isSiteSearch && TextUtils.isEmpty(searchTerm) && !TextUtils.isEmpty(categoryUrl)) {
                productAdapter = new ShopSearchResultAdapter(getSearchActivity(),
                        this, this, new ArrayList<>(), totalCount, this,
                        true, searchTerm, isNativeFav, isNativeRebuy);
            } else {
                productAdapter = new ShopSearchResultAdapter(getSearchActivity(),
                        this, this, new ArrayList<>(), totalCount, this,
                        isPlp, searchTerm, isNativeFav, isNativeRebuy);
            }
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(productAdapter);
        }
    }

    /**
     * Returns the cached activity, or caches the host when it is a ShopSearchListActivity; it
     * stays null for any other host.
     */
    public final ShopSearchListActivity getSearchActivity() {
        if (activity != null)
            return activity;
        else if (getActivity() != null && getActivity() instanceof ShopSearchListActivity) {
            activity = (ShopSearchListActivity) getActivity();
            return activity;
        }
        return null;
    }

    /**
     * Enables the sort-filter request flag only when the config switch is on and the chosen sort
     * differs from the configured default. For example, with default "mostRelevant", "Price low to
     * high" maps to priceLowToHigh and enables it, while "Most relevant" disables it.
     */
    public final void updateSortSideFlag(String tag) {
        if (Boolean.parseBoolean(app.config2.ShopUtils.lookupString("Shop", "SearchMxAppSideSortFilterForSponsoredProductsEnabled"))) {
            String key = toSortKey(tag);
            String defaultSort = app.config2.ShopUtils.lookupString("Shop", "SearchMxDefaultSortKey");

            if (key.equalsIgnoreCase(defaultSort)) {
                isSortFilterEnabled = false;
            } else {
                isSortFilterEnabled = true;
            }
        } else {
            isSortFilterEnabled = false;
        }
    }

}
