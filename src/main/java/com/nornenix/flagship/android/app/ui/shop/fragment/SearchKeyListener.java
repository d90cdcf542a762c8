/*
 * Runs a shop search when Enter goes down in a ShopSearchWidgetFragment's search box. The trimmed
 * text is first sent as a tracking event. A stored boolean preference, read as true when it is
 * unset, then picks the route. When it is on, a non-empty query hides the suggestions and marks
 * the search active. It then either opens the fragment's redirect URL with the built search query
 * appended or runs the fragment's own search, and finally hides the keyboard. When it is off, the
 * product results screen opens, even for empty text.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;

import java.net.MalformedURLException;
import java.net.URL;

public final class SearchKeyListener implements View.OnKeyListener {
    public final ShopSearchWidgetFragment fragment;

    public SearchKeyListener(ShopSearchWidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter acts, so one press searches once; the method returns
        // false in every case, leaving the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            ShopSearchWidgetFragment fragment = this.fragment;
            String searchText = fragment.getSearchText().trim();
            if (!TextUtils.isEmpty(searchText)) {
                String searchTerm = androidx.compose.material3.c_2.t(searchText).append(fragment.getString(R.string.bootsOmnitureShopSearchTerm)).toString();
                fragment.getActivity().getApplication();
                String tag = AppHelper.TAG;
                TrackingUtils.trackEvent(searchTerm, null, null, null);
            }
            if (PreferenceStore.getBooleanPreference(fragment.getContext(), "IS_ALGOLIA_SEARCH", Boolean.TRUE)) {
                if (!TextUtils.isEmpty(searchText)) {
                    fragment.suggestionController.onToggle(false);
                    fragment.searchActive = true;
                    if (!TextUtils.isEmpty(fragment.redirectUrl)) {
                        try {
                            ShopUtils.searchFlag = false;
                            // The separator is appended to the redirectUrl field itself; for
                            // example, "/a" becomes "/a?" and "/a?x=1" becomes "/a?x=1&" before
                            // the query string is added.
                            if (fragment.redirectUrl.contains("?")) {
                                fragment.redirectUrl += "&";
                            } else {
                                fragment.redirectUrl += "?";
                            }
                            fragment.openUrlOrProduct(new URL(fragment.redirectUrl + fragment.buildShopSearchQuery()), "", null);
                        } catch (MalformedURLException e) {
                            String str = AppHelper.TAG;
                            com.veltatia.mobile.walgreen.StoreUtils.logErrorMessage(e, "ShopSearchWidgetFragment");
                        }
                    } else {
                        fragment.runAlgoliaSearch(searchText);
                    }
                    AppHelper.hideKeyboard(fragment.getActivity(), fragment.searchEditText.getWindowToken());
                }
            } else {
                fragment.openProductSearchResults(searchText, false);
            }
        }
        return false;
    }
}
