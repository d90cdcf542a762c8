/*
 * Callback that receives an updated ShopSearchHits and a Boolean wasInBasket flag.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;

public interface ShopHitCallback {
    void onHitChanged(ShopSearchHits updatedHit, Boolean wasInBasket);
}
