/*
 * A click listener that keeps a text from when it was built. On click, it hands that text to the
 * owning adapter's fragment, which runs an assisted search with it.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final class ItemTextClickListener implements View.OnClickListener {

    public final ShopSearchHitsAdapter owner;
    public final String text;

    public ItemTextClickListener(ShopSearchHitsAdapter shopSearchHitsAdapter, String str) {
        this.owner = shopSearchHitsAdapter;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ShopSearchHitsAdapter ins = this.owner;
        ins.fragment.submitAssistedSearch(this.text);
    }
}
