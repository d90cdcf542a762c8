/*
 * Callback contract reporting that a search hit changed, with a Boolean state.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;

public interface HitUpdateListener {
    void onHitChanged(final ShopSearchHits hit, final Boolean state);
}
