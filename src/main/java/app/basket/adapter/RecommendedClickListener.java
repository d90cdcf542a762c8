/*
 * Handles taps on one area of a recommended card, holding the adapter, the product, its position
 * and a clickType set at bind time. Type 0, used for the header, reports the selection to
 * BasketAnalytics and passes it to the adapter's listener, or does nothing when no listener is
 * set. Type 1, and any other value, calls adapter.openProduct, which does its own analytics and
 * navigation.
 */
package app.basket.adapter;

import android.app.Activity;
import android.view.View;

import app.basket2.BasketAnalytics;

import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts;

public final class RecommendedClickListener implements View.OnClickListener {
    public final RecommendedAdapter adapter;
    public final int clickType;
    public final int position;
    public final BasketRecommendedProducts product;

    public RecommendedClickListener(RecommendedAdapter recommendedAdapter, BasketRecommendedProducts basketRecommendedProducts, int i, int i2) {
        this.clickType = i2;
        this.adapter = recommendedAdapter;
        this.product = basketRecommendedProducts;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case 1 and the default follow the same path. Only 0 differs, because it leaves
        // navigation to the listener instead of openProduct.
        switch (this.clickType) {
            case 0:
                RecommendedAdapter recommendedAdapter = this.adapter;
                ProductClickListener productClickListener = recommendedAdapter.listener;
                if (productClickListener != null) {
                    BasketRecommendedProducts basketRecommendedProducts = this.product;
                    BasketAnalytics basketAnalytics = recommendedAdapter.tracker;
                    int i = this.position;
                    Activity activity;
                    // This mirrors the analytics in openProduct and runs before the listener is
                    // called, so the selection is logged before any navigation the listener
                    // starts.
                    if (basketAnalytics != null && (activity = recommendedAdapter.activity) != null) {
                        BasketAnalytics.addRecommendedItem(i, basketRecommendedProducts);
                        BasketAnalytics.sendRecommendedItemList(activity, "select_item");
                    }
                    productClickListener.onProductClick(i, basketRecommendedProducts);
                    return;
                }
                return;
            case 1:
                RecommendedAdapter recommendedAdapter2 = this.adapter;
                BasketRecommendedProducts basketRecommendedProducts2 = this.product;
                recommendedAdapter2.openProduct(this.position, basketRecommendedProducts2);
                return;
            default:
                RecommendedAdapter recommendedAdapter3 = this.adapter;
                BasketRecommendedProducts basketRecommendedProducts3 = this.product;
                recommendedAdapter3.openProduct(this.position, basketRecommendedProducts3);
                return;
        }
    }
}
