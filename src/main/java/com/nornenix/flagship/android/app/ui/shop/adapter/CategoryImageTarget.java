/*
 * Glide target that receives a category icon bitmap. It hides the row's progress view, saves the
 * image URL in preferences and shows the bitmap on the UI thread. categoryIndex selects the
 * category in adapter.categories, and imageIndex separately selects the response in
 * adapter.mboxResponses.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;
import com.nornenix.flagship.android.app.ui.shop.utils.ShopLandingPageMBoxResponse;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calberel.android.application.model.PreferenceStore;

public final class CategoryImageTarget extends CustomTarget {
   public final ShopCategoryListAdapter adapter;
   public final int imageIndex;
   public final TitleImageViewHolder holder;
   public final int categoryIndex;

   public CategoryImageTarget(ShopCategoryListAdapter adapter, TitleImageViewHolder holder, int categoryIndex, int imageIndex) {
      this.adapter = adapter;
      this.holder = holder;
      this.categoryIndex = categoryIndex;
      this.imageIndex = imageIndex;
   }

   /**
    * Nothing is released or reset when Glide clears this target; the icon keeps whatever it last
    * showed.
    */
   @Override
   public final void onLoadCleared(Drawable placeholder) {
   }

   @Override
   public final void onResourceReady(Object resource, Transition transition) {
      Bitmap bitmap = (Bitmap) resource;
      TitleImageViewHolder holder = this.holder;
      holder.progress.setVisibility(View.GONE);
      Context context = holder.progress.getContext();
      ShopCategoryListAdapter adapter = this.adapter;
      // The URL is stored under "ic_ctg_<uniqueID>". CategoryImageErrorListener checks that key to
      // fall back to the stored image when a later load fails.
      PreferenceStore.putString(context,
              "ic_ctg_" + ((ShopCategoryModel.CategoryList) adapter.categories.get(categoryIndex)).getUniqueID(),
              ((ShopLandingPageMBoxResponse) adapter.mboxResponses.get(imageIndex)).getCategoryImageURL());
      ImageView icon = holder.icon;
      ShopCategoriesTire1ListAdapter$7 showImageTask = new ShopCategoriesTire1ListAdapter$7(adapter, bitmap, icon);
      adapter.activity.runOnUiThread(showImageTask);
   }
}
