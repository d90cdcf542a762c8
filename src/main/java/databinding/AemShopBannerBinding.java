/*
 * Inflates the aem_shop_banner layout into a parent and finds the banner image there. inflate
 * attaches the layout to the parent and then binds from that parent, so getRoot returns the parent
 * rather than a view of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.nornenix.flagship.android.app.ui.shop.R;

/**
 * View binding of aem_shop_banner: the shop banner's image, merged into the parent view that
 * inflates it (the parent is the root).
 */
public final class AemShopBannerBinding implements ViewBinding {
    private final View rootView;
    public final ImageView bannerImage;

    private AemShopBannerBinding(View rootView, ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AemShopBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is merged into the parent, so there is nothing to bind without one; a null
        // parent fails here at once.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.aem_shop_banner, parent);
        return bind(parent);
    }

    public static AemShopBannerBinding bind(View rootView) {
        // bind searches the whole given view tree. If banner_image is missing it throws instead of
        // returning a binding with a null field.
        ImageView bannerImage = rootView.findViewById(R.id.banner_image);
        if (bannerImage == null) {
            throw new NullPointerException("Missing required view in aem_shop_banner");
        }
        return new AemShopBannerBinding(rootView, bannerImage);
    }
}
