/*
 * Handles a tap on a product's call-to-action in the search hits list. It records the click twice,
 * through the adapter's trackCtaClick and through ShopUtils.trackProductCta. It then asks the
 * adapter's fragment to open matching products for the hit.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.cui.util.HtmlLinkUtils;

import java.util.ArrayList;

public final class ShopHitClickListener implements View.OnClickListener {
  public final ShopSearchHitsAdapter owner;
  public final ProductViewHolder holder;
  public final int position;

  public ShopHitClickListener(int position, ProductViewHolder holder, ShopSearchHitsAdapter owner) {
    this.owner = owner;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    ShopSearchHitsAdapter owner = this.owner;
    ProductViewHolder holder = this.holder;
    int position = this.position;
    ShopSearchHitsAdapter.trackCtaClick(position, holder, owner);
    ArrayList hits = owner.hits;
    String title = ((ShopSearchHits) hits.get(position)).getTitle();
    String partNumber = ((ShopSearchHits) hits.get(position)).getParent() != null ? ((ShopSearchHits) hits.get(position)).getParent().getPartNumber() : null;
    Object tag = holder.itemView.getTag();
    // Tracking receives the raw title, which may still contain HTML tags.
    ShopUtils.trackProductCta(owner.activity, title, partNumber, tag, true, false, false, false, false);
    // The title has its HTML tags stripped before it goes to openMatchingProducts together with
    // the reference URI and the hit itself.
    String plainTitle = HtmlLinkUtils.stripHtmlTags(((ShopSearchHits) hits.get(position)).getTitle());
    String referenceUri = ((ShopSearchHits) hits.get(position)).getReferenceUri();
    ShopSearchHits hit = (ShopSearchHits) hits.get(position);
    owner.fragment.openMatchingProducts(plainTitle, referenceUri, hit);
  }
}
