/*
 * Glide target that writes a loaded bitmap into one ImageView. Mode 0, used by FeatureAdapter,
 * sets the bitmap as it is; any other mode replaces blank images with a default product
 * placeholder.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.context.CookieHelper;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class IconImageTarget extends CustomTarget {
    public final ImageView imageView;
    public final int mode;
    
    public IconImageTarget(ImageView imageView, int mode) {
        super();
        this.mode = mode;
        this.imageView = imageView;
    }

    private final void clearPlaceholder(Drawable placeholder) {
    }

    private final void setPlaceholder(Drawable placeholder) {
    }

    /**
     * Leaves the current image in place when Glide clears the load, so callers such as
     * FeatureAdapter reset the drawable themselves.
     */
    public final void onLoadCleared(Drawable placeholder) {
        // Nothing to release.
    }

    public final void onResourceReady(java.lang.Object resource, Transition transition) {
        switch (mode) {
            case 0:
                {
                    Bitmap bitmap = (Bitmap) resource;
                    this.imageView.setImageBitmap(bitmap);
                    break;
                }
            default:
                {
                    Bitmap bitmap = (Bitmap) resource;
                    // A bitmap identical to a blank one of the same size counts as missing.
                    if (bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()))) {
                        this.imageView.setImageResource(R.drawable.plp_default_image);
                    } else {
                        // Wrapped with the application's resources so the drawable uses the app's
                        // display density.
                        this.imageView.setImageDrawable(new BitmapDrawable(CookieHelper.application.getResources(), bitmap));
                    }
                    break;
                }
        }
    }
}
