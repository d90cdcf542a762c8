package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The field named fragment holds the search result adapter whose setBitmapOnUiThread clears the
 * image.
 */
public final class SearchResultImageLoadListener implements RequestListener {
   public final boolean useFallback;
   public final ProductViewHolder2 imageConfig;
   public final ShopSearchResultAdapter fragment;

   public SearchResultImageLoadListener(ShopSearchResultAdapter fragment, boolean useFallback, ProductViewHolder2 imageConfig) {
      this.fragment = fragment;
      this.useFallback = useFallback;
      this.imageConfig = imageConfig;
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
      boolean useFallback = this.useFallback;
      ProductViewHolder2 imageConfig = this.imageConfig;
      ShopSearchResultAdapter fragment = this.fragment;
      // useFallback chooses the view to clear: the product image when false, the sponsored ad
      // image when true. In both cases the bitmap is set to null on the UI thread.
      if (!useFallback) {
         ShopSearchResultAdapter.setBitmapOnUiThread(fragment, null, imageConfig.prodImage);
      } else {
         ShopSearchResultAdapter.setBitmapOnUiThread(fragment, null, imageConfig.sponsoredAdImage);
      }

      // Returning false lets Glide continue its own failure handling, such as an error
      // placeholder.
      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      Bitmap bitmap = (Bitmap) resource;
      return false;
   }
}
