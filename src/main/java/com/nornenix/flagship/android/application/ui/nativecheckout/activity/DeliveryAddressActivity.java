/*
 * Lets the shopper search for a delivery or billing address, or switch to manual entry. onCreate
 * binds the views, registers this class as click listener, attaches a text watcher and reads
 * intent extras; addressType becomes the intent value or "DELIVERY". requestAddresses picks one of
 * three GET lookups (search, refine, get address) by method name and sends it through
 * NetworkManager2. Each lookup reports to its own AddressSearchCallback, and addressType and the
 * billing country fields decide the URL parameters. Click handlers and the static helpers switch
 * the results list, group list, separator, no-address layout and manual-entry link between visible
 * and gone, and analytics page names are also chosen from addressType.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapters.AddressSearchAdapter;
import app.checkout.adapters.ManualAddressListener;
import android.appcompat.base.OfferCodeActivity;
import app.basket4.CheckoutCallback;
import app.basket4.CheckoutService;
import app.callback3.ResponseCallback;
import com.nornenix.flagship.android.app.ui.shop.widget.ShopAutoCompleteTextView;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.gigya.android.sdk.Gigya;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.font.FontTextView;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import com.calberel.android.cui.Alert;
import app.login3.LoginUtils;
import app.net.ServiceCallback;
import requests.ServiceRequestBuilder;
import app.session3.SessionCookieHelper;
import json.JsonHelper;

import java.net.URLEncoder;
import java.util.HashMap;

public class DeliveryAddressActivity extends OfferCodeActivity implements View.OnClickListener, ManualAddressListener {
    /**
     * Starts empty, and onCreate always replaces it: with the "address_type" extra when present,
     * else "DELIVERY". Comparisons elsewhere mix exact equals("BILLING") with equalsIgnoreCase.
     */
    public String addressType = "";
    public Handler handler;
    public TextView groupTitle, groupDescription;
    public FontTextView infoMessage;
    public FontTextView manualEntryLink;
    public ImageView cancelButton;

    /**
     * Read from the "isSavedAddress" extra and forwarded unchanged to the manual-entry screen from
     * the manual-entry link.
     */
    public Boolean isSavedAddress = false;
    public RecyclerView searchResultsList, addressGroupList;

    public AddressSearchAdapter presenter;
    public View separatorLine;
    public ConstraintLayout groupLayout;
    public ConstraintLayout noAddressLayout;
    public TextView errorMessage;
    public String searchText;
    public ShopAutoCompleteTextView searchInput;
    public Address selectedAddress;
    /**
     * Filled from the billing extras in onCreate; used only when addressType is billing, to build
     * the search URL and to forward to manual entry.
     */
    public String billingCountryName = "";
    public String billingCountryCode = "";
    public final CheckoutAnalyticsUtils analytics = CheckoutAnalyticsUtils.getInstance();

    public static final int DEFAULT_FLAG = 0x0;
    public Boolean savedFlag = false;

    /**
     * The three callbacks differ only in the int passed to the constructor: 0 for search, 1 for
     * refine and 2 for get-address in requestAddresses.
     */
    public final AddressSearchCallback searchCallback = new AddressSearchCallback(this, 0);

    public final AddressSearchCallback refineCallback = new AddressSearchCallback(this, 1);

    public final AddressSearchCallback addressCallback = new AddressSearchCallback(this, 2);

    /**
     * Hides the address group list and its layout, and the separator when visible, then always
     * shows the manual-entry link.
     */
    public static void showManualEntryLink(DeliveryAddressActivity addressActivity) {
        if(addressActivity.addressGroupList.getVisibility() == View.VISIBLE){
            addressActivity.addressGroupList.setVisibility(View.GONE);
            addressActivity.groupLayout.setVisibility(View.GONE);
        }
        if(addressActivity.separatorLine.getVisibility() == View.VISIBLE){
            addressActivity.separatorLine.setVisibility(View.GONE);
        }
        addressActivity.manualEntryLink.setVisibility(View.VISIBLE);
    }

    /**
     * Sends an "error_message" analytics event with message_type "Banner"; the error text is added
     * only when str is non-null and non-empty, so an empty message still tracks the banner type
     * alone.
     */
    public static void sendErrorBanner(DeliveryAddressActivity addressActivity, String str) {
        HashMap linkedHashMap = JsonHelper.singleEntryMap("message_type", "Banner");
        if (!TextUtils.isEmpty(str)) {
            linkedHashMap.put("error_message", str);
        }
        addressActivity.analytics.getClass();
        CheckoutAnalyticsUtils.trackPageOrEvent(addressActivity, (String) null, "error_message", linkedHashMap);
    }

    /**
     * Only hides; neither view is made visible again here.
     */
    public final void hideSearchPanels() {
        if(searchResultsList.getVisibility() == View.VISIBLE){
            searchResultsList.setVisibility(View.GONE);
        }
        if(separatorLine.getVisibility() == View.VISIBLE){
            separatorLine.setVisibility(View.GONE);
        }
    }

    /* Builds the address lookup request for the given method and sends it; failures are reported to the matching callback. */
    public final void requestAddresses(String methodName, final String query) {
        // With no network, an alert is shown and no request is made. Otherwise methodName selects
        // a branch, and a name matching none of the three does nothing at all.
        if (!AppHelper.isNetworkConnected(this)) {
            Alert.showInternetConnectionError(this);
        } else if (methodName.equals("searchAddressDirect")) {
            // Copies the current field values into locals, so the URL reflects the state at the
            // moment the request is built.
            final String searchText1 = searchText;
            final String billingCountryCode1 = billingCountryCode;
            final String billingCountryName1 = billingCountryName;
            final String addressType1 = addressType;
            final AddressSearchCallback callback = searchCallback;
            CheckoutInitialiseResponse initialiseResponse = CheckoutService.checkoutResponse;
            try {
                // Search cookies are persisted for the product-search URL and migrated before the
                // request is queued; every catch block calls restoreCookies to undo this when
                // building the request fails.
                AppHelper.persistSearchCookies(this,
                        SessionCookieHelper.buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Algolia_BaseURL"),
                        ShopUtils.lookupString("Shop", "Shop_Search_products_V2")));
                AppHelper.migrateCookies();
                // UTF-8 form encoding turns spaces into "+", so "10 High St" becomes "10+High+St"
                // in the query.
                String encodedSearchText = URLEncoder.encode(searchText1, "UTF-8");
                String afterCheckoutBase = ShopUtils.lookupString("Boots", "Service_EndPoint_Checkout_BaseURL");
                String searchAddressPath = ShopUtils.lookupString("Checkout", "searchAddress");
                String endpointAndQueryTemplate = ShopUtils.lookupString("Checkout", "searchAddressEndpoint");
                String limit = ShopUtils.lookupString("Checkout", "searchLimit");
                Gigya gigya = LoginUtils.gigyaInstance;
                String userUid = PreferenceStore.getCredential(this, "USER_UID");
                // Billing searches use the country passed in by the intent. Any other type uses
                // GBR/"United Kingdom", or IRL/"Ireland" when the IS_ROI_BUILD resource is true.
                // The template takes four arguments in order: user UID, country code, encoded
                // country name and encoded search text.
                if ("BILLING".equalsIgnoreCase(addressType1)) {
                    // An empty template is left unformatted and passed to buildUrl as it is.
                    if (!TextUtils.isEmpty(endpointAndQueryTemplate)) {
                        endpointAndQueryTemplate = String.format(endpointAndQueryTemplate, userUid, billingCountryCode1,
                                URLEncoder.encode(billingCountryName1, "UTF-8"), encodedSearchText);
                    }
                } else {
                    String countryCode = "GBR";
                    String countryName;
                    if (getResources().getBoolean(com.nornenix.flagship.android.application.nativecheckout.R.bool.IS_ROI_BUILD)) {
                        countryCode = "IRL";
                        countryName = "Ireland";
                    } else {
                        countryName = "United Kingdom";
                    }
                    if (!TextUtils.isEmpty(endpointAndQueryTemplate)) {
                        endpointAndQueryTemplate = String.format(endpointAndQueryTemplate, userUid, countryCode,
                                URLEncoder.encode(countryName, "UTF-8"), encodedSearchText);
                    }
                }
                // Base URL, path, formatted endpoint and the configured result limit are combined
                // by SessionCookieHelper.buildUrl.
                String url = SessionCookieHelper.buildUrl(afterCheckoutBase, searchAddressPath, endpointAndQueryTemplate, limit);
                ServiceRequestBuilder searchRequest = new ServiceRequestBuilder(url);
                // All three lookups share this setup: GET, never cached, session enabled, JSON
                // content type, client-id and Origin headers from config, and the CheckoutService
                // timeout narrowed to int.
                searchRequest.verb = HttpVerb.GET;
                searchRequest.cachePolicy = CachePolicy.NEVER;
                searchRequest.useSession = true;
                searchRequest.contentType = ContentType.JSON.value();
                searchRequest.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                searchRequest.addHeader("Origin", ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"));
                searchRequest.timeout = (int) CheckoutService.getTimeoutMillis();
                // The response reaches searchCallback through a ResponseCallback wrapper built
                // with code 4.
                NetworkManager2.enqueueRequest(this, searchRequest.build(), new ResponseCallback(4, this, callback));
            } catch (Exception e) {
                String simpleName = CheckoutService.class.getSimpleName();
                String logTag = AppHelper.LOG_TAG;
                StoreUtils.logErrorMessage(e, simpleName);
                callback.onError(400, "");
                AppHelper.restoreCookies(this);
            }
        } else if (methodName.equals("refineAddressDirect")) {
            final String searchText1 = searchText;
            final AddressSearchCallback callback = refineCallback;
            CheckoutInitialiseResponse initialiseResponse = CheckoutService.checkoutResponse;
            try {
                AppHelper.persistSearchCookies(this,
                        SessionCookieHelper.buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Algolia_BaseURL"),
                        ShopUtils.lookupString("Shop", "Shop_Search_products_V2")));
                AppHelper.migrateCookies();
                String encodedQuery = URLEncoder.encode(query, "UTF-8");
                String encodedSearchText = URLEncoder.encode(searchText1, "UTF-8");
                String afterCheckoutBase = ShopUtils.lookupString("Boots", "Service_EndPoint_Checkout_BaseURL");
                String refinePath = ShopUtils.lookupString("Checkout", "getRefineAddressDirect");
                String endpointAndQueryTemplate = ShopUtils.lookupString("Checkout", "getRefineAddressDirectEndpoint");
                String limit = ShopUtils.lookupString("Checkout", "refineAddressLimit");
                Gigya gigya = LoginUtils.gigyaInstance;
                String userUid = PreferenceStore.getCredential(this, "USER_UID");
                // The country name comes only from the IS_ROI_BUILD flag, even for billing
                // addresses.
                String countryName = getResources().getBoolean(com.nornenix.flagship.android.application.nativecheckout.R.bool.IS_ROI_BUILD)
                        ? "Ireland" : "United Kingdom";
                String url = SessionCookieHelper.buildUrl(afterCheckoutBase, refinePath,
                        !TextUtils.isEmpty(endpointAndQueryTemplate)
                                ? String.format(endpointAndQueryTemplate, userUid, URLEncoder.encode(countryName, "UTF-8"),
                                        encodedSearchText, encodedQuery)
                                : endpointAndQueryTemplate,
                        limit);
                ServiceRequestBuilder searchRequest = new ServiceRequestBuilder(url);
                searchRequest.verb = HttpVerb.GET;
                searchRequest.cachePolicy = CachePolicy.NEVER;
                searchRequest.useSession = true;
                searchRequest.contentType = ContentType.JSON.value();
                searchRequest.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                searchRequest.addHeader("Origin", ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"));
                searchRequest.timeout = (int) CheckoutService.getTimeoutMillis();
                // Unlike the search branch, the refine response goes through CheckoutCallback with
                // code 1 wrapping refineCallback.
                NetworkManager2.enqueueRequest(this, searchRequest.build(), new CheckoutCallback(this, callback, 1));
            } catch (Exception e) {
                String simpleName = CheckoutService.class.getSimpleName();
                String logTag = AppHelper.LOG_TAG;
                StoreUtils.logErrorMessage(e, simpleName);
                callback.onError(400, "");
                AppHelper.restoreCookies(this);
            }
        } else if (methodName.equals("getAddressDirect")) {
            final AddressSearchCallback callback = addressCallback;
            CheckoutInitialiseResponse initialiseResponse = CheckoutService.checkoutResponse;
            try {
                AppHelper.persistSearchCookies(this,
                        SessionCookieHelper.buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Algolia_BaseURL"),
                        ShopUtils.lookupString("Shop", "Shop_Search_products_V2")));
                AppHelper.migrateCookies();
                String encodedQuery = URLEncoder.encode(query, "UTF-8");
                String afterCheckoutBase = ShopUtils.lookupString("Boots", "Service_EndPoint_Checkout_BaseURL");
                String addressPath = ShopUtils.lookupString("Checkout", "getAddressDirect");
                String endpointAndQueryTemplate = ShopUtils.lookupString("Checkout", "getAddressDirectEndpoint");
                Gigya gigya = LoginUtils.gigyaInstance;
                String userUid = PreferenceStore.getCredential(this, "USER_UID");
                String url = SessionCookieHelper.buildUrl(afterCheckoutBase, addressPath,
                        !TextUtils.isEmpty(endpointAndQueryTemplate)
                                ? String.format(endpointAndQueryTemplate, userUid, encodedQuery)
                                : endpointAndQueryTemplate);
                ServiceRequestBuilder searchRequest = new ServiceRequestBuilder(url);
                searchRequest.verb = HttpVerb.GET;
                searchRequest.cachePolicy = CachePolicy.NEVER;
                searchRequest.useSession = true;
                searchRequest.contentType = ContentType.JSON.value();
                searchRequest.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                searchRequest.addHeader("Origin", ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"));
                searchRequest.timeout = (int) CheckoutService.getTimeoutMillis();
                // The get-address response goes through ServiceCallback with code 6 wrapping
                // addressCallback.
                NetworkManager2.enqueueRequest(this, searchRequest.build(), new ServiceCallback(6, this, callback));
            } catch (Exception e) {
                String simpleName = CheckoutService.class.getSimpleName();
                String logTag = AppHelper.LOG_TAG;
                StoreUtils.logErrorMessage(e, simpleName);
                callback.onError(400, "");
                AppHelper.restoreCookies(this);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish is called explicitly after the default back handling.
        finish();
    }

    @Override
    public void onClick(View view) {
        // The manual-entry link tracks a click whose page_id depends on an exact "BILLING" match.
        // It then launches manual entry with isSavedAddress, and with the billing country and type
        // only when addressType matches "BILLING" ignoring case.
        if (view.getId() == R.id.uiTvEnterAddressManually) {
            HashMap linkedHashMap = new HashMap();

            if (addressType.equals("BILLING")) {
                linkedHashMap.put("page_id", "Checkout: Add new billing address search");
            } else {
                linkedHashMap.put("page_id", "Checkout: Home delivery manual address entry");
            }

            linkedHashMap.put("fulfilment_type", "Home delivery");
            analytics.getClass();
            CheckoutAnalyticsUtils.trackPageOrEvent(this, (String) null, "click_enter_address_manually", linkedHashMap);
            DeviceUtils.postDelayedRefresh(view);
            Intent manualEnterAddressIntent = new Intent();
            manualEnterAddressIntent.putExtra("isSavedAddress", isSavedAddress);
            if(addressType.equalsIgnoreCase("BILLING")){
                manualEnterAddressIntent.putExtra("billing_address_country_code", billingCountryCode);
                manualEnterAddressIntent.putExtra("billing_address_country_name", billingCountryName);
                manualEnterAddressIntent.putExtra("address_type", addressType);
            }
            LaunchIntentManager.launchManualAddress(this, manualEnterAddressIntent);
        } else if (view.getId() == R.id.uiTvViewResultOnMap) {
            final Intent findStoreIntent = new Intent();
            final Intent delIntent = new Intent(findStoreIntent);
            delIntent.setComponent(new ComponentName(this, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutFindStoreActivity"));
            startActivity(delIntent);
        } else if (view.getId() == R.id.iv_back) {
            if (searchResultsList.getVisibility() == View.GONE) {
                searchResultsList.setVisibility(View.VISIBLE);
            }
            if (addressGroupList.getVisibility() == View.VISIBLE) {
                addressGroupList.setVisibility(View.GONE);
                groupLayout.setVisibility(View.GONE);
            }
            if (separatorLine.getVisibility() == View.GONE) {
                separatorLine.setVisibility(View.VISIBLE);
            }
            if (noAddressLayout.getVisibility() == View.VISIBLE) {
                noAddressLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.iv_cancel) {
            // INVISIBLE keeps the cancel icon's layout space, unlike the GONE used for the other
            // views.
            if (cancelButton.getVisibility() == View.VISIBLE) {
                cancelButton.setVisibility(View.INVISIBLE);
            }
            // Resets the caption to the default search hint, so any result or error text is
            // replaced.
            infoMessage.setText(getString(R.string.str_search_address_caption_info));
            hideSearchPanels();
            if (addressGroupList.getVisibility() == View.VISIBLE) {
                addressGroupList.setVisibility(View.GONE);
                groupLayout.setVisibility(View.GONE);
            }
            if (separatorLine.getVisibility() == View.VISIBLE) {
                separatorLine.setVisibility(View.GONE);
            }
            // Clearing the input still leaves the result list gone and the manual-entry link
            // showing, whatever the text watcher does with the empty text.
            searchInput.setText("");
            manualEntryLink.setVisibility(View.VISIBLE);
            searchResultsList.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int contentView = R.layout.checkout_delivery_find_store;
        setContentView(contentView);

        toolbar.setNavigationContentDescription (getString(R.string.back));
        setAccessibilityLabel(getString(R.string.str_delivery_address), getString(R.string.str_heading));

        infoMessage = findViewById(R.id.textview_search_info_message);
        manualEntryLink = findViewById(R.id.uiTvEnterAddressManually);

        searchInput = findViewById(R.id.serarch_autocomplete_tv);
        searchResultsList = findViewById(R.id.rv_checkout_search_address);
        addressGroupList = findViewById(R.id.rv_search_address_group);
        groupLayout = findViewById(R.id.cl_grouping);

        groupTitle = findViewById(R.id.tv_group_address_title);
        groupDescription = findViewById(R.id.tv_group_address_des);
        cancelButton = findViewById(R.id.iv_cancel);
        noAddressLayout = findViewById(R.id.noAddressLayout);
        errorMessage = findViewById(R.id.tv_error_msg);

        ImageView iv_back = findViewById(R.id.iv_back);
        separatorLine = findViewById(R.id.line_separator_offer_code);
        // The group section starts hidden and appears only after a grouped result is shown.
        groupLayout.setVisibility(View.GONE);

        manualEntryLink.setText(getString(R.string.str_enter_delivery_address_manually));
        manualEntryLink.setContentDescription(getString(R.string.str_enter_delivery_address_manually_link));
        // ORs the underline flag onto the existing paint flags so the other text flags are kept.
        manualEntryLink.setPaintFlags(manualEntryLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        manualEntryLink.setOnClickListener(this);

        cancelButton.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // Created with no looper argument inside onCreate, so it posts to the main thread.
        handler = new Handler();

        ActivityTextWatcher activityTextWatcher = new ActivityTextWatcher(this, 6);
        searchInput.addTextChangedListener(activityTextWatcher);
        // Focus goes to the search box at once so typing can start without a tap.
        searchInput.requestFocus();

        final Intent intent = getIntent();
        // The default false is kept when the extra is absent.
        if(intent.hasExtra("isSavedAddress")){
            isSavedAddress = intent.getBooleanExtra("isSavedAddress", false);
        }
        // When the extra is present the billing country fields are read as well. The title changes
        // only for an exact "BILLING", but the billing accessibility label is set whenever the
        // extra exists.
        if(intent.hasExtra("address_type")){
            addressType = intent.getStringExtra("address_type");
            billingCountryName = intent.getStringExtra("billing_address_country_name");
            billingCountryCode = intent.getStringExtra("billing_address_country_code");
            if(addressType != null && addressType.equals("BILLING")){
                setTitle(getString(R.string.billing_address));
            }
            setAccessibilityLabel(getString(R.string.billing_address), getString(R.string.str_heading));
        }else{
            // Without the extra the screen behaves as a delivery search and the billing country
            // fields stay empty.
            addressType = "DELIVERY";
        }
    }

    @Override
    public void onManualAddressClick(View view) {
        // Unlike the manual-entry link, this adapter path sends no analytics and does not forward
        // isSavedAddress.
        DeviceUtils.postDelayedRefresh(view);
        final Intent intent = new Intent();
        if(addressType.equalsIgnoreCase("BILLING")){
            intent.putExtra("address_type", addressType);
            intent.putExtra("billing_address_country_code", billingCountryCode);
            intent.putExtra("billing_address_country_name", billingCountryName);
        }
        LaunchIntentManager.launchManualAddress(this, intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tracks the page on every resume, including returns from manual entry; an exact "BILLING"
        // match picks the billing page name, and anything else is treated as delivery.
        if(addressType.equals("BILLING")){
            analytics.getClass();
            CheckoutAnalyticsUtils.trackPageOrEvent(this, "Checkout: Add new billing address search", (String) null, null);
        }else{
            analytics.getClass();
            CheckoutAnalyticsUtils.trackPageOrEvent(this, "Checkout: Home delivery address search", (String) null, null);
        }
    }
}
