/*
 * Receives a bitmap loaded through Glide and shows it in an OfferCardFragment's offer image,
 * swapping out the fragment's default image.
 */
package app.home2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BarcodeImageTarget extends SimpleTarget<Bitmap> {
    public final OfferCardFragment fragment;

    public BarcodeImageTarget(OfferCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(final Bitmap barcodeBitmap, Transition<? super Bitmap> transition) {
        if (barcodeBitmap != null) {
            // The load can finish after the fragment has left its activity, so the update is
            // skipped unless it is still added; getResources below needs an attached fragment.
            if (fragment.getActivity() != null && fragment.isAdded()) {
                fragment.offerImage.setVisibility(View.VISIBLE);
                fragment.defaultImage.setVisibility(View.GONE);
                Drawable district_offer_3 = new BitmapDrawable(fragment.getResources(), barcodeBitmap);
                fragment.offerImage.setImageDrawable(district_offer_3);
                fragment.offerImage.invalidate();
            }
        }
    }
}
