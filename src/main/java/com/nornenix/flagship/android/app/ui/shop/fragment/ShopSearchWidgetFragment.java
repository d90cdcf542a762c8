/*
 * Runs the shop search bar. It wires listeners to the search field, voice and barcode icons. It
 * gets results either from ShopServiceManager or from a direct GET request, and fills a vertical
 * suggestion list and a horizontal product carousel from the response. Picking a result, View all
 * or a spoken term leads to one of several places: the search list activity, the shop web view or
 * an external tab, the native product page, or a holding page. Offline, each of these paths first
 * shows an alert with a Try again option. Recent terms are kept in RecentSearchStore, at most
 * five, and are listed when the field is focused. lastQuery and pendingQuery together stop the
 * same type-ahead query from being sent twice, and the static isSearchFlow flag in the config
 * ShopUtils is set differently on each navigation path.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import com.nornenix.flagship.android.app.ui.home.activity.ShopSearchDialogListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.KeyFilterListener;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopOldSearchAdapter;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopSearchHitsAdapter;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResultObject;
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchSuggestions;
import com.nornenix.flagship.android.app.ui.shop.widget.ShopAutoCompleteTextView;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.google.gson.Gson;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;

import app.callbacks4.ToggleListener;
import perf.PerfTracker;
import app.common2.AppHelper;
import app.consent.ConsentHelper;
import app.consent.ConsentListener;
import database.RecentSearchStore;
import com.calberel.android.cui.model.CustomDialog;
import app.handlers.ResponseHandler;
import holding.HoldingPageLookup;
import app.login.listeners.OneTrustIabHelper;
import intents.JsonHelper;
import app.links.UrlLauncher;
import app.navigation2.AppUtils;
import requests.ServiceRequestBuilder;
import app.session3.SessionCookieHelper;
import app.basket.ComposeHelpers;
import app.tracking.TrackingCookies;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * A single onClick handles every view registered here and picks the action by view id; a click on
 * any other id does nothing.
 */
public class ShopSearchWidgetFragment extends Fragment implements View.OnClickListener {
  /**
   * Request code for the speech recognizer; onActivityResult acts only on this code together with
   * RESULT_OK.
   */
  public final int VOICE_REQUEST_CODE = 1001;
  /**
   * Serves both as the permission request code and as the key passed to getMissingPermissions;
   * onRequestPermissionsResult handles only this code.
   */
  private static final int REQUEST_CODE_BARCODE = 2;
  /**
   * Last query that searchProducts sent; a pendingQuery equal to it is not searched again. onStart
   * and setSearchPanelVisibility(VISIBLE) set it back to an empty string so the next search goes
   * through.
   */
  public String lastQuery;
  public RelativeLayout searchFailureView;
  public TextView suggestedHeader;
  public LinearLayout closeIcon;
  public LinearLayout voiceSearchIcon;
  public LinearLayout scanBarcodeIcon;
  public LinearLayout productsHeader;
  public TextView viewAllButton;
  public RecyclerView suggestionsList;
  public RecyclerView hitsList;
  public View rootView;
  public ShopAutoCompleteTextView searchEditText;
  public RecentSearchStore searchHistory;
  public ArrayList recentSearches;
  /**
   * Read by searchProducts and by SearchRetryRunnable; it must be non-null whenever searchProducts
   * reaches its comparison, because equals is called on it.
   */
  public String pendingQuery;
  public Timer analyticsTimer;
  public com.adobe.marketing.mobile.analytics.internal.m analyticsTracker;
  /** Set when the scan tooltip is shown; the next focus change then marks it viewed. */
  public boolean searchInProgress;
  public boolean searchActive;
  public ToggleListener suggestionController;
  public boolean suggestionsShown;
  public boolean suggestionsFromAlgolia = false;
  public String redirectUrl;
  /**
   * Set at the very start of performSearch, searchProducts and runAlgoliaSearch, before the
   * network check, so it holds the term even when only the offline alert appears.
   */
  public String lastSearchTerm = "";
  public boolean boolean_permission = false;
  /**
   * Reloaded from config through parseIntSafe on every onResume.
   */
  public int typeAheadMinCount;
  public Handler handler;
  public OTPublishersHeadlessSDK privacySdk;
  public boolean micConsentDenied;
  public boolean assistedSearchActive = false;
  /**
   * Read once when the fragment is constructed and passed as the sort key to each
   * ShopServiceManager.searchProducts call in this class.
   */
  public final String searchSortKey = app.config2.ShopUtils.lookupString("Shop", "SearchMxDefaultSortKey");
  public CountDownTimer debounceTimer;
  public boolean networkErrorShown;
  public boolean pendingRefresh = false;
  public boolean pendingReload = false;

  /**
   * Monitor for refreshRecentSearches, so the recent list is never rebuilt by two threads at once.
   */
  public final Object lock = new Object();

  /**
   * While non-null it stops showConnectionError from opening another alert; in this class only the
   * close icon sets it back to null.
   */
  public AlertDialog alertDialog;
  public ProgressDialog progressDialog;
  public final DialogManager appUtils = DialogManager.getInstance();
  /**
   * Rationale state captured in startBarcodeScan just before the permission request, so it can be
   * compared with the state after the result arrives.
   */
  public boolean showRationale;
  /**
   * Raw config text; only a case-insensitive "false" hides the scan icon in updateShopFlags.
   */
  public String belritraEnabled = "";
  public boolean isNativePdpEnabled = true;

  /**
   * Rereads the scan and native-PDP flags on each call, both from setSearchPanelVisibility and
   * from onResume. A null belritraEnabled, or any value other than "false", leaves the scan icon
   * as it is, and nothing here makes it visible again.
   */
  public final void updateShopFlags() {
    belritraEnabled = app.config2.ShopUtils.lookupString("Shop", "isBelritraEnabled");
    // Defaults to false when the preference has never been stored.
    isNativePdpEnabled = PreferenceStore.getBoolean(getActivity(), "IS_NATIVE_PDP_ENABLED", false);
    boolean isScanTooltipMessageVisible = PreferenceStore.getBoolean(getActivity(), "IS_BELRITRA_TOOLTIP_MESSAGE_VIEWED", false);
    if (isScanTooltipMessageVisible) {
      if(analyticsTracker!=null) {
        this.analyticsTracker.l();
      }
    }
    if ("false".equalsIgnoreCase(belritraEnabled)) {
      if(scanBarcodeIcon != null) {
        (this.scanBarcodeIcon).setVisibility(View.GONE);
      }
    }
  }

  /**
   * Callers pass View.VISIBLE (0) or View.GONE (8). The voice icon takes that value and the close
   * icon the opposite one, so 8 hides voice and shows close.
   */
  public final void setSearchPanelVisibility(int visibility) {
    updateShopFlags();
    (this.voiceSearchIcon).setVisibility(visibility);// to show 0 or hide 8 the icon
    // Clearing lastQuery lets the next searchProducts run even when pendingQuery matches the
    // previous query.
    if (visibility == View.VISIBLE) {
      lastQuery = "";
      (this.closeIcon).setVisibility(View.GONE);
    } else {
      (this.closeIcon).setVisibility(View.VISIBLE);
    }
  }

  /**
   * Replaces the suggestion list's adapter with a ShopOldSearchAdapter over the raw stored items
   * and hides the product header; refreshRecentSearches uses it when IS_ALGOLIA_SEARCH is false.
   */
  public final void showRecentSearchAdapter(List items, boolean showClose) {
    (this.productsHeader).setVisibility(View.GONE);
    FragmentActivity currentActivity = getActivity();
    ShopOldSearchAdapter suggestionsAdapter = new ShopOldSearchAdapter();
    suggestionsAdapter.activity = currentActivity;
    suggestionsAdapter.items = items;
    suggestionsAdapter.showClose = showClose;
    suggestionsAdapter.widgetFragment = this;
    currentActivity = getActivity();
    LinearLayoutManager productsLayoutManager = new LinearLayoutManager(currentActivity);
    productsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    suggestionsList.setLayoutManager(productsLayoutManager);
    suggestionsList.setAdapter(suggestionsAdapter);
  }

  /**
   * Swaps in a new ShopSearchHitsAdapter on every call instead of updating the old one.
   * showSearchIcon is true for recent terms from refreshRecentSearches and false for server
   * suggestions from showSearchResponse.
   */
  public final void showSuggestionList(LinkedList list, boolean showSearchIcon) {
    FragmentActivity currentActivity = getActivity();
    ShopSearchHitsAdapter suggestionsAdapter = new ShopSearchHitsAdapter(currentActivity, list, showSearchIcon, this);
    LinearLayoutManager productsLayoutManager = new LinearLayoutManager(getActivity());
    productsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    suggestionsList.setLayoutManager(productsLayoutManager);
    suggestionsList.setAdapter(suggestionsAdapter);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // One privacy SDK per fragment instance; a ConsentListener built with a fresh ConsentHelper is
    // registered on it for the host activity.
    privacySdk = new OTPublishersHeadlessSDK(getActivity());

    ConsentHelper consentHelper = new ConsentHelper();
    ConsentListener consentListener = new ConsentListener(getActivity(), privacySdk, consentHelper);

    privacySdk.addEventListener(getActivity(), consentListener);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching to container, because the fragment manager attaches the returned
    // view itself.
    this.rootView = inflater.inflate(R.layout.shop_widget_search, container, false);
    // The store is fetched only once per fragment instance and kept when the view is recreated.
    if (this.searchHistory == null) {
      this.searchHistory = RecentSearchStore.getInstance(getActivity());
    }
    this.searchEditText = (ShopAutoCompleteTextView) this.rootView.findViewById(R.id.serarch_autocomplete_tv);
    // Starting without focus means refreshRecentSearches, which needs focus and a visible cursor,
    // lists nothing until the field gains focus.
    this.searchEditText.clearFocus();
    this.closeIcon = (LinearLayout) this.rootView.findViewById(R.id.shop_close_icon);
    this.voiceSearchIcon = (LinearLayout) this.rootView.findViewById(R.id.shop_voice_search_icon);
    this.scanBarcodeIcon = (LinearLayout) this.rootView.findViewById(R.id.shop_scan_barcode_icon);
    this.suggestionsList = (RecyclerView) this.rootView.findViewById(R.id.rv_shop_search_suggestions);
    this.hitsList = (RecyclerView) this.rootView.findViewById(R.id.rv_hits);
    this.viewAllButton = (TextView) this.rootView.findViewById(R.id.view_all_products);
    RelativeLayout searchListContainer = (RelativeLayout) this.rootView.findViewById(R.id.root_search_list);
    this.searchFailureView = (RelativeLayout) this.rootView.findViewById(R.id.shop_search_failure);
    this.productsHeader = (LinearLayout) this.rootView.findViewById(R.id.llv_products_header);
    TextView shopByCategoryButton = (TextView) this.rootView.findViewById(R.id.txt_shop_by_category);
    TextView browseBrandsButton = (TextView) this.rootView.findViewById(R.id.txt_browse_brands);
    this.suggestedHeader = (TextView) this.rootView.findViewById(R.id.suggested_products_header);
    // The category and brand buttons are local views, but their clicks still go through this
    // fragment's onClick by id.
    shopByCategoryButton.setOnClickListener(this);
    browseBrandsButton.setOnClickListener(this);
    // Bound to the looper of the thread running onCreateView, which is the main thread.
    this.handler = new Handler();
    // The keyboard overlays the content without resizing or panning. This applies to the whole
    // activity window, not just this fragment.
    this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    this.closeIcon.setOnClickListener(this);
    this.voiceSearchIcon.setOnClickListener(this);
    this.scanBarcodeIcon.setOnClickListener(this);
    this.viewAllButton.setOnClickListener(this);
    this.searchEditText.setOnKeyListener(new SearchKeyListener(this));
    this.searchEditText.setOnTouchListener(new AddressCallback(this, 1));
    this.searchEditText.setOnClickListener(new PlaceholderClickListener());
    this.searchEditText.addTextChangedListener(new FragmentTextWatcher(this, 0));
    // Each list gets its own instance of the same scroll listener type.
    this.suggestionsList.addOnScrollListener(new SearchHideKeyboardOnScrollListener(this));
    this.hitsList.addOnScrollListener(new SearchHideKeyboardOnScrollListener(this));
    // Window focus changes in the root view's tree are reported to a BelritraFocusListener bound
    // to this fragment.
    this.rootView.getViewTreeObserver().addOnWindowFocusChangeListener(new BelritraFocusListener(this));
    return this.rootView;
  }


  @Override
  public final void onResume() {
    super.onResume();
    // Reloaded on every resume, so a changed config value applies when the fragment comes back to
    // the foreground.
    typeAheadMinCount = ShopUtils.parseIntSafe(app.config2.ShopUtils.lookupString("Shop", "Shop_type_ahead_search_minimum_count"));
    if (this.searchHistory != null) {
      // Loaded only when searchHistory is set. Otherwise recentSearches keeps its old value,
      // possibly null, which refreshRecentSearches checks for.
      this.recentSearches = RecentSearchStore.loadAll();
      // Reversed in place, so the order is the opposite of loadAll's, where saveSearchTerm treats
      // index 0 as the oldest entry; refreshRecentSearches lists terms in this reversed order.
      Collections.reverse(this.recentSearches);
    }
    this.updateShopFlags();
  }


  @Override
  public final void onStart() {
    super.onStart();
    // Resetting here means a search for the same query as before the fragment stopped is not
    // skipped by searchProducts.
    lastQuery = "";
    // Reset on each start; only submitAssistedSearch sets it to true.
    assistedSearchActive = false;
  }

  public final void showFailure(int visibility, String searchTerm) {
    // Does nothing before onCreateView or once the fragment is inactive.
    if (this.searchFailureView != null && this.isFragmentActive()) {
      this.searchFailureView.setVisibility(visibility);
      // The term is wrapped in single quotes before formatting, so soap appears as 'soap'. The
      // heading is rewritten even when the view is being hidden.
      String heading = String.format(getString(R.string.shop_search_failure_heading), ComposeHelpers.concatThreeStrings("'", searchTerm, "'"));
      this.suggestedHeader.setText(heading);
      // Showing the failure view also switches the suggestion controller off; hiding the view
      // leaves the controller alone.
      if (visibility == View.VISIBLE) {
        this.suggestionController.onToggle(false);
      }
    }
  }

  public final boolean isFragmentActive() {
    // Active means added to a host activity that is neither finishing nor destroyed; the dialog
    // and view code below checks this before touching anything.
    return this.getActivity() != null && !this.getActivity().isFinishing() && !this.getActivity().isDestroyed() && this.isAdded();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (this.analyticsTracker != null && this.analyticsTracker.n()) {
      this.analyticsTracker.l();
    }
  }

  public final void dismissProgress() {
    // Skipped once the fragment is inactive; progressDialog keeps its reference in either case.
    if (progressDialog != null && isFragmentActive()) {
      this.progressDialog.dismiss();
    }
  }

  public final void submitAssistedSearch(String key) {
    if (getActivity() == null)
      return;

    // The tracking event is sent before the search starts, whichever path is then taken.
    final String eventName = getActivity().getString(R.string.bootsOmnitureShopAssistedSearch);
    getActivity().getApplication();

    TrackingUtils.trackEvent(eventName, null, null, null);
    // The keyboard is hidden for the field's window before the search starts.
    AppHelper.hideKeyboard(getActivity(), searchEditText.getWindowToken());

    try {
      // Set before either path starts; onStart resets it to false.
      this.assistedSearchActive = true;
      // IS_ALGOLIA_SEARCH counts as true when the preference is absent, here and in every other
      // check in this class.
      if(PreferenceStore.getBoolean(getContext(), "IS_ALGOLIA_SEARCH", true)) {
        runAlgoliaSearch(key);
      } else {
        // Without Algolia, the results page opens directly and is marked as not coming from voice.
        openProductSearchResults(key, false);
      }
    } catch (Exception e) {
      // A failure in either path is caught here, so the caller never sees an exception.
      e.toString();
    }
  }

  /**
   * Adds the term to RecentSearchStore or moves it there. A case-insensitive match is deleted by
   * its stored spelling and saved again with the new spelling, so a stored "Soap" and the key
   * "soap" leave one entry "soap"; in that case no size check applies. A new term is added while
   * fewer than five are stored. At five, index 0 is deleted first, so the count stays at five. Any
   * exception ends the method without being rethrown.
   */
  public final void saveSearchTerm(String searchKey) {
    try {
      ArrayList items =  RecentSearchStore.loadAll();
      boolean termFound = false;
      for (int position = 0; position < items.size(); ++position) {
        if (searchKey.equalsIgnoreCase(((ShopSearchResultObject)items.get(position)).getTerm())) {
          RecentSearchStore.deleteByTerm(((ShopSearchResultObject)items.get(position)).getTerm());
          ShopSearchResultObject resultObject = new ShopSearchResultObject(searchKey, "");
          RecentSearchStore.save(resultObject);
          termFound = true;
        }
      }

      if (!termFound) {
        if (items.size() < 5) {
          ShopSearchResultObject resultObject = new ShopSearchResultObject(searchKey, "");
          RecentSearchStore.save(resultObject);
        } else {
          // Keep at most five recent terms by dropping the oldest one
          RecentSearchStore.deleteByTerm(((ShopSearchResultObject)items.get(0)).getTerm());
          ShopSearchResultObject resultObject = new ShopSearchResultObject(searchKey, "");
          RecentSearchStore.save(resultObject);
        }
      }
    } catch (Exception e) {
      e.toString();
    }

  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only REQUEST_CODE_BARCODE results are handled; any other code falls through to default.
    switch (requestCode) {
      case REQUEST_CODE_BARCODE: {
        FragmentActivity activity = getActivity();
        // With every permission granted, the scanner opens straight away in the configured scan
        // mode.
        if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
          ShopUtils.openBarcodeScanner(activity, app.config2.ShopUtils.barcodeScanMode);
        } else if (!PermissionNotificationUtils.shouldShowRationale(activity, permissions) && !this.showRationale) {
          ShopUtils.showCameraPermissionDialog(activity);
        }
      }
      break;
      default:
        break;
    }
  }

  /**
   * Searches with voiceSearchCallback, which is ShopSearchCallback code 1. Offline, the alert's
   * Try again goes to ShopSearchActionListener with this key and code 1, and Close goes to a
   * DialogDismissClickListener.
   */
  public final void performSearch(String searchKey) {
    this.lastSearchTerm = searchKey;
    if (!AppHelper.isNetworkConnected(this.getActivity())) {
      CustomDialog.showAlert(this.getActivity(), "",
          this.getActivity().getString(R.string.common_ui_alert_InternetConnection), this.getActivity().getString(R.string.alert_button_try_again),
          new ShopSearchActionListener(this, searchKey, 1), this.getActivity().getString(R.string.alert_button_close), new DialogDismissClickListener(0));

    } else {
      // Unlike searchProducts, this makes no lastQuery or isFragmentActive check, so a repeated
      // term is sent again.
      ShopServiceManager.searchProducts(this.getActivity(), searchKey, voiceSearchCallback, true, true, false, null, searchSortKey, 0, false, "",
          false, false, false, "", false);
    }
  }

  public final String getSearchText() {
    // Returns an empty string until onCreateView has set the field.
    return this.searchEditText != null ? this.searchEditText.getText().toString() : "";
  }

  /**
   * true hides the voice icon and shows the close icon. false brings the voice icon back only when
   * the field is empty, so while text remains the close icon stays.
   */
  public final void toggleSearchPanel(boolean searchActive) {
    if (searchActive) {
      this.setSearchPanelVisibility(8);
    } else {
      String searchString = this.searchEditText.getText().toString();
      if (searchString.length() == 0) {
        this.setSearchPanelVisibility(0);
      }
    }
  }

  /**
   * Builds the matching-products URL: the decoded and encoded term is passed twice to the
   * Shop_Matching_Product template. The Taggstar experience id is then appended, and the result is
   * placed after Shop_domain_url and urlPrefix.
   */
  public final void openMatchingProducts(String searchKey, String urlPrefix, ShopSearchHits item) {
    try {
      String urlTemplate = app.config2.ShopUtils.lookupString("Shop", "Shop_Matching_Product");
      // Html.fromHtml turns entities such as &amp; back into characters, and the term is then
      // URL-encoded for the query.
      String formattedSearch = String.format(urlTemplate, Uri.encode(Html.fromHtml(searchKey, Html.FROM_HTML_MODE_LEGACY).toString()), Uri.encode(Html.fromHtml(searchKey, Html.FROM_HTML_MODE_LEGACY).toString()));
      String formatString = formattedSearch;
      // Uses & when the formatted template already contains a ?, and ? otherwise.
      if (formattedSearch.contains("?")) {
        formatString = formattedSearch + "&taggExperienceId=" + app.config2.ShopUtils.lookupString("Shop", "Taggstar_Experience_Id");
      } else {
        formatString = formattedSearch + "?taggExperienceId=" + app.config2.ShopUtils.lookupString("Shop", "Taggstar_Experience_Id");
      }

      // If urlPrefix already carries a query, every ? in the suffix becomes &, so
      // "?q=a&taggExperienceId=5" turns into "&q=a&taggExperienceId=5".
      if (urlPrefix.contains("?")) {
        String replaceUrlSeparator = formatString.replace("?", "&");
        formatString = replaceUrlSeparator;
      }

      URL url = new URL(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url") + urlPrefix + formatString);
      openUrlOrProduct(url, searchKey, item);
    } catch (MalformedURLException e) {
      StoreUtils.logErrorMessage(e, "Exception");
    }

  }

  /**
   * Prefers the parent part number, which needs both a non-empty part number and a non-empty
   * object id. If the part number is null but a model exists, the model is used instead. An empty
   * part number, an empty object id with a part number, or a missing parent all end in the
   * service-unavailable alert.
   */
  public final void openProductPage(ShopSearchHits productItem) {
    if (productItem != null && productItem.getParent() != null && !TextUtils.isEmpty(productItem.getParent().getPartNumber()) && !TextUtils
        .isEmpty(productItem.getObjectId())) {
      // replace removes every ".P", so "12345.P" becomes "12345".
      String partnumber = productItem.getParent().getPartNumber().replace(".P", "");
      openProductDetail(productItem, this.getActivity(), partnumber);
    } else if (productItem != null && productItem.getParent() != null && productItem.getParent().getPartNumber() == null && productItem.getParent().getModel() != null) {
      String partNumber = productItem.getParent().getModel().replace(".P", "");
      openProductDetail(productItem, this.getActivity(), partNumber);
    } else {
      ShopUtils.showAlertDialog("Service Unavailable", this.getString(R.string.service_error_alert_msg), 0, this.getActivity(), false, false);
    }
  }

  public final void resetResults() {
    FragmentActivity activity = getActivity();
    // Clears both lists by giving each a new empty adapter; the suggestion list gets a vertical
    // layout.
    ShopSearchHitsAdapter suggestionsAdapter = new ShopSearchHitsAdapter(activity, new ArrayList(), false, this);
    LinearLayoutManager productsLayoutManager = new LinearLayoutManager(getActivity());
    productsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    this.suggestionsList.setLayoutManager(productsLayoutManager);
    this.suggestionsList.setAdapter(suggestionsAdapter);
    this.hitsList.getMeasuredWidth();
    // The carousel gets a horizontal layout, and its empty adapter also receives the current field
    // text.
    suggestionsAdapter = new ShopSearchHitsAdapter(getActivity(), new ArrayList(), this, this.searchEditText.getText().toString());
    productsLayoutManager = new LinearLayoutManager(getActivity());
    productsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    this.hitsList.setLayoutManager(productsLayoutManager);
    this.hitsList.setAdapter(suggestionsAdapter);
    // Also hides the product header and the failure view; the failure heading is set with an empty
    // term.
    this.productsHeader.setVisibility(View.GONE);
    this.showFailure(View.GONE, "");
  }

  // Rebuilds the suggestion list and the product carousel from a search response
  public static void showSearchResponse(ShopSearchWidgetFragment fragment, ShopSearchResponseV2 response) {
    // Nothing changes while the fragment is inactive, not even redirectUrl. Otherwise resetResults
    // runs first, so a response with no suggestions or no hits leaves that list empty instead of
    // showing old results.
    if (fragment.isFragmentActive()) {
      fragment.resetResults();
      if (response != null && response.getProducts() != null) {
        // For an active fragment, redirectUrl is rewritten on every response: to the redirect if
        // one exists, otherwise to an empty string, in which case View all falls back to
        // openSearchList.
        if (response.getProducts().getUrls() != null && !TextUtils.isEmpty(response.getProducts().getUrls().getRedirect())) {
          fragment.redirectUrl = response.getProducts().getUrls().getRedirect();
        } else {
          fragment.redirectUrl = "";
        }
        String domainUrl = app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url");
        // A redirect that URLUtil.isValidUrl rejects, such as a bare path, is prefixed with
        // Shop_domain_url.
        if (!TextUtils.isEmpty(fragment.redirectUrl) && !URLUtil.isValidUrl(fragment.redirectUrl)) {
          fragment.redirectUrl = androidx.compose.material3.c_2.t(domainUrl).append(fragment.redirectUrl).toString();
        }
        LinkedList<ShopSearchSuggestions> suggestionItems = new LinkedList<>();
        LinkedList<ShopSearchHits> hitItems = new LinkedList<>();
        // The suggestion count must be an integer string, or Integer.parseInt throws; a missing or
        // empty matching-products count keeps every hit. Each count is capped by the response size:
        // a limit of 6 with 4 suggestions shows 4.
        int suggestionCount = Integer.parseInt(app.config2.ShopUtils.lookupString("Shop", "Shop_Search_Suggested_Keyword_list_count"));
        String hitConfig = app.config2.ShopUtils.lookupString("Shop", "Shop_Search_Matching_Products_list_count");
        // For example, a config of "3" with 10 hits gives 3, and null hits give 0 whatever the
        // config says.
        int hitCount = TextUtils.isEmpty(hitConfig) ? Integer.MAX_VALUE : Integer.parseInt(hitConfig);
        if (response.getProducts().getSuggestions() != null) {
          if (response.getProducts().getSuggestions().size() < suggestionCount) {
            suggestionCount = response.getProducts().getSuggestions().size();
          }
        } else {
          // With null suggestions the loop below never runs.
          suggestionCount = 0;
        }
        if (response.getProducts().getHits() != null) {
          if (response.getProducts().getHits().size() < hitCount) {
            hitCount = response.getProducts().getHits().size();
          }
        } else {
          hitCount = 0;
        }
        // Only text and html are copied. Each copy records the full response size rather than the
        // capped count, so with 8 returned and 6 shown every item carries 8.
        for (int position = 0; position < suggestionCount; position++) {
          ShopSearchSuggestions suggestion = new ShopSearchSuggestions();
          suggestion.setText(response.getProducts().getSuggestions().get(position)
              .getText());
          suggestion.setHtml(response.getProducts().getSuggestions().get(position)
              .getHtml());
          suggestion.setSuggestionCount(response.getProducts().getSuggestions().size());
          suggestionItems.add(suggestion);
        }
        for (int position = 0; position < hitCount; position++) {
          hitItems.add(response.getProducts().getHits().get(position));
        }
        // With no suggestions, the list keeps the empty adapter from resetResults.
        if (!suggestionItems.isEmpty()) {
          fragment.showSuggestionList(suggestionItems, false);
        }
        if (!hitItems.isEmpty()) {
          fragment.hitsList.getMeasuredWidth();
          ArrayList<ShopSearchHits> productItems = new ArrayList<>();
          for (ShopSearchHits hit : hitItems) {
            // Null hits are dropped here, so the carousel can hold fewer items than hitCount.
            if (hit != null) {
              productItems.add(hit);
            }
          }
          ShopSearchHitsAdapter hitsAdapter = new ShopSearchHitsAdapter(fragment.getActivity(),
              productItems, fragment, fragment.searchEditText.getText().toString());
          new LinearLayoutManager(fragment.getActivity()).setOrientation(LinearLayoutManager.HORIZONTAL);
          LinearLayoutManager hitsLayoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
          fragment.hitsList.setLayoutManager(hitsLayoutManager);
          fragment.hitsList.setAdapter(hitsAdapter);
          // The header shows only when at least one non-null hit remains.
          fragment.productsHeader.setVisibility(hitsAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
          SpannableString viewAllText = new SpannableString(fragment.getString(R.string.shop_view_all));
          // Underlines the whole View all label, from index 0 to its end.
          viewAllText.setSpan(new UnderlineSpan(), 0, viewAllText.length(), 0);
          fragment.viewAllButton.setText(viewAllText);
        }
      } else {
        fragment.redirectUrl = "";
      }
    }
  }

  public static void hideKeyboard(ShopSearchWidgetFragment fragment) {
    // Does nothing while the fragment is inactive or before the field is set.
    if (fragment.isFragmentActive() && fragment.searchEditText != null) {
      InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(fragment.searchEditText.getWindowToken(), 0);

    }
  }

  /**
   * Any dismissal of the progress dialog happens first. A new alert appears only while none is
   * held in alertDialog and isSearchFlow is true. The close icon clears alertDialog so a later
   * error can show again.
   */
  public static void showConnectionError(ShopSearchWidgetFragment fragment, String errorMessage) {
    fragment.dismissProgress();
    if (fragment.alertDialog == null && fragment.isFragmentActive() && app.config2.ShopUtils.isSearchFlow) {
      fragment.alertDialog = com.calberel.android.cui.Alert
          .showCustomDialog(fragment.getActivity(), fragment.getString(R.string.connection_error_alert_title), errorMessage, fragment.getString(R.string.alert_button_ok),
              new ConnectionErrorDialogClickListener(fragment, 1), null, null);
    }
  }

  /**
   * Three callbacks built at construction, each bound to this fragment with its own code:
   * searchCallback (2) for searchProducts, progressSearchCallback (0) for runAlgoliaSearch and
   * voiceSearchCallback (1) for performSearch.
   */
  public final ShopSearchCallback searchCallback = new ShopSearchCallback(this, 2);
  public final ShopSearchCallback progressSearchCallback = new ShopSearchCallback(this, 0);
  public final ShopSearchCallback voiceSearchCallback = new ShopSearchCallback(this, 1);

  public final void refreshRecentSearches() {
    synchronized (this.lock) {
      try {
        // The controller is switched off and an Ntv SSP timer started on every call, before any
        // check.
        this.suggestionController.onToggle(false);
        this.analyticsTimer = AppUtils.startTimer("Ntv SSP");
        AppUtils.markTimerInteractive(this.analyticsTimer);
        // Recent terms are listed only when some are stored and the field has focus and shows its
        // cursor; otherwise the current list stays as it is.
        if (this.recentSearches != null && !this.recentSearches.isEmpty() && this.searchEditText.isFocused() && this.searchEditText.isCursorVisible()) {
          if (this.recentSearches != null && !this.recentSearches.isEmpty()) {
            LinkedList searchItems = new LinkedList();

            for (int count = 0; count < this.recentSearches.size(); ++count) {
              // Each stored term becomes a suggestion that carries only its text.
              ShopSearchSuggestions suggestion = new ShopSearchSuggestions();
              suggestion.setText(((ShopSearchResultObject) this.recentSearches.get(count)).getTerm());
              searchItems.add(suggestion);
            }

            // With Algolia on, the terms go into the hits adapter with the search icon and
            // suggestionsFromAlgolia is set. With it off, the raw stored objects go into
            // ShopOldSearchAdapter with showClose set.
            if(PreferenceStore.getBoolean(getContext(), "IS_ALGOLIA_SEARCH", true)) {
              if (!searchItems.isEmpty()) {
                this.suggestionsFromAlgolia = true;
                this.showSuggestionList(searchItems, true);
              }
            } else {
              showRecentSearchAdapter(this.recentSearches, true);
            }
            // The timer is ended only after a list has been shown.
            AppUtils.endTimer(this.analyticsTimer);
          }
        }
      } catch (Exception e) {
        // Any exception inside is caught, and the lock is released when the block exits.
        e.toString();
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled recognitions are ignored. With RESULT_OK, data is assumed non-null.
    if (requestCode == VOICE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      if(PreferenceStore.getBoolean(getContext(), "IS_ALGOLIA_SEARCH", true)) {
        // onClick asks for one result, so only index 0 is read; an empty list leads to no search.
        ArrayList spokenText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (!spokenText.isEmpty()) {
          String searchKey = (String) spokenText.get(0);

          if (!TextUtils.isEmpty(searchKey)) {
            // Spoken digits are joined when the result is a whole number without a leading zero,
            // so "123 456" becomes "123456", while "0 12" and "12 a" keep their spaces.
            if (searchKey.replace(" ", "").matches("-?([1-9]\\d*)")) {
              searchKey = searchKey.replace(" ", "");
            }

            // The Algolia path goes through performSearch, so the term is searched with
            // voiceSearchCallback.
            this.performSearch(searchKey);
          }
        }
      } else {
        ArrayList spokenText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (!spokenText.isEmpty()) {
          String searchKey = (String) spokenText.get(0);

          if (!TextUtils.isEmpty(searchKey)) {
            if (!TextUtils.isEmpty(searchKey)) {
                // The non-Algolia path clears the lists, updates the panel for the current text
                // and opens the results page marked as a voice search.
                this.resetResults();
                toggleSearchPanel(this.getSearchText().length() > 0);
                if (!TextUtils.isEmpty(searchKey)) {
                  if (searchKey.replace(" ", "").matches("-?([1-9]\\d*)")) {
                    this.openProductSearchResults(searchKey.replace(" ", ""), true);
                  } else {
                    this.openProductSearchResults(searchKey, true);
                  }
                }
            }
          }
        }

      }
    }
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.shop_close_icon) {
      // Any held alert is dismissed and released, so a later connection error can show again.
      if (this.alertDialog != null) {
        this.alertDialog.dismiss();
        this.alertDialog = null;
      }

      // Restores the voice icon and clears lastQuery, the shown flag, the redirect and the field
      // text.
      this.setSearchPanelVisibility(View.VISIBLE);
      this.suggestionsShown = false;
      this.redirectUrl = "";
      this.searchEditText.setText("");
      // Inside ShopWebActivity, the field loses focus and the keyboard hides. Anywhere else, the
      // panel is updated, the keyboard is shown and recent terms are listed.
      if (getActivity() instanceof ShopWebActivity) {
        this.searchEditText.clearFocus();
        AppHelper.hideKeyboard(getActivity(), searchEditText.getWindowToken());
      } else {
        this.toggleSearchPanel(false);
        AppHelper.showKeyboard(getActivity(), this.searchEditText);
        refreshRecentSearches();
      }
    } else {
      if (view.getId() == R.id.shop_voice_search_icon) {
        // Voice search needs the functional consent preference to read "true" in any letter case;
        // a missing value parses as false and leads to the consent dialog.
        if(Boolean.parseBoolean(PreferenceStore.getString(getActivity(),
            "APP_CONSENT_FUNCTIONAL_SELECTION"))) {
          TrackingCookies.postEventPayload("", 80041, "");
          CheckoutHelper.trackScreen(getActivity(), this.getString(R.string.omnitureShopMic));
          Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
          // The recognizer starts only if some activity can handle ACTION_RECOGNIZE_SPEECH;
          // otherwise the tap does nothing beyond tracking.
          List<ResolveInfo> activities = (this.getContext()).getPackageManager().queryIntentActivities(intent, 0);
          boolean isSpeech = !activities.isEmpty();
          if (isSpeech) {
            Context context = this.getContext();
            Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            voiceIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getClass().getPackage().getName());
            voiceIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say a product to search");
            voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
            // One result is enough, because onActivityResult reads only index 0.
            voiceIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            this.startActivityForResult(voiceIntent, VOICE_REQUEST_CODE);
          }
        } else {
          micConsentDenied = ConsentHelper.consentGiven;
          AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
          builder.setMessage(getString(R.string.mic_disable_for_app_consent_function_disable));
          // setCancelable(false) keeps back presses and outside taps from cancelling the dialog;
          // its two buttons are handled by DialogDismissListener and ShopDialogClickListener.
          builder.setCancelable(false);

          builder.setNegativeButton(getString(com.calberel.mobile.android.bootscommon.R.string.alert_button_ok), new DialogDismissListener(7));
          builder.setPositiveButton(getString(com.calberel.mobile.android.bootscommon.R.string.update_settings), new ShopDialogClickListener(this, 10));
          builder.setOnKeyListener(new KeyFilterListener(1));
          builder.show();
        }
      } else if (view.getId() == R.id.shop_scan_barcode_icon) {
        CheckoutHelper.trackBarcodeIconClick(getActivity(), app.config2.ShopUtils.emptyString);
        TrackingCookies.postEventPayload("", 80041, "");
        // Passing true lets startBarcodeScan request missing permissions instead of doing nothing.
        startBarcodeScan(getActivity(), true);
      } else if (view.getId() == R.id.view_all_products) {
        // Without a redirect, View all opens the search list for the field text with no preloaded
        // response.
        if (TextUtils.isEmpty(this.redirectUrl)) {
          String searchString = this.searchEditText.getText().toString();
          this.openSearchList(searchString, true, null);
        } else {
          try {
            // Cleared before the redirect page opens.
            app.config2.ShopUtils.isSearchFlow = false;
            String redirect;
            // Joins with & when the redirect already has a query string and with ? otherwise, so
            // the URL keeps a single ?.
            if (this.redirectUrl.contains("?")) {
              redirect = this.redirectUrl + "&";
            } else {
              redirect = this.redirectUrl + "?";
            }

            // Appends the field text, decoded and encoded by buildShopSearchQuery; a malformed
            // result is logged and nothing opens.
            URL url = new URL(redirect + this.buildShopSearchQuery());
            openUrlOrProduct(url, "", null);
          } catch (MalformedURLException e) {
            StoreUtils.logErrorMessage(e, "ShopSearchWidgetFragment");
          }
        }
      } else if (view.getId() == R.id.txt_shop_by_category) {
        app.config2.ShopUtils.isSearchFlow = false;
        // Opens the shop landing route in a new task and clears the activities above it.
        Intent intent = JsonHelper.newIntent(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchIntentManager
            .navigateWithConfig(getContext(), getString(R.string.route_landing_shop_activity), intent);
      } else if (view.getId() == R.id.txt_browse_brands) {
        // Unlike the category button, this keeps isSearchFlow true while the landing page is
        // open.
        app.config2.ShopUtils.isSearchFlow = true;
        // Opens ShopLandingActivity on its brand tab, with the RetainSearchListPageOnBackPress
        // extra set.
        Intent shopLandingIntent = new Intent(getActivity(), ShopLandingActivity.class);
        shopLandingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shopLandingIntent.putExtra("ShopBrandTabShow", true);
        shopLandingIntent.putExtra("RetainSearchListPageOnBackPress", true);
        startActivity(shopLandingIntent);
      }
    }
  }

  public final void openSearchList(String searchString, boolean isBackButtonEvent, ShopSearchResponseV2 searchObj) {
    if (!AppHelper.isNetworkConnected(getActivity())) {
      // Offline, the retry listener receives all three arguments of this call.
      CustomDialog.showAlert(getActivity(), "",
          getActivity().getString(R.string.common_ui_alert_InternetConnection),
          getActivity().getString(R.string.alert_button_try_again),
          new SearchRefreshDialogListener(this, searchString, isBackButtonEvent, searchObj),
          getActivity().getString(R.string.alert_button_close), new DialogDismissClickListener(0));
    } else {
      if (!TextUtils.isEmpty(searchString)) {
        // Only a non-empty term is saved to recent searches.
        saveSearchTerm(searchString);
      }
      // Cleared before ShopSearchListActivity starts.
      app.config2.ShopUtils.isSearchFlow = false;
      Intent intent = new Intent(this.getContext(), ShopSearchListActivity.class);
      Bundle data = new Bundle();
      data.putString("Name", searchString);
      data.putBoolean("is_from_search_fragment", isBackButtonEvent);

      // Show SLP variant 2 if the feature flag `IS_PLP_VARIANT_ONE` is false
      boolean showPlpVariantOne = PreferenceStore.getBoolean(getActivity(), "IS_PLP_VARIANT_ONE", false);
      if (!showPlpVariantOne) {
        data.putString("Variant_type", "variant2");
      }
      // The response may be null, as when View all calls this; it travels as a Serializable extra,
      // with an Ntv SLP timer under BTT_TIMER.
      data.putSerializable("BUNDLE_SLP_SEARCH_LIST", searchObj);
      Timer shopSearchListTimer = AppUtils.startTimer("Ntv SLP");
      intent.putExtra("BTT_TIMER", shopSearchListTimer);
      intent.putExtras(data);
      getActivity().startActivity(intent);
    }
  }

  /**
   * Runs a type-ahead search only when the fragment is active, the device is online and
   * pendingQuery differs from lastQuery. The comparison uses pendingQuery, not searchText;
   * SearchRetryRunnable passes pendingQuery as searchText.
   */
  public final void searchProducts(String searchText) {
    this.lastSearchTerm = searchText;
    if (this.getActivity() != null && !this.getActivity().isFinishing() && !this.getActivity().isDestroyed() && this.isAdded()) {
      if (!AppHelper.isNetworkConnected(this.getActivity())) {
        CustomDialog.showAlert(this.getActivity(), "", this.getActivity().getString(R.string.common_ui_alert_InternetConnection),
            this.getActivity().getString(R.string.alert_button_try_again), new ShopSearchActionListener(this, searchText, 2),
            this.getActivity().getString(R.string.alert_button_close), new DialogDismissClickListener(0));
      } else {
        // For example, with lastQuery "soap" and pendingQuery "soap" nothing is sent; with
        // "soaps", lastQuery becomes "soaps" and the request goes out.
        if(!pendingQuery.equals(lastQuery)) {
          this.lastQuery = pendingQuery;
          AppUtils.markTimerInteractive(this.analyticsTimer);
          if (PreferenceStore.getBoolean(getContext(), "IS_ALGOLIA_SEARCH", true)) {
            ShopServiceManager.searchProducts(this.getActivity(), searchText, searchCallback, true, true, false, null, searchSortKey, 0, false, "", false, false, false, "", false);
          } else {
            FragmentActivity activity = this.getActivity();
            try {
              // The URL is Search_Category_Url, then searchText exactly as given, then
              // Search_Category_End_Point, all joined to Service_EndPoint_Shop_BaseURL.
              String requestUrl = SessionCookieHelper.joinUrl(app.config2.ShopUtils.lookupString("Boots", "Service_EndPoint_Shop_BaseURL"),
                  app.config2.ShopUtils.lookupString("Shop", "Search_Category_Url") + searchText + app.config2.ShopUtils.lookupString("Shop", "Search_Category_End_Point"));
              // Cookies are stored for this URL and migrated before the request is built.
              AppHelper.persistSearchCookies(activity, requestUrl);
              AppHelper.migrateCookies();
              ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(requestUrl);
              // GET, never cached, JSON content type, with the API key header taken from config.
              requestBuilder.verb = HttpVerb.GET;
              requestBuilder.cachePolicy = CachePolicy.NEVER;
              requestBuilder.contentType = ContentType.JSON.value();
              requestBuilder.addHeader("Boots-API-Key", app.config2.ShopUtils.lookupString("Shop", "Authorization"));
              ServiceRequest request = requestBuilder.build();
              PerfTracker requestTimer = new PerfTracker();
              requestTimer.setUrl(requestUrl);
              requestTimer.start();
              // The response reaches searchCallback through a ResponseHandler with code 5 and the
              // PerfTracker started just before.
              NetworkManager2.execute(activity, request, new ResponseHandler(searchCallback, 5, activity, requestTimer));
            } catch (Exception e) {
              // Any exception while building or sending goes through prepareSearchRetry, then to
              // searchCallback.onError with a fixed code and "Service Unavailable", the same
              // callback a response would reach.
              ShopServiceManager.prepareSearchRetry(activity);
              searchCallback.onError(1234, "Service Unavailable");
              AppHelper.logApiError("Exception: ", e.getMessage());
            }
          }
        }
      }
    }
  }

  /**
   * Fills Shop_Search_Term with the field text, passed twice. Each copy is HTML-decoded and then
   * percent-encoded, so "a &amp; b" becomes "a & b" and then "a%20%26%20b".
   */
  public final String buildShopSearchQuery() {
    String queryTemplate = app.config2.ShopUtils.lookupString("Shop", "Shop_Search_Term");
    String searchText = this.searchEditText.getText().toString();
    return String.format(queryTemplate, Uri.encode(Html.fromHtml(searchText, Html.FROM_HTML_MODE_LEGACY).toString()), Uri.encode(Html.fromHtml(this.searchEditText.getText().toString(), Html.FROM_HTML_MODE_LEGACY).toString()));
  }

  public final void openProductSearchResults(String query, boolean fromVoiceSearch) {
    // HTML tags are stripped first, so the saved term and the URL both use the plain text.
    String searchTerm = HtmlLinkUtils.stripHtmlTags(query);
    if (AppHelper.isNetworkConnected(this.getActivity())) {
      // Online, the field is cleared and the term saved before any navigation.
      this.searchEditText.setText("");
      this.saveSearchTerm(searchTerm);
      this.closeIcon.setVisibility(View.GONE);
      // The dropdown, keyboard and panel are updated only while the host activity is not
      // finishing; the lists are reset in either case.
      if (this.getActivity() != null && !this.getActivity().isFinishing()) {
        this.searchEditText.dismissDropDown();
        AppHelper.hideKeyboard(this.getActivity(), this.searchEditText.getWindowToken());
        this.toggleSearchPanel(getSearchText().length() > 0);
      }

      this.resetResults();
      // isSearchFlow ends up false. The host activity must be a ShopBaseActivity for the casts
      // below.
      app.config2.ShopUtils.isSearchFlow = true;
      this.searchEditText.setCursorVisible(false);
      app.config2.ShopUtils.isSearchFlow = false;
      ((ShopBaseActivity) this.getActivity()).setSearchMode(false);
      ((ShopBaseActivity) this.getActivity()).setHeaderVisibility(8);

      try {
        // URLEncoder form-encodes, so "baby food" becomes "baby+food"; the same encoded text goes
        // into the SearchTerm extra.
        String encodedTerm = URLEncoder.encode(searchTerm, "UTF-8");
        String coremetricsTag = app.config2.ShopUtils.lookupString("Shop", "Shop_Search_Products_Coremetrics_tag");
        // The voice tag takes priority over the ISM tag, which takes priority over the default
        // products tag.
        if (fromVoiceSearch) {
          coremetricsTag = app.config2.ShopUtils.lookupString("Shop", "Shop_Voice_Search_Products_Coremetrics_tag");
        } else if (app.config2.ShopUtils.isIsmSearch) {
          coremetricsTag = app.config2.ShopUtils.lookupString("Shop", "Ism_Search_Products_Coremetrics_tag");
        }

        // The encoded term and the chosen tag fill Search_Products_list; the result goes after
        // Shop_domain_url and through SessionCookieHelper.buildUrl.
        URL shopUrl = new URL(SessionCookieHelper.buildUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url")
            + String.format(app.config2.ShopUtils.lookupString("Shop", "Search_Products_list"), Html.fromHtml(encodedTerm, Html.FROM_HTML_MODE_LEGACY), coremetricsTag)));
        String shareText = shopUrl.toString();
        String cookieDomain = shopUrl.getHost();
        Intent intent = new Intent();
        intent.putExtra("WEB_URL", shopUrl.toString());
        intent.putExtra("COOKIE_SET", true);
        intent.putExtra("COOKIE_DOMAIN", shopUrl.getHost());
        intent.putExtra("SearchTerm", encodedTerm);
        intent.putExtra("IS_FROM_SHOP_SEARCH", true);
        intent.putExtra("is_from_search_fragment", true);
        // The intent is used only when openExternalUrl opens the page in the app; for external
        // domains the URL goes to UrlLauncher instead.
        this.openExternalUrl(shopUrl, intent);
        // For an ISM search, the host activity finishes after the page opens.
        if (app.config2.ShopUtils.isIsmSearch) {
          this.getActivity().finish();
        }
      } catch (Exception e) {
        e.toString();
      }

    } else {
      // Offline, the field is cleared and the alert shown only while networkErrorShown is false.
      // Nothing in this class sets it back, so later offline attempts only clear the text.
      if (!networkErrorShown) {
        this.searchEditText.setText("");
        CustomDialog
            .showAlert(getActivity(), "", this.getString(R.string.common_ui_alert_InternetConnection), this.getString(R.string.alert_button_try_again),
                new ShopSearchActionListener(this, searchTerm, 3), this.getString(R.string.alert_button_close), new DialogDismissClickListener(0));
        this.networkErrorShown = true;
      }
    }
  }

public final void runAlgoliaSearch(String searchKey) {
  this.lastSearchTerm = searchKey;
  if (!AppHelper.isNetworkConnected(this.getActivity())) {
    CustomDialog.showAlert(this.getActivity(), "", this.getActivity().getString(R.string.common_ui_alert_InternetConnection),
        this.getActivity().getString(R.string.alert_button_try_again), new ShopSearchActionListener(this, searchKey, 0),
        this.getActivity().getString(R.string.alert_button_close), new DialogDismissClickListener(0));
  } else {
    // The progress dialog cannot be cancelled, and it replaces any earlier reference in
    // progressDialog; showConnectionError closes it through dismissProgress.
    this.progressDialog = ProgressDialog.show(this.getContext(), this.getString(R.string.progress_loading), this.getString(R.string.please_wait), false, false);
    ShopServiceManager
        .searchProducts(this.getActivity(), searchKey, this.progressSearchCallback, false, true, false, new HashMap<String,String>(), searchSortKey, 0, false, "",
            false, false, false, "", false);
  }
}

  public final void openExternalUrl(URL formattedUrl, Intent intent) {
    // A URL that neither external check flags opens through openShopWeb with the given intent; any
    // URL that either check flags opens in a custom tab, and the intent goes unused.
    if (!AppHelper.isExternalUrlDomain(formattedUrl.toString()) && !AppHelper.isExternalPrescriptionUrl(formattedUrl.toString())) {
      app.config2.ShopUtils.openShopWeb(this.getActivity(), intent);
    } else {
      ChromeTabModel model = new ChromeTabModel("", "", "", "", false, com.calberel.mobile.android.cui.R.drawable.divider_res);
      UrlLauncher.openCustomTab(Uri.parse(formattedUrl.toString()), null, this.getActivity(), model);
    }

  }

  public final void startBarcodeScan(FragmentActivity activity, boolean shouldRequestPermission) {
    // With no missing permissions, the scanner opens at once.
    String[] permissions = PermissionNotificationUtils.getMissingPermissions(REQUEST_CODE_BARCODE, activity);
    if (permissions.length == 0) {
      ShopUtils.openBarcodeScanner(activity, app.config2.ShopUtils.barcodeScanMode);
    } else {
      if (shouldRequestPermission) {
        // The rationale state is stored before requestPermissions, so onRequestPermissionsResult
        // can compare it with the state after the result.
        this.showRationale = PermissionNotificationUtils.shouldShowRationale(getActivity(), permissions);
        this.requestPermissions(permissions, REQUEST_CODE_BARCODE);
      }
    }
  }

  public final void openUrlOrProduct(URL formattedUrl, String searchText, ShopSearchHits item) {
    // Offline, ShopSearchDialogListener receives the URL, term and item for Try again.
    if (!AppHelper.isNetworkConnected(this.getActivity())) {
      CustomDialog
          .showAlert(this.getActivity(), "", this.getActivity().getString(R.string.common_ui_alert_InternetConnection),
              this.getActivity().getString(R.string.alert_button_try_again), new ShopSearchDialogListener(this, formattedUrl, searchText, item),
              this.getActivity().getString(R.string.alert_button_close), new DialogDismissClickListener(0));
    } else {
      // -1 means no holding page applies.
      int garteRenIndex = -1;
      // With no item and a non-empty URL, the SHOP key is looked up.
      if (item == null && !formattedUrl.toString().isEmpty()) {
        String garteRenResponses = PreferenceStore.getStoredString(this.getActivity(), "HOLDING_PAGE_RESPONCES");
        garteRenIndex = HoldingPageLookup.lookupGarteRen("SHOP", garteRenResponses);
      } else if (item != null && item.getParent() != null && item.getParent().getPartNumber() != null) {
        String isGarteRenEnable = PreferenceStore.getStoredString(this.getActivity(), "HOLDING_PAGE_RESPONCES");
        boolean isNativeEligible = ShopUtils.isNativeEligible(this.getActivity(), item, item.getParent().getPartNumber());
        String garteRenKey;
        if (!isNativeEligible) {
          garteRenKey = "SHOP_CEP";
        } else {
          garteRenKey = "SHOP";
        }

        garteRenIndex = HoldingPageLookup.lookupGarteRen(garteRenKey, isGarteRenEnable);
      } else {
        String isGarteRenEnableKey = PreferenceStore.getStoredString(this.getActivity(), "HOLDING_PAGE_RESPONCES");
        boolean isNativeEligible = ShopUtils.isNativeEligible(this.getActivity(), item, "");
        String keyStringLookupGarteRen;
        if (!isNativeEligible) {
          keyStringLookupGarteRen = "SHOP_CEP";
        } else {
          keyStringLookupGarteRen = "SHOP";
        }

        garteRenIndex = HoldingPageLookup.lookupGarteRen(keyStringLookupGarteRen, isGarteRenEnableKey);
      }

      // A holding-page match takes the place of all other navigation, and the term is not saved.
      if (garteRenIndex != -1) {
        Intent holdingIntent = new Intent();
        LaunchIntentManager.launchGarteRen(this.getActivity(), holdingIntent, garteRenIndex);
      } else {
        // Only a non-empty searchText is saved; View all passes an empty string, so its redirect
        // is not stored.
        if (!TextUtils.isEmpty(searchText)) {
          this.saveSearchTerm(searchText);
        }

        Intent intent = new Intent();
        intent.putExtra("WEB_URL", formattedUrl.toString());
        intent.putExtra("COOKIE_SET", true);
        intent.putExtra("COOKIE_DOMAIN", formattedUrl.getHost());
        intent.putExtra("HEADER", true);
        intent.putExtra("HEADER_TEXT", this.searchEditText.getText().toString());
        intent.putExtra("IS_FROM_SHOP_SEARCH", true);
        intent.putExtra("is_from_search_fragment", true);
        // With no item, verify-logon is set with the adaptive SLP string and the cached OneTrust
        // value is cleared before the page opens.
        if (item == null && formattedUrl.toString() != null && !formattedUrl.toString().isEmpty()) {
          WebViewPreferenceManager.setVerifyLogonRequired(this.getActivity(), this.getActivity().getString(R.string.str_adaptive_slp));
          OneTrustIabHelper.cachedValue = null;
          if (ShopUtils.isPmedProduct(item)) {
            WebViewPreferenceManager.clearVerifyLogonState(this.getActivity());
          }

          this.openExternalUrl(formattedUrl, intent);
        } else {
          // Precedence groups this as: parent present, and either (part number and object id set
          // and brand not native-enabled) or (part number set and in the fallback list after
          // removing ".P"). Either case opens the web page with the adaptive PDP setting;
          // otherwise the native product page opens. For example, part "123.P" with "123" in the
          // fallback list opens the web page even for a native-enabled brand.
          if (item.getParent() != null && (!TextUtils.isEmpty(item.getParent().getPartNumber()) && !TextUtils.isEmpty(item.getObjectId()) && !ShopUtils
              .isBrandNativeEnabled((Activity) this.getContext(), item.getBrand()) || !TextUtils
              .isEmpty(item.getParent().getPartNumber()) && ShopUtils.isProductInFallbackList((Activity) this.getContext(), item.getParent().getPartNumber().replace(".P", "")))) {
            OneTrustIabHelper.cachedValue = null;
            WebViewPreferenceManager.setVerifyLogonRequired(this.getActivity(), this.getString(R.string.str_adaptive_pdp));
            if (ShopUtils.isPmedProduct(item)) {
              WebViewPreferenceManager.clearVerifyLogonState(this.getActivity());
            }

            this.openExternalUrl(formattedUrl, intent);
          } else {
            // openProductPage chooses the part number or model, or shows the service alert.
            this.openProductPage(item);
          }

          // The keyboard hides after either item path.
          AppHelper.hideKeyboard(this.getActivity(), this.searchEditText.getWindowToken());
        }
      }
    }
  }

  /**
   * Starts ProductDetailsPageActivity by class name in a new task with a fresh Ntv PDP timer, and
   * serializes the whole hit to JSON for the product_detail extra.
   */
  public static void openProductDetail(ShopSearchHits item, FragmentActivity currentActivity, String partNumber) {
    Intent intent = new Intent();
    String productJson = (new Gson()).toJson(item);
    Timer timer = AppUtils.startTimer("Ntv PDP");
    intent.putExtra("BTT_TIMER", timer);
    intent.putExtra("product_detail", productJson);
    // ".P" is removed again here; this changes nothing when the caller has already removed it.
    intent.putExtra("partNumber", partNumber.replace(".P", ""));
    intent.putExtra("catentryId", item.getObjectId());
    intent.putExtra("barCodeNumber", "");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setComponent(new ComponentName(currentActivity, "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"));
    currentActivity.startActivity(intent);
  }
}
