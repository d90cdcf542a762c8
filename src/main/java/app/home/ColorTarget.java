/*
 * Glide target that delivers one loaded bitmap to one owner, chosen by kind. imageView() maps kind
 * to the owner's ImageView field, and the three callbacks use it to show the bitmap or clear it.
 * Kind 4 goes its own way: the bitmap, or null on failure, is passed to the fragment's showImage.
 * imageView() has no case for kind 4, so each callback handles that kind before calling it.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreListFragment;
import com.nornenix.flagship.android.app.deviceregistration.ui.BootsGarteRenActivity;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.ShopFavouritesFragment;
import com.nornenix.flagship.android.app.ui.shop.adapter.ListItemViewHolder;

import app.basket.adapter.VariantViewHolder;
import app.basket3.BasketItemHolder;
import app.garteren.CompactContentTileViewHolder;
import app.garteren.ContentTileViewHolder;
import app.home2.MomentumMapHomeFragment;
import app.login.listeners.OneTrustIabHelper;
import app.pharmacy.health.HealthItemViewHolder;
import checkout.OrderItemViewHolder;

/**
 * Glide target that puts a loaded bitmap (a colour swatch, a tile or banner image) into the image
 * view of its owner. kind names the owner: 1 ShopFavouritesFragment, 2 ListItemViewHolder, 3
 * StoreListFragment, 4 the OneTrustIabHelper of a MomentumMapHomeFragment (the banner goes
 * through the fragment's showImage, the default header when none loads), 5 VariantViewHolder, 6 HealthItemViewHolder, 7 BasketItemHolder, 8
 * OrderItemViewHolder, 9 ContentTileViewHolder, 10 CompactContentTileViewHolder, 12
 * BootsGarteRenActivity.
 */
public final class ColorTarget extends CustomTarget<Bitmap> {
    public final Object owner;
    /**
     * Must match the owner's type; a mismatch fails with ClassCastException at the cast.
     */
    public final int kind;

    public ColorTarget(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The owner's view that shows the image; null when the owner has none (yet). */
    public final ImageView imageView() {
        // Kind 4 is not handled here, and any kind not listed throws, so the callbacks must never
        // reach this for kind 4.
        switch (kind) {
            case 1:
                return ((ShopFavouritesFragment) owner).dynamicImage;
            case 2:
                return ((ListItemViewHolder) owner).colorIcon;
            case 3:
                return ((StoreListFragment) owner).colorSwatch;
            case 5:
                return ((VariantViewHolder) owner).colorSwatch;
            case 6:
                return ((HealthItemViewHolder) owner).imageView;
            case 7:
                return ((BasketItemHolder) owner).variantColorImage;
            case 8:
                return ((OrderItemViewHolder) owner).removeIcon;
            case 9:
                return ((ContentTileViewHolder) owner).imageView;
            case 10:
                return ((CompactContentTileViewHolder) owner).imageView;
            case 12:
                return ((BootsGarteRenActivity) owner).footerImage;
            default:
                throw new IllegalStateException("No image view for kind " + kind);
        }
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The owner is a OneTrustIabHelper whose delegate is cast to MomentumMapHomeFragment; the
        // fragment chooses how to show the banner.
        if (kind == 4) {
            ((MomentumMapHomeFragment) ((OneTrustIabHelper) owner).delegate).showImage(resource);
            return;
        }
        ImageView view = imageView();
        // The field can still be null if the owner's view isn't set up yet; the bitmap is then
        // dropped.
        if (view != null) {
            view.setImageBitmap(resource);
            // Visibility is forced on, so the view shows even if it was hidden before.
            view.setVisibility(View.VISIBLE);
        }
        // For kind 6, the holder's progress bar is hidden once the image is in.
        if (kind == 6) {
            ((HealthItemViewHolder) owner).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Only kind 4 reacts to a failure; other kinds leave their view as it is.
        if (kind == 4) {
            ((MomentumMapHomeFragment) ((OneTrustIabHelper) owner).delegate).showImage(null);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Kind 4 has no view to clear.
        if (kind == 4) {
            return;
        }
        // Glide calls this when the request is cleared or the target is reused; the bitmap must
        // leave the view, since Glide may recycle it. A null placeholder empties the view.
        ImageView view = imageView();
        if (view != null) {
            view.setImageDrawable(placeholder);
        }
    }
}
