/*
 * Handles taps on a product carousel item shown by a ProductImageFragment, reading and writing
 * that fragment's fields directly. A tap must first clear a one-second debounce kept in the
 * fragment's lastClickTime. It then opens the video player for a video item or, unless the
 * fragment's navigateFrom flag is set, opens the full-screen image viewer. Each path reports the
 * action twice before starting the activity: once through CheckoutHelper, and once through the
 * fragment's trackNavigation with the dots in the action name turned into underscores.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.FullScreenImageViewerActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.VideoPlayerActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class ProductImageClickListener implements View.OnClickListener {
    public final ProductImageFragment fragment;

    public ProductImageClickListener(ProductImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ProductImageFragment productImageFragmentFragment = this.fragment;
        // Ignore taps within a second of the previous one
        if (elapsedRealtime - productImageFragmentFragment.lastClickTime < 1000) {
            return;
        }
        // Only accepted taps move the stamp, so rejected taps don't extend the window: taps at 0,
        // 800 and 1200 ms launch at 0 and at 1200.
        productImageFragmentFragment.lastClickTime = SystemClock.elapsedRealtime();
        if (productImageFragmentFragment.carouselItem.getVideo()) {
            CheckoutHelper.trackProductAction(productImageFragmentFragment.requireActivity(), "bootsapp.playprodvideo", productImageFragmentFragment.productId, productImageFragmentFragment.pageScreen);
            ProductImageFragment.trackNavigation(productImageFragmentFragment, "bootsapp.playprodvideo".replace(".", "_"), productImageFragmentFragment.productId, productImageFragmentFragment.pageScreen);
            Intent intent = new Intent(productImageFragmentFragment.requireActivity(), VideoPlayerActivity.class);
            intent.putExtra("data_source", productImageFragmentFragment.carouselItem);
            productImageFragmentFragment.startActivity(intent);
            return;
        }
        // The flag blocks only the image viewer; a video item has already been handled above
        // whatever its value.
        if (productImageFragmentFragment.navigateFrom) {
            return;
        }
        CheckoutHelper.trackProductAction(productImageFragmentFragment.requireActivity(), "bootsapp.clickprodimage", productImageFragmentFragment.productId, productImageFragmentFragment.pageScreen);
        ProductImageFragment.trackNavigation(productImageFragmentFragment, "bootsapp.clickprodimage".replace(".", "_"), productImageFragmentFragment.productId, productImageFragmentFragment.pageScreen);
        Intent intent2 = new Intent(productImageFragmentFragment.requireActivity(), FullScreenImageViewerActivity.class);
        // The viewer receives the whole carousel list along with the tapped item and its position
        // in that list.
        intent2.putExtra("complete_data_list_source", productImageFragmentFragment.carouselItems);
        intent2.putExtra("data_source", productImageFragmentFragment.carouselItem);
        intent2.putExtra("image_position", productImageFragmentFragment.imagePosition);
        productImageFragmentFragment.startActivity(intent2);
    }
}
