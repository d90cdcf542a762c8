/*
 * Records and opens a recommended product when its variant control is tapped on the product
 * details screen. Adapter and position are captured at bind time. On click the product comes from
 * the adapter's list, an analytics label is chosen, two tracking calls go through the hosting
 * activity, and the product opens.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.PdpCallback;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.model.RecommendedProductModel;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class ProductVariantClickListener implements View.OnClickListener {
    public final RecommendedProductAdapter adapter;

    public final int position;

    public ProductVariantClickListener(RecommendedProductAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        RecommendedProductAdapter recommendedProductAdapter = this.adapter;
        PdpCallback pdpCallback = recommendedProductAdapter.activity;
        final int i = this.position;
        // The cast requires the entry at this position to be a RecommendedProductModel.
        RecommendedProductModel product = (RecommendedProductModel) recommendedProductAdapter.products.get(i);
        boolean equals = recommendedProductAdapter.mode == 2;
        String str = recommendedProductAdapter.currencySymbol;
        // Mode 2 swaps the currencySymbol value for the recently-viewed string resource as the
        // label.
        if (equals) {
            // Fails with NullPointerException before any tracking if the callback has no activity.
            pdpCallback.activity.getClass();
            str = pdpCallback.activity.getResources().getString(R.string.recentlyViewed);
        }
        ProductDetailsPageActivity pPTileAction = pdpCallback.activity;
        CheckoutHelper.trackProductRecType(pPTileAction, "bootsapp.viewproductvariant", product.id, pPTileAction.analyticsPageName, str);
        final String pdpPageName = pPTileAction.analyticsPageName;
        final String str2 = product.id;
        final String string = str;
        final String actionTag = "bootsapp.viewproductvariant";
        // Same tag as above with dots turned to underscores: bootsapp_viewproductvariant.
        pPTileAction.trackRecommendationAction(actionTag.replace(".", "_"), str2, pdpPageName, string);
        ProductDetailsPageActivity.openRecommendedProduct(pdpCallback.activity, product);
    }
}
