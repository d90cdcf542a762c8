/*
 * Debounces typing in the search box of SearchProductFragment. Every text change removes all
 * pending callbacks on the fragment's handler and posts a new filter run after debounceMs, so only
 * the last change within that delay is filtered.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.config2.ShopUtils;

public final class SearchDebounceWatcher implements TextWatcher {
    public final long debounceMs;
    public final SearchProductFragment ownder;

    public SearchDebounceWatcher(SearchProductFragment fragment) {
        this.ownder = fragment;
        // The delay comes from a config string parsed once here. A missing or non-numeric value
        // makes parseLong throw while the watcher is built, and "300" would give a 300 ms wait.
        this.debounceMs = Long.parseLong(
                ShopUtils.lookupString("Rebuy", "BuyAgain_Search_Debouncing_TimeInMs"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(final CharSequence text, int start, int before, int count) {
        ownder.handler.removeCallbacksAndMessages(null);
        ownder.handler.postDelayed(() -> {
            // Text that trims to empty, including only spaces, hides the close icon and filters
            // with the flag true; anything else shows the icon and filters with false.
            if (text.toString().trim().length() >= 1) {
                ownder.closeIconLayout.setVisibility(View.VISIBLE);
                SearchProductFragment.filterLocalHits(ownder, text.toString().trim(), false);
            } else if (text.toString().trim().length() == 0) {
                ownder.closeIconLayout.setVisibility(View.GONE);
                SearchProductFragment.filterLocalHits(ownder, text.toString().trim(), true);
            }
        }, debounceMs);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }

}
