/*
 * Responds to a tap on a search-hit row's matching-products action. It records the CTA click with
 * the adapter, then reports product CTA tracking with the hit's title, parent part number and the
 * row's tag. Finally it asks the adapter's fragment to open matching products, passing the title
 * with HTML tags stripped, the hit's reference URI and the hit itself.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.cui.util.HtmlLinkUtils;

import java.util.ArrayList;

public final class ProductClickListener implements View.OnClickListener {
    public final ShopSearchHitsAdapter adapter;
    public final ProductViewHolder holder;
    public final int position;

    public ProductClickListener(int position, ProductViewHolder holder, ShopSearchHitsAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ShopSearchHitsAdapter adapter = this.adapter;
        ProductViewHolder holder = this.holder;
        int position = this.position;
        // Both tracking calls run before navigation and use the position captured at construction
        // to index adapter.hits.
        ShopSearchHitsAdapter.trackCtaClick(position, holder, adapter);
        ArrayList items = adapter.hits;
        String title = ((ShopSearchHits) items.get(position)).getTitle();
        String partNumber = ((ShopSearchHits) items.get(position)).getParent() != null ? ((ShopSearchHits) items.get(position)).getParent().getPartNumber() : null;
        Object parentLevel = holder.itemView.getTag();
        ShopUtils.trackProductCta(adapter.activity, title, partNumber, parentLevel, true, false, false, false, false);
        // Tracking receives the raw title, while the fragment receives the tag-stripped one.
        String title2 = HtmlLinkUtils.stripHtmlTags(((ShopSearchHits) items.get(position)).getTitle());
        String referenceUri = ((ShopSearchHits) items.get(position)).getReferenceUri();
        ShopSearchHits shopSearchHit = (ShopSearchHits) items.get(position);
        adapter.fragment.openMatchingProducts(title2, referenceUri, shopSearchHit);
    }
}
