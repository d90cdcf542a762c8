/*
 * Glide listener for a category row's icon that acts only when the load fails. On failure it
 * builds a preference key from the category's unique ID. If that key is stored, it rebinds the
 * category image through the adapter; otherwise it posts a UI-thread task that sets the icon with
 * a null bitmap. Either way the row's progress view is hidden. Both callbacks return false, so
 * Glide still runs its own failure and success handling.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calberel.android.application.model.PreferenceStore;

import java.util.ArrayList;

public final class CategoryImageErrorListener implements RequestListener {
   public final ShopCategoryListAdapter adapter;
   public final int position;
   public final TitleImageViewHolder holder;

   public CategoryImageErrorListener(ShopCategoryListAdapter adapter, int position, TitleImageViewHolder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
      ShopCategoryListAdapter adapter = this.adapter;
      ArrayList categories = adapter.categories;
      int position = this.position;
      // Unique ID "42" gives the key "ic_ctg_42", the same key CategoryImageTarget stores an image
      // URL under.
      String key = strings.TextConcat.concat("ic_ctg_", ((ShopCategoryModel.CategoryList) categories.get(position)).getUniqueID());
      boolean saved = PreferenceStore.contains(adapter.activity, key);
      TitleImageViewHolder holder = this.holder;
      // Fall back to the previously stored image, otherwise clear the icon
      if (saved) {
         adapter.bindCategoryImage(position, holder);
      } else {
         ImageView icon = holder.icon;
         ShopCategoriesTire1ListAdapter$7 showImageTask = new ShopCategoriesTire1ListAdapter$7(adapter, null, icon);
         adapter.activity.runOnUiThread(showImageTask);
      }

      holder.progress.setVisibility(View.GONE);
      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      Bitmap bitmap = (Bitmap) resource;
      return false;
   }
}
