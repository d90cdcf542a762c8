/*
 * Takes the category model loaded for ShopLandingActivity. It stops the activity's loading
 * indicators and stores the category list on it. Below the root level it sets up a vertical list
 * and fills it, unless the list is null or empty or a search is active. A failed load shows the
 * activity's connection error.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.adapter.ShopCategoryAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;
import com.nornenix.flagship.android.app.ui.shop.utils.ShopPageRedesignUtils;

import java.io.Serializable;

import app.config2.ShopUtils;
import callback.BasketCallback;

public final class ShopCategoryCallback implements BasketCallback {

    public final ShopLandingActivity activity;

    public ShopCategoryCallback(ShopLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Serializable serializable) {
        ShopCategoryModel categoryModel = (ShopCategoryModel) serializable;
        activity.dismissLoading();
        activity.progressBar.setVisibility(View.GONE);
        // Stored before the checks below, so the activity keeps the list even when it is not
        // shown.
        activity.categories = categoryModel.getCategoryList();

        // ShopUtils.counter is a static value; runGalberaCollectionB runs only when it is exactly
        // 1.
        if (ShopUtils.counter == 1) {
            activity.runGalberaCollectionB();
        }

        if (!activity.isRootLevel) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            // The recycler is made visible and given a layout manager even when no adapter is set
            // below. In that case any earlier adapter stays in place.
            activity.categoriesRecycler.setVisibility(View.VISIBLE);
            activity.categoriesRecycler.setLayoutManager(layoutManager);
            if (null != activity.categories && !activity.categories.isEmpty() && !activity.searchActive) {
                ShopCategoryAdapter categoryAdapter = new ShopCategoryAdapter(activity.categories, activity.adapterListener);
                activity.categoriesRecycler.setAdapter(categoryAdapter);
                ShopPageRedesignUtils.handleLastRecyclerViewPosition(activity.categoriesRecycler);
            }
        }

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The error code and message are not used; the same connection error appears for every
        // failure.
        activity.showConnectionError();
    }
}
