/*
 * Handles the replies to the checkout address search, address refine and address lookup requests
 * for DeliveryAddressActivity, and the mode fixed at construction picks which of the three a given
 * instance serves. Every branch reads and writes the activity's views and fields directly. A
 * successful search installs a new AddressSearchAdapter as activity.presenter, and later error
 * paths write their messages through that presenter's setSearchText. A successful refine fills
 * addressGroupList instead. A successful lookup turns the first returned item into
 * activity.selectedAddress and launches the next screen. Failures are recorded through
 * AppHelper.recordExceptionWithKeys and then shown in different places depending on which result
 * list is currently visible.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.compose.material3.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.basket.ComposeHelpers;
import app.basket4.CheckoutService;
import app.checkout.adapters.AddressSearchAdapter;
import app.common2.AppHelper;
import app.navigation2.AppUtils;

import com.nornenix.flagship.android.application.nativebasket.model.directsearch.DirectSearchItems;
import com.nornenix.flagship.android.application.nativebasket.model.directsearch.SearchAddressResponse;
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.DirectAddressItem;
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.GetAddressDirectResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.BillingAddress;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutErrorUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import callback.BasketCallback;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.InputMismatchException;
import java.util.List;
import java.util.prefs.BackingStoreException;

/**
 * The success and failure callbacks for one address request, with mode choosing how the reply is
 * read and shown.
 */
public final class AddressSearchCallback implements BasketCallback {
    // 0: address search, 1: address refine, otherwise: address lookup
    public final int mode;
    /**
     * The activity this callback drives; the code below changes its views, presenter,
     * selectedAddress and navigation.
     */
    public final DeliveryAddressActivity activity;

    /**
     * Any mode other than 0 or 1 is treated as a lookup in both callbacks, so for example 2 and -1
     * behave the same.
     */
    public AddressSearchCallback(DeliveryAddressActivity deliveryAddressActivity, int i) {
        this.mode = i;
        this.activity = deliveryAddressActivity;
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.mode) {
            case 0:
                if (!TextUtils.isEmpty(str)) {
                    showSearchError(i, str);
                    return;
                }
                DeliveryAddressActivity deliveryAddressActivity = this.activity;
                // While results are showing, the error goes into the result list and manual entry
                // stays hidden.
                if (deliveryAddressActivity.searchResultsList.getVisibility() == View.VISIBLE) {
                    // When the search results list is visible, the presenter holds the adapter
                    // installed by an earlier successful search, so the message is placed in that
                    // adapter rather than in the inline error layout.
                    deliveryAddressActivity.presenter.setSearchText(deliveryAddressActivity.getString(R.string.gpg_server_down_error));
                    deliveryAddressActivity.manualEntryLink.setVisibility(View.GONE);
                    return;
                }
                // With no results list on screen, the user gets a banner, the inline no-address
                // layout and the manual entry link as the way to go on.
                DeliveryAddressActivity.sendErrorBanner(deliveryAddressActivity, deliveryAddressActivity.getString(R.string.no_search_address_list));
                deliveryAddressActivity.noAddressLayout.setVisibility(View.VISIBLE);
                deliveryAddressActivity.errorMessage.setText(deliveryAddressActivity.getString(R.string.no_search_address_list));
                // Accessibility services treat the error text as focused before it is announced.
                deliveryAddressActivity.errorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                deliveryAddressActivity.errorMessage.announceForAccessibility(deliveryAddressActivity.getString(R.string.no_search_address_list));
                deliveryAddressActivity.manualEntryLink.setVisibility(View.VISIBLE);
                return;
            case 1:
                int i2 = DeliveryAddressActivity.DEFAULT_FLAG;
                DeliveryAddressActivity deliveryAddressActivity2 = this.activity;
                String defaultText = AppHelper.defaultText;
                // The exception object is only built and passed for recording, never thrown. Its
                // class and the fixed tag in the message set refine failures apart from search and
                // lookup failures in the records.
                AppHelper.recordExceptionWithKeys(new BackingStoreException(ComposeHelpers.concatStrings("DeliveryAddressActivity -NATIVE_CHECKOUT_REFINE_ADDRESS_ERROR - onFailure:  - ", CheckoutService.buildFailureDetails(deliveryAddressActivity2, str).toString())), AppHelper.buildUserContextMap(deliveryAddressActivity2));
                deliveryAddressActivity2.presenter.setSearchText(deliveryAddressActivity2.getString(R.string.gpg_technical_error));
                // Refine failures always write into the presenter and the inline error layout,
                // whichever list is showing.
                new CheckoutErrorUtils().handleErrorResponse(deliveryAddressActivity2, i, str, deliveryAddressActivity2.errorMessage, deliveryAddressActivity2.noAddressLayout, false, false);
                DeliveryAddressActivity.sendErrorBanner(deliveryAddressActivity2, deliveryAddressActivity2.getString(R.string.no_search_address_list));
                return;
            default:
                int i3 = DeliveryAddressActivity.DEFAULT_FLAG;
                DeliveryAddressActivity deliveryAddressActivity3 = this.activity;
                String defaultText2 = AppHelper.defaultText;
                // Unlike search mode, lookup failures are recorded whether or not a detail string
                // came back.
                AppHelper.recordExceptionWithKeys(new MalformedURLException(ComposeHelpers.concatStrings("DeliveryAddressActivity -NATIVE_CHECKOUT_GET_ADDRESS_ERROR - onFailure:  - ", CheckoutService.buildFailureDetails(deliveryAddressActivity3, str).toString())), AppHelper.buildUserContextMap(deliveryAddressActivity3));
                // The detail-driven block and the visibility checks below both run. With a detail
                // and the group list visible, for example, one banner comes from here and a second
                // from the later branch, and the later branch writes errorMessage last.
                if (!TextUtils.isEmpty(str)) {
                    if (deliveryAddressActivity3.addressGroupList.getVisibility() == View.VISIBLE) {
                        DeliveryAddressActivity.sendErrorBanner(deliveryAddressActivity3, deliveryAddressActivity3.getString(R.string.deliver_to_no_address));
                        new CheckoutErrorUtils().handleErrorResponse(deliveryAddressActivity3, i, str, deliveryAddressActivity3.errorMessage, deliveryAddressActivity3.noAddressLayout, true, false);
                    } else {
                        deliveryAddressActivity3.presenter.setSearchText(deliveryAddressActivity3.getString(R.string.gpg_technical_error));
                        DeliveryAddressActivity.sendErrorBanner(deliveryAddressActivity3, deliveryAddressActivity3.getString(R.string.deliver_to_no_address));
                        new CheckoutErrorUtils().handleErrorResponse(deliveryAddressActivity3, i, str, deliveryAddressActivity3.errorMessage, deliveryAddressActivity3.noAddressLayout, false, false);
                    }
                }
                // Results list first, then group list: the search results list takes precedence
                // when deciding where the generic technical error goes.
                if (deliveryAddressActivity3.searchResultsList.getVisibility() == View.VISIBLE) {
                    deliveryAddressActivity3.presenter.setSearchText(deliveryAddressActivity3.getString(R.string.gpg_technical_error));
                    return;
                } else if (deliveryAddressActivity3.addressGroupList.getVisibility() == View.VISIBLE) {
                    DeliveryAddressActivity.sendErrorBanner(deliveryAddressActivity3, deliveryAddressActivity3.getString(R.string.gpg_technical_error));
                    deliveryAddressActivity3.noAddressLayout.setVisibility(View.VISIBLE);
                    deliveryAddressActivity3.errorMessage.setText(deliveryAddressActivity3.getString(R.string.gpg_technical_error));
                    // Focus moves to the error text before the focus event and the announcement,
                    // so accessibility services start reading from the message.
                    deliveryAddressActivity3.errorMessage.requestFocus();
                    deliveryAddressActivity3.errorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    deliveryAddressActivity3.errorMessage.announceForAccessibility(deliveryAddressActivity3.getString(R.string.gpg_technical_error));
                    return;
                } else {
                    // Neither list is visible, so nothing beyond what the detail block above
                    // already did is shown.
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(Serializable serializable) {
        switch (this.mode) {
            case 0:
                SearchAddressResponse searchAddressResponse = (SearchAddressResponse) serializable;
                // A response without an items list is handled as a search error using its own
                // status and detail; a null response produces no feedback at all.
                if (searchAddressResponse == null || searchAddressResponse.getItems() == null) {
                    if (searchAddressResponse != null) {
                        showSearchError(searchAddressResponse.getStatus(), searchAddressResponse.getDetail());
                        return;
                    }
                    return;
                } else if (!searchAddressResponse.getItems().isEmpty()) {
                    DeliveryAddressActivity deliveryAddressActivity = this.activity;
                    int i2 = DeliveryAddressActivity.DEFAULT_FLAG;
                    HashMap hashMap = new HashMap();
                    // The analytics page id follows the address type, matched case-sensitively
                    // here against "BILLING".
                    if (deliveryAddressActivity.addressType.equals("BILLING")) {
                        hashMap.put("page_id", "Checkout: Add new billing address search");
                    } else {
                        hashMap.put("page_id", "Checkout: Home delivery address search");
                    }
                    deliveryAddressActivity.analytics.getClass();
                    CheckoutAnalyticsUtils.trackPageOrEvent(deliveryAddressActivity, null, "address_search_results", hashMap);
                    // The refine group list is hidden so only the search results list is on
                    // screen. The error handlers choose their target from exactly this visibility.
                    if (deliveryAddressActivity.addressGroupList.getVisibility() == View.VISIBLE) {
                        deliveryAddressActivity.addressGroupList.setVisibility(View.GONE);
                        deliveryAddressActivity.groupLayout.setVisibility(View.GONE);
                    }
                    List<DirectSearchItems> items = searchAddressResponse.getItems();
                    deliveryAddressActivity.searchResultsList.setVisibility(View.VISIBLE);
                    deliveryAddressActivity.separatorLine.setVisibility(View.VISIBLE);
                    // Empty placeholder entries at both ends of the list
                    DirectSearchItems directSearchItems = new DirectSearchItems();
                    // The same placeholder instance goes in at index 0 and at the end. This
                    // changes the response's own list in place, so the list returned by getItems
                    // must accept add.
                    items.add(0, directSearchItems);
                    items.add(directSearchItems);
                    // The new adapter replaces presenter. From now on, every setSearchText call in
                    // the error paths writes into this result list.
                    deliveryAddressActivity.presenter = new AddressSearchAdapter(deliveryAddressActivity, items, deliveryAddressActivity);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(deliveryAddressActivity);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    deliveryAddressActivity.searchResultsList.setLayoutManager(linearLayoutManager);
                    deliveryAddressActivity.searchResultsList.setAdapter(deliveryAddressActivity.presenter);
                    // Subtracting 2 removes the two placeholders from the spoken count, so 3
                    // returned addresses give 5 entries and announce 3.
                    deliveryAddressActivity.searchInput.announceForAccessibility(String.format(deliveryAddressActivity.getString(R.string.auto_complete_result_count), Integer.valueOf(deliveryAddressActivity.presenter.entries.size() - 2)));
                    deliveryAddressActivity.noAddressLayout.setVisibility(View.GONE);
                    deliveryAddressActivity.manualEntryLink.setVisibility(View.GONE);
                    return;
                } else {
                    // An empty items list is treated as a search error, using the status and
                    // detail carried in the response.
                    showSearchError(searchAddressResponse.getStatus(), searchAddressResponse.getDetail());
                    return;
                }
            case 1:
                SearchAddressResponse searchAddressResponse2 = (SearchAddressResponse) serializable;
                DeliveryAddressActivity deliveryAddressActivity2 = this.activity;
                // For refine, a missing items list is reported through the presenter and the
                // inline error layout; a null response is ignored.
                if (searchAddressResponse2 == null || searchAddressResponse2.getItems() == null) {
                    if (searchAddressResponse2 != null) {
                        deliveryAddressActivity2.presenter.setSearchText(deliveryAddressActivity2.getString(R.string.gpg_technical_error));
                        new CheckoutErrorUtils().handleErrorResponse(deliveryAddressActivity2, searchAddressResponse2.getStatus(), searchAddressResponse2.getDetail(), deliveryAddressActivity2.errorMessage, deliveryAddressActivity2.noAddressLayout, false, false);
                        return;
                    }
                    return;
                } else if (!searchAddressResponse2.getItems().isEmpty()) {
                    int i3 = DeliveryAddressActivity.DEFAULT_FLAG;
                    // The search panels give way to the group list. The refine adapter is not
                    // stored in presenter, so presenter still refers to the earlier search
                    // adapter.
                    deliveryAddressActivity2.hideSearchPanels();
                    deliveryAddressActivity2.addressGroupList.setVisibility(View.VISIBLE);
                    deliveryAddressActivity2.groupLayout.setVisibility(View.VISIBLE);
                    List<DirectSearchItems> items2 = searchAddressResponse2.getItems();
                    // Same placeholder pattern as the search branch: one empty entry added at both
                    // ends of the list.
                    DirectSearchItems directSearchItems2 = new DirectSearchItems();
                    items2.add(0, directSearchItems2);
                    items2.add(directSearchItems2);
                    AddressSearchAdapter addressSearchAdapter = new AddressSearchAdapter(deliveryAddressActivity2, items2, deliveryAddressActivity2);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(deliveryAddressActivity2);
                    linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                    deliveryAddressActivity2.addressGroupList.setLayoutManager(linearLayoutManager2);
                    deliveryAddressActivity2.addressGroupList.setAdapter(addressSearchAdapter);
                    return;
                } else {
                    deliveryAddressActivity2.presenter.setSearchText(deliveryAddressActivity2.getString(R.string.gpg_technical_error));
                    new CheckoutErrorUtils().handleErrorResponse(deliveryAddressActivity2, searchAddressResponse2.getStatus(), searchAddressResponse2.getDetail(), deliveryAddressActivity2.errorMessage, deliveryAddressActivity2.noAddressLayout, false, false);
                    return;
                }
            default:
                GetAddressDirectResponse getAddressDirectResponse = (GetAddressDirectResponse) serializable;
                DeliveryAddressActivity deliveryAddressActivity3 = this.activity;
                // Only a non-null response with at least one item is used, and only its first item
                // becomes the address.
                if (getAddressDirectResponse != null && getAddressDirectResponse.getItems() != null && !getAddressDirectResponse.getItems().isEmpty()) {
                    DirectAddressItem directAddressItem = getAddressDirectResponse.getItems().get(0);
                    deliveryAddressActivity3.selectedAddress = new Address();
                    // Building number and sub-building are joined with a space, and the text is
                    // trimmed only when stored. For example, number "12" and sub-building "B" give
                    // "12 B", while two blank parts give " ", which trims to empty.
                    String subBuilding = directAddressItem.getBuildingNumber() + " " + directAddressItem.getSubBuilding();
                    // Company, department, PO box and building name are added in that order. Each
                    // is appended after ", " when the text so far is non-blank after trimming;
                    // otherwise it replaces that text. For example, "12 B" plus company "Co" gives
                    // "12 B, Co", and " " plus company "Co" gives just "Co".
                    if (!TextUtils.isEmpty(directAddressItem.getCompany())) {
                        if (!TextUtils.isEmpty(subBuilding.trim())) {
                            subBuilding = ComposeHelpers.buildTwoStrings(subBuilding, ", ").append(directAddressItem.getCompany()).toString();
                        } else {
                            subBuilding = directAddressItem.getCompany();
                        }
                    }
                    if (!TextUtils.isEmpty(directAddressItem.getDepartment())) {
                        if (!TextUtils.isEmpty(subBuilding.trim())) {
                            subBuilding = ComposeHelpers.buildTwoStrings(subBuilding, ", ").append(directAddressItem.getDepartment()).toString();
                        } else {
                            subBuilding = directAddressItem.getDepartment();
                        }
                    }
                    if (!TextUtils.isEmpty(directAddressItem.getPOBoxNumber())) {
                        if (!TextUtils.isEmpty(subBuilding.trim())) {
                            subBuilding = ComposeHelpers.buildTwoStrings(subBuilding, ", ").append(directAddressItem.getPOBoxNumber()).toString();
                        } else {
                            subBuilding = directAddressItem.getPOBoxNumber();
                        }
                    }
                    if (!TextUtils.isEmpty(directAddressItem.getBuildingName())) {
                        if (!TextUtils.isEmpty(subBuilding.trim())) {
                            subBuilding = ComposeHelpers.buildTwoStrings(subBuilding, ", ").append(directAddressItem.getBuildingName()).toString();
                        } else {
                            subBuilding = directAddressItem.getBuildingName();
                        }
                    }
                    // A secondary street is stored with a trailing ", " and the main street is
                    // appended to it. For example, "Mews" and "High St" give "Mews, High St",
                    // while "Mews" with no main street keeps "Mews, ".
                    String secondaryStreet = !TextUtils.isEmpty(directAddressItem.getSecondaryStreet()) ? directAddressItem.getSecondaryStreet() + ", " : "";
                    if (!TextUtils.isEmpty(directAddressItem.getStreet())) {
                        secondaryStreet = c_2.t(secondaryStreet).append(directAddressItem.getStreet()).toString();
                    }
                    // Block, neighbourhood and district are joined with ", " and blank parts are
                    // skipped. For example, a blank block with neighbourhood "N" and district "D"
                    // gives "N, D".
                    String block = !TextUtils.isEmpty(directAddressItem.getBlock()) ? directAddressItem.getBlock() : "";
                    if (!TextUtils.isEmpty(directAddressItem.getNeighbourhood())) {
                        block = TextUtils.isEmpty(block) ? directAddressItem.getNeighbourhood() : ComposeHelpers.buildTwoStrings(block, ", ").append(directAddressItem.getNeighbourhood()).toString();
                    }
                    if (!TextUtils.isEmpty(directAddressItem.getDistrict())) {
                        block = TextUtils.isEmpty(block) ? directAddressItem.getDistrict() : ComposeHelpers.buildTwoStrings(block, ", ").append(directAddressItem.getDistrict()).toString();
                    }
                    // Building, county and locality are set only when there is text for them;
                    // otherwise this code leaves them unset on the new Address.
                    if (!TextUtils.isEmpty(subBuilding)) {
                        deliveryAddressActivity3.selectedAddress.setBuilding(subBuilding.trim());
                    }
                    deliveryAddressActivity3.selectedAddress.setStreet(secondaryStreet);
                    deliveryAddressActivity3.selectedAddress.setCountryCode(directAddressItem.getCountryIso());
                    deliveryAddressActivity3.selectedAddress.setPostcode(directAddressItem.getPostalCode());
                    deliveryAddressActivity3.selectedAddress.setTown(directAddressItem.getCity());
                    if (!TextUtils.isEmpty(directAddressItem.getProvince())) {
                        deliveryAddressActivity3.selectedAddress.setCounty(directAddressItem.getProvince());
                    }
                    deliveryAddressActivity3.selectedAddress.setType(deliveryAddressActivity3.addressType);
                    // The address is marked valid straight away because it came from the lookup
                    // service rather than from user entry.
                    deliveryAddressActivity3.selectedAddress.setValid(Boolean.TRUE);
                    if (!TextUtils.isEmpty(block)) {
                        deliveryAddressActivity3.selectedAddress.setLocality(block);
                    }
                    // A non-empty street is the test for going straight on. Billing addresses go
                    // to the billing screen with the country code and name and the saved and add
                    // flags; other types go to the delivery screen. Both paths finish this
                    // activity so it leaves the back stack.
                    if (!TextUtils.isEmpty(secondaryStreet)) {
                        if (deliveryAddressActivity3.addressType.equals("BILLING")) {
                            Intent intent = new Intent();
                            BillingAddress billingAddress = new BillingAddress();
                            billingAddress.setAddress(deliveryAddressActivity3.selectedAddress);
                            intent.putExtra("billing_address", billingAddress);
                            intent.putExtra("billing_address_country_code", deliveryAddressActivity3.billingCountryCode);
                            intent.putExtra("billing_address_country_name", deliveryAddressActivity3.billingCountryName);
                            intent.putExtra("isSavedAddress", deliveryAddressActivity3.isSavedAddress);
                            intent.putExtra("add_address", deliveryAddressActivity3.getIntent().getBooleanExtra("add_address", false));
                            intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Checkout Billingaddress"));
                            LaunchIntentManager.launchBillingAddress(deliveryAddressActivity3, intent);
                            deliveryAddressActivity3.finish();
                            return;
                        }
                        // Delivery addresses carry only the address and the saved flag to the
                        // delivery screen.
                        Intent intent2 = new Intent();
                        intent2.putExtra("deliveryAddress", deliveryAddressActivity3.selectedAddress);
                        intent2.putExtra("isSavedAddress", deliveryAddressActivity3.isSavedAddress);
                        LaunchIntentManager.launchDeliveryToNewTask(deliveryAddressActivity3, intent2);
                        deliveryAddressActivity3.finish();
                        return;
                    }
                    // No street found, so the address has to be completed manually
                    Intent intent3 = new Intent();
                    intent3.putExtra("deliveryAddress", deliveryAddressActivity3.selectedAddress);
                    intent3.putExtra("isSavedAddress", deliveryAddressActivity3.isSavedAddress);
                    intent3.putExtra("isFromManualAddressFlow", false);
                    // This billing check ignores case, unlike the case-sensitive checks above.
                    // Only billing addresses carry the type and country details to the manual
                    // form.
                    if (deliveryAddressActivity3.addressType.equalsIgnoreCase("BILLING")) {
                        intent3.putExtra("address_type", deliveryAddressActivity3.addressType);
                        intent3.putExtra("billing_address_country_code", deliveryAddressActivity3.billingCountryCode);
                        intent3.putExtra("billing_address_country_name", deliveryAddressActivity3.billingCountryName);
                    }
                    // This activity is not finished here, so going back from the manual form
                    // returns to the search.
                    LaunchIntentManager.launchManualAddress(deliveryAddressActivity3, intent3);
                    return;
                } else if (getAddressDirectResponse != null) {
                    // A lookup reply without items is reported inline. The group-list case passes
                    // true as the sixth argument and does not touch presenter; the other case also
                    // writes the technical error into presenter.
                    if (deliveryAddressActivity3.addressGroupList.getVisibility() == View.VISIBLE) {
                        new CheckoutErrorUtils().handleErrorResponse(deliveryAddressActivity3, getAddressDirectResponse.getStatus(), getAddressDirectResponse.getDetail(), deliveryAddressActivity3.errorMessage, deliveryAddressActivity3.noAddressLayout, true, false);
                        return;
                    } else {
                        deliveryAddressActivity3.presenter.setSearchText(deliveryAddressActivity3.getString(R.string.gpg_technical_error));
                        new CheckoutErrorUtils().handleErrorResponse(deliveryAddressActivity3, getAddressDirectResponse.getStatus(), getAddressDirectResponse.getDetail(), deliveryAddressActivity3.errorMessage, deliveryAddressActivity3.noAddressLayout, false, false);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Records the search failure with an InputMismatchException built as a marker, then picks
     * where to show it. With results on screen, the message goes into the adapter and the manual
     * entry link is hidden. Otherwise the inline layout takes the error and the manual link is
     * shown. The last argument to handleErrorResponse is true in both cases.
     */
    public void showSearchError(int i, String str) {
        int i2 = DeliveryAddressActivity.DEFAULT_FLAG;
        DeliveryAddressActivity deliveryAddressActivity = this.activity;
        String defaultText = AppHelper.defaultText;
        AppHelper.recordExceptionWithKeys(new InputMismatchException(ComposeHelpers.concatStrings("DeliveryAddressActivity -NATIVE_CHECKOUT_SEARCH_ADDRESS_ERROR - onFailure:  - ", CheckoutService.buildFailureDetails(deliveryAddressActivity, str).toString())), AppHelper.buildUserContextMap(deliveryAddressActivity));
        if (deliveryAddressActivity.searchResultsList.getVisibility() == View.VISIBLE) {
            deliveryAddressActivity.presenter.setSearchText(deliveryAddressActivity.getString(R.string.gpg_server_down_error));
            new CheckoutErrorUtils().handleErrorResponse(deliveryAddressActivity, i, str, deliveryAddressActivity.errorMessage, deliveryAddressActivity.noAddressLayout, false, true);
            deliveryAddressActivity.manualEntryLink.setVisibility(View.GONE);
            return;
        }
        new CheckoutErrorUtils().handleErrorResponse(deliveryAddressActivity, i, str, deliveryAddressActivity.errorMessage, deliveryAddressActivity.noAddressLayout, true, true);
        deliveryAddressActivity.manualEntryLink.setVisibility(View.VISIBLE);
    }
}
