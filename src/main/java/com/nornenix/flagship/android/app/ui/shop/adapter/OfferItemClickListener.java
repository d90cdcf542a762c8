/*
 * Opens a product page when a row in the list backed by ShopPLPSearchResultAdapter is tapped. The
 * tap does something only when the hit at the stored position has both a reference URI and a
 * title. It tracks the click, builds the product URL from the title and reference URI through
 * appendSearchParam, and passes the hit's details to ShopUtils.openProductFromSearch. It then
 * closes any swiped-open rows.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.util.List;

public final class OfferItemClickListener implements View.OnClickListener {
  public final ShopPLPSearchResultAdapter owner;
  public final int position;
  public final ProductViewHolder4 holder;

  public OfferItemClickListener(int position, ProductViewHolder4 holder, ShopPLPSearchResultAdapter owner) {
    this.owner = owner;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    ShopPLPSearchResultAdapter owner = this.owner;
    List hits = owner.hits;
    int position = this.position;
    // A hit missing either the URI or the title is ignored, because both are needed for the URL
    // and the title passed below.
    if (((ShopSearchHits) hits.get(position)).getReferenceUri() != null
        && ((ShopSearchHits) owner.hits.get(position)).getTitle() != null) {
      ProductViewHolder4 holder = this.holder;
      ShopPLPSearchResultAdapter.trackItemClick(position, holder, owner);
      ShopSearchListActivity activity = owner.activity;
      List allHits = owner.hits;
      ShopSearchHits hit = (ShopSearchHits) allHits.get(position);
      String productUrl = ShopPLPSearchResultAdapter.appendSearchParam(owner,
          ((ShopSearchHits) owner.hits.get(position)).getTitle(),
          ((ShopSearchHits) owner.hits.get(position)).getReferenceUri());
      String title = ((ShopSearchHits) owner.hits.get(position)).getTitle();
      // The part number comes from the parent product and is null when the hit has no parent.
      String partNumber = ((ShopSearchHits) owner.hits.get(position)).getParent() != null ? ((ShopSearchHits) owner.hits.get(position)).getParent().getPartNumber() : null;
      Object tag = holder.itemView.getTag();
      boolean isPlp = owner.isPlp;
      // isPlp is passed once as it is and once negated, so exactly one of those two flags is true.
      ShopUtils.openProductFromSearch(activity, allHits, hit, productUrl, title, partNumber, tag, false, isPlp, false, !isPlp,
          ((ShopSearchHits) owner.hits.get(position)).getIsInStock(), ((ShopSearchHits) owner.hits.get(position)).getOpticians(),
          ((ShopSearchHits) owner.hits.get(position)).getObjectId(), false, false, false);
      // Swiped rows are closed only after a product has been opened, and ignored taps leave them
      // as they are.
      owner.closeAllSwipeItems();
    }
  }
}
