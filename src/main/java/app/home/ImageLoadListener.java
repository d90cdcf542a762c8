package app.home;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreListFragment;
import com.nornenix.flagship.android.app.deviceregistration.ui.BootsGarteRenActivity;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.ShopFavouritesFragment;
import com.nornenix.flagship.android.app.ui.shop.adapter.ListItemViewHolder;
import com.nornenix.flagship.android.app.ui.shop.widget.AEMShopBannerWidget;

import app.basket.adapter.VariantViewHolder;
import app.basket3.BasketItemHolder;
import app.garteren.CompactContentTileViewHolder;
import app.garteren.ContentTileViewHolder;
import app.healthcare.HealthcareBannerFragment;
import app.home2.OfferCardFragment;
import app.pharmacy.health.HealthItemViewHolder;
import checkout.OrderItemViewHolder;

/**
 * Glide listener of an image load: when the image can't be had, the owner's view for it is
 * hidden (or, for a card and a banner, its default shown instead); a loaded image is left to the
 * target. kind names the owner: 1 HomeRedesignFragment, 2 ShopFavouritesFragment, 3 a promo
 * banner (its error drawable stands in), 4 ListItemViewHolder, 5 the shop landing's
 * AEMShopBannerWidget (collapsed without its image, opened with it), 6 StoreListFragment, 7 the
 * momentum-map home banner (its target shows the default header), 8
 * OfferCardFragment, 9 VariantViewHolder, 10 HealthItemViewHolder, 11 HealthcareBannerFragment,
 * 12 BasketItemHolder, 14 OrderItemViewHolder, 15 ContentTileViewHolder, 16
 * CompactContentTileViewHolder, 18 BootsGarteRenActivity.
 */
public final class ImageLoadListener<T> implements RequestListener<T> {
    public final Object owner;
    public final int kind;

    public ImageLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        switch (kind) {
            case 1:
                // INVISIBLE keeps the icon's space, as when the banner has no icon.
                ((HomeRedesignFragment) owner).binding.staticBannerIcon.setVisibility(View.INVISIBLE);
                break;
            case 2: {
                ShopFavouritesFragment fragment = (ShopFavouritesFragment) owner;
                hide(fragment.dynamicImage);
                if (fragment.staticImageContainer != null) {
                    fragment.staticImageContainer.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3:
            case 7:
                break;
            case 4:
                hide(((ListItemViewHolder) owner).colorIcon);
                break;
            case 5: {
                AEMShopBannerWidget banner = (AEMShopBannerWidget) owner;
                banner.setImageLoadFailed(true);
                banner.setVisibilityView(View.GONE);
                break;
            }
            case 6:
                hide(((StoreListFragment) owner).colorSwatch);
                break;
            case 8: {
                OfferCardFragment fragment = (OfferCardFragment) owner;
                hide(fragment.offerImage);
                if (fragment.defaultImage != null) {
                    fragment.defaultImage.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 9:
                hide(((VariantViewHolder) owner).colorSwatch);
                break;
            case 10:
                ((HealthItemViewHolder) owner).progressBar.setVisibility(View.GONE);
                break;
            case 11:
                hide(((HealthcareBannerFragment) owner).bannerImage);
                break;
            case 12:
                hide(((BasketItemHolder) owner).variantColorImage);
                break;
            case 14:
                hide(((OrderItemViewHolder) owner).removeIcon);
                break;
            case 15:
                hide(((ContentTileViewHolder) owner).imageView);
                break;
            case 16:
                hide(((CompactContentTileViewHolder) owner).imageView);
                break;
            case 18:
                hide(((BootsGarteRenActivity) owner).footerImage);
                break;
            default:
                throw new IllegalStateException("No owner view for kind " + kind);
        }
        // false lets Glide go on to the request's error drawable and the target's failure call.
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        if (kind == 10) {
            ((HealthItemViewHolder) owner).progressBar.setVisibility(View.GONE);
        }
        if (kind == 5) {
            // The banner opens now that its image is there (unless the brands tab is selected).
            AEMShopBannerWidget banner = (AEMShopBannerWidget) owner;
            banner.setImageLoadFailed(false);
            banner.setVisibilityView(View.VISIBLE);
        }
        // false lets the target show the image.
        return false;
    }

    private static void hide(ImageView view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
