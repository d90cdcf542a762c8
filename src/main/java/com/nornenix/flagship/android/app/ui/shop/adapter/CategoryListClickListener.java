/*
 * Click handler for one shop category row. On click it reads the category stored at the captured
 * position and asks the hosting activity, reached through the adapter's listener, to open it with
 * its id, name and description.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;

public final class CategoryListClickListener implements View.OnClickListener {
    public final ShopCategoryListAdapter adapter;
    public final int position;

    public CategoryListClickListener(ShopCategoryListAdapter shopCategoryListAdapter, int i) {
        this.adapter = shopCategoryListAdapter;
        this.position = i;
    }

    public final void onClick(View view) {
        ShopCategoryListAdapter shopCategoryListAdapter = this.adapter;
        // The position is fixed when the listener is built, so it must still index the same entry
        // in categories at click time.
        ShopCategoryModel.CategoryList list = (ShopCategoryModel.CategoryList) shopCategoryListAdapter.categories.get(this.position);
        String uniqueID = list.getUniqueID();
        String categoryName = list.getCategoryName();
        String categoryDesc = list.getCategoryDesc();
        shopCategoryListAdapter.listener.activity.openCategory(false, uniqueID, categoryName, categoryDesc, list, null);
    }
}
