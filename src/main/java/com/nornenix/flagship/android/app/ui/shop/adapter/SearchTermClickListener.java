/*
 * Click handler for a sort option row that passes the tapped view's context and the option at the
 * stored position to ShortByAdapter.selectSortOption.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.view.View;

public final class SearchTermClickListener implements View.OnClickListener {
    public final ShortByAdapter adapter;
    public final int position;

    public SearchTermClickListener(ShortByAdapter shortByAdapter, int i) {
        this.adapter = shortByAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        ShortByAdapter shortByAdapter = this.adapter;
        ShortByAdapter.selectSortOption(shortByAdapter, context, shortByAdapter.items.get(this.position));
    }
}
