package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.PdpCallback;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.model.RecommendedProductModel;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class RecommendedProductClickListener implements View.OnClickListener
{
    public final int position;
    public final RecommendedProductAdapter adapter;

    public RecommendedProductClickListener(final RecommendedProductAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * pageName defaults to adapter.currencySymbol and is replaced by the recently viewed label in
     * mode 2. The same event is sent twice, once with the dotted name and once via
     * trackRecommendationAction with dots turned into underscores ("bootsapp_promotext"). The position is
     * fixed at bind time.
     */
    @Override
    public void onClick(final View view) {
        final RecommendedProductAdapter adapter = this.adapter;
        final PdpCallback activity = adapter.activity;
        final RecommendedProductModel recommendedProductModel = (RecommendedProductModel)adapter.products.get(this.position);
        final int mode = adapter.mode;
        String pageName =  adapter.currencySymbol;

        final ProductDetailsPageActivity activity2 = activity.activity;
        if (mode == 2) {
            pageName = activity2.getResources().getString(R.string.recentlyViewed);
        }
        CheckoutHelper.trackProductRecType(activity2, "bootsapp.promotext", recommendedProductModel.id, activity2.analyticsPageName, pageName);
       activity2.trackRecommendationAction("bootsapp.promotext".replace(".", "_"), recommendedProductModel.id, activity2.analyticsPageName, pageName);

    }
}
