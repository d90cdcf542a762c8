/*
 * Sets a category image. A loaded bitmap is shown directly, and a null bitmap falls back to a
 * placeholder drawable taken from the adapter's activity.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.nornenix.flagship.android.app.ui.shop.R;

final class ShopCategoriesTire1ListAdapter$7 implements Runnable {
public final ShopCategoryListAdapter adapter;
public final Bitmap bitmap;
public final ImageView imageView;

public ShopCategoriesTire1ListAdapter$7(ShopCategoryListAdapter adapter, Bitmap bitmap, ImageView imageView) {
    this.adapter = adapter;
    this.bitmap = bitmap;
    this.imageView = imageView;
}

@Override
public final void run() {
    Bitmap bitmap = this.bitmap;
    ImageView imageView = this.imageView;

    if (bitmap != null) {

        imageView.setImageBitmap(bitmap);

    } else {
        // A null bitmap still gets an image, so the view does not keep a previous row's picture.
        imageView.setImageDrawable(ContextCompat.getDrawable(adapter.activity, R.drawable.ic_b_image));
    }
}
}
