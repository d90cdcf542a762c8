/*
 * Glide request listener for a banner image in the shop category list. On failure it hands the
 * row's thumbnail and progress bar, with a null value, to ShopCategoriesTire1ListAdapter$8 and
 * runs that on the adapter's activity UI thread. On success it adds nothing.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BannerImageLoadListener implements RequestListener {
    public final ShopCategoryListAdapter holder;
    public final ImageProgressViewHolder views;

    public BannerImageLoadListener(ShopCategoryListAdapter shopCategoryListAdapter, ImageProgressViewHolder imageProgressViewHolder) {
        this.holder = shopCategoryListAdapter;
        this.views = imageProgressViewHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        ImageProgressViewHolder imageProgressViewHolder = this.views;
        ImageView thumbnail = imageProgressViewHolder.thumbnail;
        ProgressBar loader = imageProgressViewHolder.loader;
        ShopCategoryListAdapter adapter = this.holder;
        // runOnUiThread keeps the view work on the main thread, whichever thread reports the
        // failure.
        adapter.activity.runOnUiThread(new ShopCategoriesTire1ListAdapter$8(adapter, null, thumbnail, loader));
        // Returning false leaves Glide's own failure handling in place.
        return false;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Bitmap bitmap = (Bitmap) obj;
        // False lets Glide set the loaded resource on the target as usual.
        return false;
    }
}
