/*
 * Receives search-service responses for ShopSearchWidgetFragment, with kind set at construction
 * choosing the handling. Kind 0 ends a submitted search: it dismisses progress, shows the
 * response, then either opens a redirect URL or shows results or a no-results state. Kind 1 shows
 * a no-results state only when suggestions and hits are both empty, and otherwise opens the result
 * list. Other kinds update suggestions only while the search field holds text and searchActive is
 * false. Each error path shows a connection error only while the fragment has a context.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;

import callback.BasketCallback;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.navigation2.AppUtils;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

public final class ShopSearchCallback implements BasketCallback {
    public final  int kind;
    public final ShopSearchWidgetFragment fragment;
    public ShopSearchCallback(ShopSearchWidgetFragment fragment, int n){
        this.kind = n;
        this.fragment = fragment;
    }
    @Override
    public final void onSuccess(Serializable c) {
        ShopSearchWidgetFragment fragment = this.fragment;
        int type = kind;
        switch (type) {
            case 0:
                ShopSearchResponseV2 searchResponse;
                String redirect;
                searchResponse = (ShopSearchResponseV2) c;
                // Progress is dismissed on every kind 0 success, even for a null response, which
                // otherwise does nothing.
                fragment.dismissProgress();
                if (searchResponse != null && searchResponse.getProducts() != null) {
                    fragment.showFailure(8, "");
                    ShopSearchWidgetFragment.showSearchResponse(fragment, searchResponse);
                    // A redirect takes precedence over hits: the response is still shown first,
                    // then the URL is opened instead of any result list.
                    if (searchResponse.getProducts().getUrls() != null && !TextUtils.isEmpty(searchResponse.getProducts().getUrls().getRedirect())) {
                        redirect = searchResponse.getProducts().getUrls().getRedirect();
                        try {
                            StringBuilder output;
                            // A response that arrives after the fragment was detached opens nothing.
                            if (!fragment.isFragmentActive()) {
                                return;
                            }
                            WebViewPreferenceManager.setVerifyLogonRequired(fragment.getActivity(), fragment.getActivity().getString(R.string.str_adaptive_slp));
                            String domainUrl;
                            String text;

                            String searchKey;
                            output = new StringBuilder();
                            domainUrl = ShopUtils.lookupString("Shop", "Shop_domain_url");
                            // A relative redirect gets the configured domain prefixed, so
                            // "/c/shoes" becomes the domain URL followed by "/c/shoes".
                            if (!URLUtil.isValidUrl(redirect)) {
                                redirect = domainUrl + redirect;
                            }
                            text = fragment.searchEditText.getText().toString();
                            // An empty field falls back to lastSearchTerm, so the term is still
                            // appended after the field was cleared.
                            if (TextUtils.isEmpty(text)) {
                                text = fragment.lastSearchTerm;
                            }
                            if (!redirect.contains("cm_mmc=")) {
                                String placeholder;
                                searchKey = ShopUtils.lookupString("Shop", "Shop_Search_Term");
                                placeholder = AppHelper.defaultText;
                                // The format string receives the HTML-decoded, URL-encoded
                                // term twice, so it may hold at most two specifiers.
                                placeholder = String.format(searchKey, android.net.Uri.encode(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()), android.net.Uri.encode(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()));
                                // "?" starts a query string when none exists, and "&" extends an
                                // existing one.
                                if (redirect.contains("?")) {
                                    redirect = redirect + "&";
                                } else {
                                    redirect = redirect + "?";
                                }
                                redirect = output.append(redirect).append(placeholder).toString();
                            } else {
                                redirect = output.append(redirect).toString();
                            }
                            // A redirect with no recognised protocol throws here; the catch only
                            // logs it, so nothing opens.
                            URL url = new URL(redirect);
                            String str = "";
                            fragment.openUrlOrProduct(url, str, null);
                        } catch (MalformedURLException e) {
                            String simpleName = SearchProductFragment.class.getSimpleName();
                            String str = AppHelper.defaultText;
                            StoreUtils.logErrorMessage(e, simpleName);
                        }
                    } else if (searchResponse.getProducts().getHits() == null || searchResponse.getProducts().getHits().isEmpty()) {
                        fragment.productsHeader.setVisibility(View.GONE);
                        fragment.showFailure(0, searchResponse.getProducts().getQuery());
                    } else {
                        // The search panel is toggled on only when the search text is non-empty.
                        fragment.toggleSearchPanel(!(fragment.getSearchText().length() <= 0));
                        // The search preference defaults to true; when true the list opens from
                        // this response, otherwise openProductSearchResults receives only the
                        // query.
                        if (PreferenceStore.getBoolean(fragment.getContext(), "IS_ALGOLIA_SEARCH", Boolean.TRUE)) {
                            fragment.openSearchList(searchResponse.getProducts().getQuery(), true, searchResponse);

                        } else {
                            fragment.openProductSearchResults(searchResponse.getProducts().getQuery(), false);
                        }
                        // The products header is hidden when the fragment's suggestions flag is
                        // set, and shown otherwise.
                        if (fragment.suggestionsFromAlgolia) {
                            fragment.productsHeader.setVisibility(View.GONE);
                        } else {
                            fragment.productsHeader.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 1:
                searchResponse = (ShopSearchResponseV2) c;
                if (searchResponse != null && searchResponse.getProducts() != null) {
                    fragment.showFailure(8, "");
                    // Both lists must be non-null and empty; a null suggestions or hits list falls
                    // through to opening results.
                    if (searchResponse.getProducts().getSuggestions() != null && searchResponse.getProducts().getSuggestions().isEmpty()
                            && searchResponse.getProducts().getHits() != null && searchResponse.getProducts().getHits().isEmpty()) {
                        fragment.productsHeader.setVisibility(View.GONE);
                        fragment.showFailure(0, searchResponse.getProducts().getQuery());
                        FragmentActivity activity = fragment.getActivity();
                        // Activity-level changes are skipped when the fragment is detached;
                        // otherwise the host must be a ShopBaseActivity, and the shared static
                        // ShopUtils.noSearchResults is set to true.
                        if (activity != null) {
                            if (((ShopBaseActivity) fragment.getActivity()).aiAssistantIcon != null) {
                                ((ShopBaseActivity) fragment.getActivity()).setAiAssistantPrompt("SSP", "");
                            }
                            ShopUtils.noSearchResults = true;
                            ((ShopBaseActivity) activity).setSearchMode(true);
                            ((ShopBaseActivity) activity).setHeaderVisibility(View.VISIBLE);
                            ((ShopBaseActivity) activity).setCartBadgeVisible(false);
                            ((ShopBaseActivity) activity).hideFavouriteIconIfPresent();
                            d_2 cdb = FeedbackController.buildPassiveForm(fragment.getActivity());
                            cdb.b_2 = "SSP";
                            cdb.p().onScreenChanged("SSP");
                        }
                        fragment.suggestionsShown = true;
                        // append adds the query after any text already in the field rather than
                        // replacing it.
                        fragment.searchEditText.append(searchResponse.getProducts().getQuery());
                        fragment.searchEditText.requestFocus();
                    } else if (PreferenceStore.getBoolean(fragment.getContext(), "IS_ALGOLIA_SEARCH", Boolean.TRUE)) {
                        fragment.openSearchList(searchResponse.getProducts().getQuery(), false, searchResponse);
                    } else {
                        fragment.openProductSearchResults(searchResponse.getProducts().getQuery(), false);
                    }
                }
                break;
            default:
                searchResponse = (ShopSearchResponseV2) c;
                // A response arriving after the field was cleared or while searchActive is set is
                // ignored, and then the analytics timer is not ended here.
                if (!TextUtils.isEmpty(fragment.searchEditText.getText().toString())) {
                    if (!fragment.searchActive) {
                        boolean algoliaSearch = PreferenceStore.getBoolean(fragment.getContext(), "IS_ALGOLIA_SEARCH", Boolean.TRUE);
                        AppUtils.endTimer(fragment.analyticsTimer);
                        if (algoliaSearch) {
                            ShopSearchWidgetFragment.showSearchResponse(fragment, searchResponse);

                        } else {
                            // With the preference off, suggestions come from the response's result
                            // set instead of the full response.
                            fragment.showRecentSearchAdapter(searchResponse.getResultSet().getResult(), false);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ShopSearchWidgetFragment fragment = this.fragment;
        switch(kind){
            case 0:
                // Only kind 0 dismisses progress, and it uses the search-specific message; the
                // other kinds use the general connection message.
                fragment.dismissProgress();
                if (fragment.getContext() != null) {
                    ShopSearchWidgetFragment.showConnectionError(fragment, fragment.getContext().getString(R.string.shop_search_error_msg));
                }
                break;
            case 1:
                if (fragment.getContext() != null) {
                    ShopSearchWidgetFragment.showConnectionError(fragment, fragment.getContext().getString(R.string.connection_error_alert_msg));
                }
                break;
            default:
                // The timer is ended on every error of these kinds, even when no context is
                // available for the message.
                AppUtils.endTimer(fragment.analyticsTimer);
                if (fragment.getContext() != null) {
                    ShopSearchWidgetFragment.showConnectionError(fragment, fragment.getContext().getString(R.string.connection_error_alert_msg));
                }
                break;
        }

    }
}
