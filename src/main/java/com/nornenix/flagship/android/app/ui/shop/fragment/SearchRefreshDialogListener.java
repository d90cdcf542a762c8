/*
 * Dialog button handler that reopens the search list on the fragment, passing the search term,
 * refresh flag and response captured at construction.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.DialogInterface;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2;

public final class SearchRefreshDialogListener implements DialogInterface.OnClickListener {
    public final ShopSearchWidgetFragment fragment;
    public final String searchTerm;
    public final boolean refreshResults;
    public final ShopSearchResponseV2 searchResponse;

    public SearchRefreshDialogListener(ShopSearchWidgetFragment fragment, String searchTerm, boolean refreshResults, ShopSearchResponseV2 searchResponse) {
        this.fragment = fragment;
        this.searchTerm = searchTerm;
        this.refreshResults = refreshResults;
        this.searchResponse = searchResponse;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.openSearchList(this.searchTerm, this.refreshResults, this.searchResponse);
    }
}
