/*
 * Glide target that takes a loaded bitmap for a ProductViewHolder4 and applies it on the UI thread
 * through a ProductImageUpdater built from the adapter, the bitmap and the holder's productImage
 * view.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget {
  public final ShopPLPSearchResultAdapter adapter;
  public final ProductViewHolder4 holder;

  public BitmapTarget(ShopPLPSearchResultAdapter adapter,
      ProductViewHolder4 holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  /**
   * Clearing the load does nothing, so the image view keeps whatever it last showed.
   */
  @Override
  public final void onLoadCleared(Drawable drawable) {
  }

  @Override
  public final void onResourceReady(Object resource, Transition transition) {
    Bitmap bitmap = (Bitmap) resource;
    ImageView imageView = holder.productImage;

    ShopPLPSearchResultAdapter adapter = this.adapter;
    ProductImageUpdater bitmapUiRunnable = new ProductImageUpdater(adapter, bitmap, imageView);
    // Posting through runOnUiThread lets the view be updated even when Glide calls back off the
    // main thread.
    this.adapter.activity.runOnUiThread(bitmapUiRunnable);
  }
}
