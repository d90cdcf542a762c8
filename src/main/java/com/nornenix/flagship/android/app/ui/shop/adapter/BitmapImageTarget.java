/*
 * A Glide target that takes a decoded Bitmap for one search result row and hands it to the
 * adapter's setBitmapOnUiThread. The flag fixed at construction picks the target view: the
 * holder's product image when true, its sponsored ad image when false.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapImageTarget extends CustomTarget<Bitmap> {
    public final boolean useProductImage;
    public final ProductViewHolder2 holder;
    public final ShopSearchResultAdapter adapter;

    public BitmapImageTarget(ShopSearchResultAdapter shopSearchResultAdapter, boolean z, ProductViewHolder2 productViewHolder2) {
        this.adapter = shopSearchResultAdapter;
        this.useProductImage = z;
        this.holder = productViewHolder2;
    }

    /**
     * Nothing is done when Glide clears the request, so neither image view is reset here.
     */
    public final void onLoadCleared(Drawable drawable) {
    }

    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        if (this.useProductImage) {
            ShopSearchResultAdapter.setBitmapOnUiThread(this.adapter, bitmap, this.holder.prodImage);
        } else {
            ShopSearchResultAdapter.setBitmapOnUiThread(this.adapter, bitmap, this.holder.sponsoredAdImage);
        }
    }
}
