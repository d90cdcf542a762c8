/*
 * Click handler for the offers control of one product-listing row. If the hit at the captured
 * position has non-null offers, it passes that hit, and whether its brand counts as premium, to
 * the fragment's onHitChanged. It then closes all swiped rows. A hit with null offers is ignored,
 * and swiped rows stay open.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;

public final class PlpOfferClickListener implements View.OnClickListener {
    public final ShopPLPSearchResultAdapter adapter;
    public final int position;

    public PlpOfferClickListener(ShopPLPSearchResultAdapter shopPLPSearchResultAdapter, int i) {
        this.adapter = shopPLPSearchResultAdapter;
        this.position = i;
    }

    public final void onClick(View view) {
        ShopPLPSearchResultAdapter shopPLPSearchResultAdapter = this.adapter;
        if (((ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position)).getOffers() != null) {
            ShopSearchHits shopSearchHits = (ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position);
            Boolean premiumBrand = ShopUtils.isPremiumBrand(((ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position)).getBrand());
            shopPLPSearchResultAdapter.fragment.onHitChanged(shopSearchHits, premiumBrand);
            shopPLPSearchResultAdapter.closeAllSwipeItems();
        }
    }
}
