/*
 * Receives header taps on recommended cards, with the card's position and product.
 */
package app.basket.adapter;

import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts;

public interface ProductClickListener {
    void onProductClick(int i, BasketRecommendedProducts basketRecommendedProducts);
}
