/*
 * Shows a loaded header bitmap in the image view, or the header drawable when the bitmap is null,
 * and hides the progress bar either way.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.nornenix.flagship.android.app.ui.shop.R;

final class ShopCategoriesTire1ListAdapter$8 implements Runnable {
public final ShopCategoryListAdapter adapter;
public final Bitmap bitmap;
public final ImageView imageView;
public final ProgressBar progressBar;

public ShopCategoriesTire1ListAdapter$8(ShopCategoryListAdapter adapter, Bitmap bitmap, ImageView imageView, ProgressBar progressBar) {
    this.adapter = adapter;
    this.bitmap = bitmap;
    this.imageView = imageView;
    this.progressBar = progressBar;
}

@Override
public final void run() {
    Bitmap bitmap = this.bitmap;
    ImageView imageView = this.imageView;

    if (bitmap != null) {

        // The adapter's initialized flag lets only one image fade in. Clearing it here means later
        // bitmaps on this adapter appear without animation, because every run shares the flag.
        if(adapter.initialized) {
            Animation animation = AnimationUtils.loadAnimation(adapter.activity, R.anim.text_fade_in);
            imageView.setAnimation(animation);
            adapter.initialized = false;
        }
        imageView.setImageDrawable(new BitmapDrawable(adapter.activity.getResources(), bitmap));
    } else {
        imageView.setImageDrawable(ContextCompat.getDrawable(adapter.activity, R.drawable.home_header_page));
    }

    // The progress bar is hidden on both branches, so a null bitmap also ends the loading state.
    progressBar.setVisibility(View.GONE);
}
}
