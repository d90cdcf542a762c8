/*
 * Click handler for a category row in ShopCategoryAdapter. It reads the category at the stored
 * position and opens it through the landing activity held by the adapter, passing the category's
 * unique ID, name, description and the model itself.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityHolder;
import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;

public final class CategoryClickListener implements View.OnClickListener {
    public final ShopCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(ShopCategoryAdapter shopCategoryAdapter, int i) {
        this.adapter = shopCategoryAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ShopCategoryAdapter shopCategoryAdapter = this.adapter;
        ShopLandingActivityHolder holder = shopCategoryAdapter.activity;
        // The position is fixed when the row is bound, so it must still index categories at click
        // time; get throws IndexOutOfBoundsException if the list has since shrunk.
        ShopCategoryModel.CategoryList category = (ShopCategoryModel.CategoryList) shopCategoryAdapter.categories.get(this.position);
        String uniqueID = category.getUniqueID();
        String categoryName = category.getCategoryName();
        String categoryDesc = category.getCategoryDesc();
        int screenState = ShopLandingActivity.startTier;
        // The false and null arguments are the same for every category opened from this list.
        holder.activity.openCategory(false, uniqueID, categoryName, categoryDesc, category, null);
    }
}
