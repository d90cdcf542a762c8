/*
 * Glide request listener that acts only on failure, with the meaning of owner set by mode. In mode
 * 0, owner is a FeatureAdapter and the icon falls back to a built-in drawable for the feature key.
 * In any other mode, owner is a HealthCareOnlineFragment and the image is hidden. Both callbacks
 * return false, so Glide still passes the outcome on to the target.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import app.healthcare.HealthCareOnlineFragment;
import com.nornenix.flagship.android.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class IconLoadListener implements RequestListener {
    public final int mode;
    public final Object owner;
    public final ImageView imageView;
    public final String iconKey;
    public IconLoadListener(Object obj, ImageView imageView, String iconKey, int mode) {
        this.mode = mode;
        this.owner = obj;
        this.imageView = imageView;
        this.iconKey = iconKey;
    }

    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        switch (mode) {
            case 0:
                FeatureAdapter featureAdapter = (FeatureAdapter) owner;

                // Section names are compared with string resources here, not literals; a section
                // that matches neither gets no fallback and keeps no image.
                if (featureAdapter.sectionType.equalsIgnoreCase(imageView.getContext().getString(R.string.home_new_icons))) {
                    FeatureAdapter.setIconFor(imageView, iconKey);
                } else if (featureAdapter.sectionType.equalsIgnoreCase(imageView.getContext().getString(R.string.home_new_button))) {
                    // Button sections use the larger home_ drawables for the same four keys; other
                    // keys are left as they are.
                    switch (iconKey) {
                        case "APPBOOKING":
                            imageView.setImageResource(R.drawable.home_appoinment);
                            imageView.setVisibility(View.VISIBLE);
                            break;
                        case "ADVICE":
                            imageView.setImageResource(R.drawable.home_advice_and_inspiration);
                            imageView.setVisibility(View.VISIBLE);
                            break;
                        case "HEANPH":
                            imageView.setImageResource(R.drawable.home_health_and_pharmacy);
                            imageView.setVisibility(View.VISIBLE);
                            break;
                        case "PHOTO":
                            imageView.setImageResource(R.drawable.home_photo);
                            imageView.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            default:
                // Hidden on any failure; only the "primary" image also reveals the fragment's
                // placeholder text.
                imageView.setVisibility(View.GONE);
                if (iconKey.equalsIgnoreCase("primary")) {
                    ((HealthCareOnlineFragment) owner).placeHolderText.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Returning false lets Glide go on to call the target's own failure handling.
        return false;
    }

    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        switch (mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
