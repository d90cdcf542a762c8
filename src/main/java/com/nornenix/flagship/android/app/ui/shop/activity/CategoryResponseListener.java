/*
 * Handles the reply to a category fetch for the shop landing screen. On error it only shows a
 * connection error. On success it stores the category list on the activity and shows it in a
 * vertical recycler. If an app-link path of category names still has steps left, it follows the
 * next step: it finds the matching category and either opens its product list or launches another
 * landing screen with the tier count raised by one. Each landing screen in the chain uses up one
 * entry of the path.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopCategoryAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;
import com.nornenix.flagship.android.app.ui.shop.utils.ShopPageRedesignUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import java.io.Serializable;

import callback.BasketCallback;
import intents.JsonHelper;
import app.config2.ShopUtils;

public final class CategoryResponseListener implements BasketCallback {
    public final ShopLandingActivity activity;

    public CategoryResponseListener(final ShopLandingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(final int responseCode, final String message) {
        activity.showConnectionError();
    }

    @Override
    public void onSuccess(final Serializable serializable) {
        final ShopCategoryModel shopCategoryModel = (ShopCategoryModel) serializable;
        // The list is stored on the activity before the adapter is built, because the adapter and
        // the path walk below both read activity.categories.
        activity.categories = shopCategoryModel.getCategoryList();
        activity.runGalberaCollectionB();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activity.categoriesRecycler.setLayoutManager(layoutManager);
        ShopCategoryAdapter shopCategoryAdapter = new ShopCategoryAdapter(
                activity.categories, activity.adapterListener);
        activity.categoriesRecycler.setAdapter(shopCategoryAdapter);

        ShopPageRedesignUtils.handleLastRecyclerViewPosition(activity.categoriesRecycler);
        // The path walk runs only while the tier count differs from the path length. For example,
        // with three path names and a tier count of 1, the name to follow is the second entry.
        if (activity.categoryTierCount != activity.applinkPlpList.size()) {
            String plpName = activity.applinkPlpList.get(activity.categoryTierCount);
            for (int j = 0; j < activity.categories.size(); j++) {
                // The match is a substring test against the path entry, so the first category in
                // list order whose name appears inside that entry wins. Every branch below
                // returns, so at most one category is acted on.
                if (plpName.contains(((ShopCategoryModel.CategoryList) activity.categories.get(j)).getCategoryName())) {
                    final ShopCategoryModel.CategoryList category = (ShopCategoryModel.CategoryList) activity.categories.get(j);
                   ShopUtils.pushHistory(category.getCategoryName());
                   ShopUtils.pushPage(category.getUniqueID());

                    // If the category has a count issue, or the shared counter has reached 4
                    // descents, nesting stops here and the product list opens, even when the
                    // category has children.
                    if (activity.hasCountIssue(category) || ShopUtils.counter == 4) {
                        if (!(TextUtils.isEmpty(category.getCategoryURL())))
                            activity.openProductList(category.getCategoryDesc(), (category.getChildCategoryCnt() > 0) ? true : false);
                        return;
                    }

                    // If it has children, launch into a separate Shop
                    // Landing page
                    if ((category.getChildCategoryCnt() > 0)) {
                        // Both counters record one more level of nesting; ShopUtils.counter is
                        // static, so it is shared across landing screens.
                        activity.backStackDepth++;
                        ShopUtils.counter++;

                        String categody = category.getUniqueID();
                        String cattitle = category.getCategoryDesc();
                        if (activity.categoryTierCount <= activity.applinkPlpList.size() - 1) {
                            Intent intent = JsonHelper.newIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Bundle bundle = new Bundle();
                            intent.putExtra("categoryID", categody);
                            intent.putExtra("categoryDesc", cattitle);
                            // The pre-increment changes this activity's count too, and passes the
                            // next path index to the new screen. For example, tier 1 becomes 2.
                            bundle.putInt("CategoryTireCount", ++activity.categoryTierCount);
                            bundle.putStringArrayList("PLP_LIST_FROM_APPLINK", activity.applinkPlpList);
                            bundle.putBoolean("ISPLP_APPLINK", true);
                            bundle.putString("categoryDesc", cattitle);
                            bundle.putString("categoryID", categody);
                            intent.putExtras(bundle);

                            String route = activity.getString(R.string.route_landing_shop_activity);
                            LaunchIntentManager.navigateWithConfig(activity, route, intent);
                        }
                        return;
                    }

                    else {
                        // A leaf category opens its product list only when it has a URL. The flag
                        // passed here is false, because this branch runs only when the child count
                        // is not above zero.
                        if (!(TextUtils.isEmpty(category.getCategoryURL())))
                            activity.openProductList(category.getCategoryDesc(), (category.getChildCategoryCnt() > 0) ? true : false);
                        return;
                    }
                }
            }
        }
    }
}
