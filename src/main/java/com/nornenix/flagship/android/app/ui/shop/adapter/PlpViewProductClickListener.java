/*
 * Click handler that opens the product page for one row of a PLP or search list. It acts only when
 * the hit has both a reference URI and a title; otherwise the click does nothing. It first records
 * the item click and builds the product URL from the title and URI with appendSearchParam. It then
 * passes the hit list, the hit, its part number, the row's view tag, stock, opticians and object
 * ID to openProductFromSearch. Finally it closes any open swipe items.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.util.List;

public final class PlpViewProductClickListener implements View.OnClickListener {
   public final ShopPLPSearchResultAdapter adapter;
   public final int position;
   public final ProductViewHolder4 holder;

   public PlpViewProductClickListener(int position, ProductViewHolder4 holder, ShopPLPSearchResultAdapter adapter) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      ShopPLPSearchResultAdapter adapter = this.adapter;
      List hits = adapter.hits;
      int position = this.position;
      if (((ShopSearchHits) hits.get(position)).getReferenceUri() != null
              && ((ShopSearchHits) adapter.hits.get(position)).getTitle() != null) {
         ProductViewHolder4 holder = this.holder;
         ShopPLPSearchResultAdapter.trackItemClick(position, holder, adapter);
         ShopSearchListActivity activity = adapter.activity;
         List hitList = adapter.hits;
         ShopSearchHits hit = (ShopSearchHits) hitList.get(position);
         String productUrl = ShopPLPSearchResultAdapter.appendSearchParam(adapter, ((ShopSearchHits) adapter.hits.get(position)).getTitle(),
                 ((ShopSearchHits) adapter.hits.get(position)).getReferenceUri());
         String title = ((ShopSearchHits) adapter.hits.get(position)).getTitle();
         // The part number comes from the hit's parent; a hit with no parent passes none.
         String partNumber = hit.getParent() != null ? hit.getParent().getPartNumber() : null;
         Object tag = holder.itemView.getTag();
         boolean isPlp = adapter.isPlp;
         // isPlp is passed as one flag and its negation as another, so exactly one of those two
         // arguments is true.
         ShopUtils.openProductFromSearch(activity, hitList, hit, productUrl, title, partNumber, tag, false, isPlp, false, !isPlp,
                 ((ShopSearchHits) adapter.hits.get(position)).getIsInStock(), ((ShopSearchHits) adapter.hits.get(position)).getOpticians(),
                 ((ShopSearchHits) adapter.hits.get(position)).getObjectId(), false, false, false);
         adapter.closeAllSwipeItems();
      }
   }
}
