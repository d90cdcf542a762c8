/*
 * On a tap on a search hit, records CTA tracking for the hit at the captured position. It then
 * opens matching products, passing the hit's title with HTML tags stripped, its reference URI as
 * the category id, and the hit itself.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.cui.util.HtmlLinkUtils;

import java.util.ArrayList;

public final  class SearchHitClickListener implements View.OnClickListener {
public final ShopSearchHitsAdapter adapter;
public final ProductViewHolder holder;
public final int position;

public SearchHitClickListener(int position, ProductViewHolder holder, ShopSearchHitsAdapter adapter) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
}

@Override
public void onClick(View v) {
    int position = this.position;
    ShopSearchHitsAdapter adapter = this.adapter;

    ShopSearchHitsAdapter.trackCtaClick(position, holder, adapter);
    ArrayList hits = adapter.hits;
    // The raw title, which may contain HTML, goes to tracking, while the stripped version below
    // becomes the navigation name.
    String productName = ((ShopSearchHits) hits.get(position)).getTitle();
    // A hit without a parent is tracked without a part number.
    String partnumber = ((ShopSearchHits) hits.get(position)).getParent() != null ? ((ShopSearchHits) hits.get(position)).getParent().getPartNumber() : null;
    Object tag = this.holder.itemView.getTag();
    ShopUtils.trackProductCta(adapter.activity, productName, partnumber, tag, true, false, false, false, false);
    String name = HtmlLinkUtils.stripHtmlTags(((ShopSearchHits) hits.get(position)).getTitle());
    String shopCategoryId = ((ShopSearchHits) hits.get(position)).getReferenceUri();
    ShopSearchHits hit = (ShopSearchHits) hits.get(position);
    // The position indexes the adapter's current hit list, so it must still be in range when the
    // tap arrives.
    adapter.fragment.openMatchingProducts(name, shopCategoryId, hit);
}
}
