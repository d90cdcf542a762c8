/*
 * Sets a bitmap on an image view when run, or a default drawable when the bitmap is null. The
 * adapter is held only for its context, which supplies the resources and the fallback drawable.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.nornenix.flagship.android.app.ui.shop.R;

public class ShopSearchResultAdapter$29 implements Runnable {
    public final ShopSearchResultAdapter adapter;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public ShopSearchResultAdapter$29(ShopSearchResultAdapter shopSearchResultAdapter, Bitmap bitmap, ImageView imageView) {
        this.adapter = shopSearchResultAdapter;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.bitmap != null) {
            // Passing the context's resources lets the drawable take the display density from
            // them, so the bitmap is scaled for the screen.
            this.imageView.setImageDrawable(new BitmapDrawable(this.adapter.context.getResources(), this.bitmap));
        } else {
            this.imageView.setImageDrawable(ContextCompat.getDrawable(this.adapter.context, R.drawable.plp_default_image));
        }
    }
}
