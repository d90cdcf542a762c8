/*
 * Click handler that passes the category adapter's banner field, as it stands at click time, to
 * the hosting activity's onBannerClicked through the adapter's listener.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final class ShopBannerClickListener implements View.OnClickListener {
    public final ShopCategoryListAdapter adapter;

    public ShopBannerClickListener(ShopCategoryListAdapter shopCategoryListAdapter) {
        this.adapter = shopCategoryListAdapter;
    }

    public final void onClick(View view) {
        ShopCategoryListAdapter shopCategoryListAdapter = this.adapter;
        shopCategoryListAdapter.listener.activity.onBannerClicked(false, shopCategoryListAdapter.banner, null);
    }
}
