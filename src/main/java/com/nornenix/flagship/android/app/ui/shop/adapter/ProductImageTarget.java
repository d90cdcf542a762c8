/*
 * Glide target for a category thumbnail. When the bitmap arrives, it is wrapped with the holder's
 * thumbnail view and loader in a runnable, which is posted to the UI thread of the host adapter's
 * activity.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ProductImageTarget extends CustomTarget {
    public final ShopCategoryListAdapter host;
    public final ImageProgressViewHolder viewHolder;

    public ProductImageTarget(ShopCategoryListAdapter activity, ImageProgressViewHolder viewHolder) {
        this.host = activity;
        this.viewHolder = viewHolder;
    }


    /**
     * Left empty because the target keeps no reference to the loaded bitmap that would need
     * releasing.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Object bitmap, Transition transition) {
        ImageProgressViewHolder imageProgressViewHolder = viewHolder;
        ShopCategoriesTire1ListAdapter$8 productImageRunnable = new ShopCategoriesTire1ListAdapter$8(this.host, (Bitmap) bitmap, imageProgressViewHolder.thumbnail, imageProgressViewHolder.loader);
        host.activity.runOnUiThread(productImageRunnable);
    }
}
