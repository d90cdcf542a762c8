/*
 * Glide bitmap target for inbox banner icons. A loaded bitmap is set on imageView, while a failed
 * load sets the placeholder resource as the view's background and gives it an accessibility
 * description. InboxMessagesAdapter.loadImage passes the same view as both constructor arguments.
 */
package app.inbox;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ProductImageTarget extends BitmapImageViewTarget {
    public final int placeholderResId;
    public final ImageView imageView;

    public ProductImageTarget(ImageView view, ImageView imageView, int placeholderResId) {
        super(view);
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        imageView.setBackgroundResource(placeholderResId);
        imageView.setContentDescription("Add Product Image");
    }
}
