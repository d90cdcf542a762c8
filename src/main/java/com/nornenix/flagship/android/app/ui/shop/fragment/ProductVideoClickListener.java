/*
 * Starts VideoPlayerActivity for a ProductImageFragment's carousel item when that item is a video.
 * Before starting it, the play action is reported through CheckoutHelper and the fragment's
 * trackNavigation. Unlike the image listener, it has no tap debounce and does nothing for items
 * that are not videos.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.VideoPlayerActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class ProductVideoClickListener implements View.OnClickListener {
    public final ProductImageFragment fragment;

    public ProductVideoClickListener(ProductImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ProductImageFragment productImageFragmentFragment = this.fragment;
        if (productImageFragmentFragment.carouselItem.getVideo()) {
            CheckoutHelper.trackProductAction(productImageFragmentFragment.requireActivity(), "bootsapp.playprodvideo", productImageFragmentFragment.productId, productImageFragmentFragment.pageScreen);
            // trackNavigation gets the same action name with its dots replaced by underscores.
            ProductImageFragment.trackNavigation(productImageFragmentFragment, "bootsapp.playprodvideo".replace(".", "_"), productImageFragmentFragment.productId, productImageFragmentFragment.pageScreen);
            Intent intent = new Intent(productImageFragmentFragment.requireActivity(), VideoPlayerActivity.class);
            intent.putExtra("data_source", productImageFragmentFragment.carouselItem);
            productImageFragmentFragment.startActivity(intent);
        }
    }
}
