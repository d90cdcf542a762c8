/*
 * Acts as a Glide target that wraps a loaded Bitmap in a BitmapDrawable and sets it on the given
 * ImageView, using the Resources of a host object whose class depends on mode. Mode 0 expects an
 * OfferAvailableActivity host, mode 1 a WriteReviewCommentActivity, and any other mode a
 * ShopSearchHitsAdapter. A mismatched host throws ClassCastException when the image arrives.
 * onLoadCleared does nothing in any mode, so the view keeps its last image when the load is
 * cleared.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopSearchHitsAdapter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadTarget extends CustomTarget {
    public final int mode;
    public final Object host;
    public final ImageView imageView;

    /**
     * The activity parameter is stored as host and is an adapter, not an activity, for modes other
     * than 0 and 1.
     */
    public ImageLoadTarget(Object activity, ImageView imageView, int mode) {
        this.mode = mode;
        this.host = activity;
        this.imageView = imageView;
    }

    private final void setPlaceholder(Drawable placeholder) {}

    private final void setErrorDrawable(Drawable errorDrawable) {}

    private final void setFallbackDrawable(Drawable fallbackDrawable) {}

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        switch (mode) {
            case 0: {
                Bitmap logoImage = (Bitmap) resource;
                AppCompatActivity activity = (OfferAvailableActivity) this.host;
                activity.getClass();
                Resources res = activity.getResources();
                BitmapDrawable bd = new BitmapDrawable(res, logoImage);
                this.imageView.setImageDrawable(bd);
                return;
            }
            case 1: {
                // Each load allocates a second bitmap of the same width, height and config just
                // for this comparison.
                Bitmap bitmap = (Bitmap) resource;
                // An all-empty bitmap means there is no real image, so show the default one
                if (bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()))) {
                    this.imageView.setImageResource(R.drawable.plp_default_image);
                    return;
                }
                // Mode 1 takes Resources from the host's activityContext field rather than from
                // the host itself.
                Resources res2 = ((WriteReviewCommentActivity) this.host).activityContext.getResources();
                this.imageView.setImageDrawable(new BitmapDrawable(res2, bitmap));
                return;
            }
            default: {
                Bitmap logoImage2 = (Bitmap) resource;
                // The default mode reads Resources through the adapter's activity field, which
                // must be set before the image arrives.
                Resources res3 = ((ShopSearchHitsAdapter) this.host).activity.getResources();
                BitmapDrawable bd2 = new BitmapDrawable(res3, logoImage2);
                this.imageView.setImageDrawable(bd2);
            }
        }
    }
}
