/*
 * Glide request listener for the product image in a ShopPLPSearchResultAdapter row. When loading
 * fails, it sends a ProductImageUpdater, built with a null second argument and the row's image
 * view, to the activity's UI thread. Both callbacks return false, so Glide still carries out its
 * default handling of the failure or of the loaded bitmap.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    public final ShopPLPSearchResultAdapter adapter;
    public final ProductViewHolder4 holder;

    public ImageLoadListener(ShopPLPSearchResultAdapter shopPLPSearchResultAdapter, ProductViewHolder4 productViewHolder4) {
        this.adapter = shopPLPSearchResultAdapter;
        this.holder = productViewHolder4;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        ImageView productImage = this.holder.productImage;
        ShopPLPSearchResultAdapter shopPLPSearchResultAdapter = this.adapter;
        ProductImageUpdater fallbackTask = new ProductImageUpdater(shopPLPSearchResultAdapter, null, productImage);
        // runOnUiThread runs the task at once if already on the main thread, and otherwise posts
        // it there.
        shopPLPSearchResultAdapter.activity.runOnUiThread(fallbackTask);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean z) {
        Bitmap bitmap = (Bitmap) obj;
        return false;
    }
}
