/*
 * Shows one product carousel image, or a video thumbnail with a play icon, inside a pager.
 * onCreate reads all of its state from the arguments bundle, so the fragment must be created with
 * those keys set. onViewCreated loads the picture with Glide and attaches click listeners to the
 * play icon and the container. trackNavigation is a static helper that logs an analytics event
 * carrying the page name, the user state and the product id.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.CarouselDataModel;
import com.nornenix.flagship.android.app.ui.shop.widget.ZoomImageView;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.ArrayList;

public class ProductImageFragment extends Fragment {
    public long lastClickTime = 0;
    public String productId;
    public Boolean navigateFrom;
    public CarouselDataModel carouselItem;
    public String pageScreen;
    public View uiContainer;
    public ArrayList carouselItems;
    public int imagePosition;

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached. The bundle is
     * built from the page name followed by the key-value pairs "userstate" and "productid".
     */
    public static void trackNavigation(ProductImageFragment productImageFragment, String eventName, String productId, String pageName) {
        StoreUtils.logAnalyticsEvent(
                productImageFragment.requireActivity(),
                StoreUtils.createBundle(
                        pageName,
                        "userstate",
                        CheckoutHelper.getUserState(),
                        "productid",
                        productId),
                eventName);
    }

    public final View onCreateView(LayoutInflater layoutInflater,
                             android.view.ViewGroup viewGroup,
                             Bundle bundle) {
        // Inflated against the container without attaching, because the fragment manager adds the
        // returned view itself.
        return layoutInflater.inflate(
                R.layout.product_detail_viewpager_fragment,
                viewGroup,
                false);
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() must be non-null, or this line throws. Missing keys give 0, null, or
        // false for navigate_from.
        imagePosition =
                getArguments().getInt("image_position");
        productId =
                getArguments().getString("product_id");
        pageScreen =
                getArguments().getString("page_screen");
        navigateFrom =
                getArguments().getBoolean("navigate_from", false);
        // A missing data_source leaves carouselItem null, which fails in onViewCreated.
        carouselItem = (CarouselDataModel)
                getArguments().getSerializable("data_source");
        carouselItems =
                (ArrayList) getArguments().getSerializable("complete_data_list_source");
    }

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        ZoomImageView images =
                (ZoomImageView) view.findViewById(R.id.images);
        uiContainer =
                view.findViewById(R.id.uiViewContainer1);

        AppCompatImageView playIcon =
                (AppCompatImageView) view.findViewById(R.id.iv_play);

        // Videos load their thumbnail URL and other items load their source URL; both use the same
        // placeholder and error drawable and cache everything on disk.
        if (carouselItem.getVideo()) {
            Glide.with(this)
                    .load(carouselItem.getThumbImageUrl())
                    .placeholder(R.drawable.boots_logo_default)
                    .error(R.drawable.boots_logo_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(images);
        } else {
            Glide.with(this)
                    .load(carouselItem.getSourceUrl())
                    .placeholder(R.drawable.boots_logo_default)
                    .error(R.drawable.boots_logo_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(images);
        }

        if (carouselItem.getVideo()) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }

        // The listener is attached even when the icon is gone; a gone view receives no clicks.
        playIcon.setOnClickListener(new ProductVideoClickListener(this));

        uiContainer.setOnClickListener(
                new ProductImageClickListener(this));
    }
}
