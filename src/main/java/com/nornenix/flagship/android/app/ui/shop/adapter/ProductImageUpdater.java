/*
 * Wraps one image update as a Runnable so it can be queued and run later; run shows the given
 * bitmap in the view, or the default product drawable when the bitmap is null.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.nornenix.flagship.android.app.ui.shop.R;

public class ProductImageUpdater implements Runnable {

    public final Bitmap bitmap;
    public final ImageView imageView;
    public final ShopPLPSearchResultAdapter adapter;

    public ProductImageUpdater(ShopPLPSearchResultAdapter _adapter, Bitmap _bitmap, ImageView _imageView) {
        this.adapter = _adapter;
        this.bitmap = _bitmap;
        this.imageView = _imageView;
    }

    @Override
    public void run() {
        if (this.bitmap != null) {
            // The adapter's activity supplies the Resources, so the drawable matches the screen
            // density.
            this.imageView.setImageDrawable(new BitmapDrawable(this.adapter.activity.getResources(), this.bitmap));
        } else {
            this.imageView.setImageDrawable(ContextCompat.getDrawable(this.adapter.activity, R.drawable.plp_default_image));
        }
    }
}
