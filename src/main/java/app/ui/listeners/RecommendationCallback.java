/*
 * Takes the result of a basket recommendations request and updates the activity's carousel. When
 * products come back, it resets the sponsored tracking state and gives the response to the
 * carousel adapter. It sends on-load beacons for sponsored products at once and stores on-view
 * beacon URLs, which SponsoredViewScrollListener sends later. An empty product list or a failure
 * removes the carousel from the concatenated adapter. Every path clears the adapter's loading flag
 * and ends the activity's bttTimer.
 */
package app.ui.listeners;

import android.text.TextUtils;

import app.basket.adapter.BasketRecommendAdapter;

import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendResponse;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

import java.util.ArrayList;
import java.util.List;

import listener.RecommendedCallback;

import app.bridge3.AppServiceHandler;

import app.navigation2.AppUtils;

import app.basket2.BasketUtils;

public final class RecommendationCallback implements RecommendedCallback {
    public final ShopBasketActivity activity;

    public RecommendationCallback(ShopBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(BasketRecommendResponse recommendResponse) {
        ShopBasketActivity shopBasketActivity = this.activity;
        // With no recommendations or no product list, the earlier recommendResponse is kept and
        // the carousel stays in place; it only leaves loading mode.
        if (recommendResponse.getRecommendations() == null || recommendResponse.getRecommendations().getRecommendedProducts() == null) {
            shopBasketActivity.carouselAdapter.loading = false;
        } else {
            // Stored even when the product list turns out to be empty.
            shopBasketActivity.recommendResponse = recommendResponse;
            if (!recommendResponse.getRecommendations().getRecommendedProducts().isEmpty()) {
                // These four fields are the on-view state that SponsoredViewScrollListener reads;
                // resetting both flags and both URL holders lets the next sponsored view send
                // beacons again for this response.
                shopBasketActivity.hasPendingUpdate = false;
                shopBasketActivity.hasLoadedOnce = false;
                shopBasketActivity.pendingMessages = new ArrayList();
                shopBasketActivity.lastText = "";
                shopBasketActivity.carouselAdapter.response = recommendResponse;
                List<BasketRecommendedProducts> recommendedProducts = recommendResponse.getRecommendations().getRecommendedProducts();
                // First pass: for each product whose placement code is sponsored (any letter
                // case), it sends the page-level and the product-level on-load URL, each only when
                // present and non-empty. One product can therefore cause two requests.
                for (int i = 0; i < recommendedProducts.size(); i++) {
                    BasketRecommendedProducts basketRecommendedProducts = recommendedProducts.get(i);
                    String placementCode = BasketUtils.getPlacementCode(basketRecommendedProducts);
                    if ("sponsored".equalsIgnoreCase(placementCode) && basketRecommendedProducts.getPageTrackingURLs() != null && !TextUtils.isEmpty(basketRecommendedProducts.getPageTrackingURLs().getOnLoad())) {
                        BasketRecommendAdapter basketRecommendAdapter = shopBasketActivity.carouselAdapter;
                        String onLoad = basketRecommendedProducts.getPageTrackingURLs().getOnLoad();
                        AppServiceHandler appServiceHandler = basketRecommendAdapter.pool;
                        ShopServiceManager.fetchRetailerPage(basketRecommendAdapter.activity, appServiceHandler, onLoad, "BEACON_EVENT_ONLOAD_API_ERROR");
                    }
                    if ("sponsored".equalsIgnoreCase(placementCode) && basketRecommendedProducts.getTrackingURLs() != null && !TextUtils.isEmpty(basketRecommendedProducts.getTrackingURLs().getOnLoad())) {
                        BasketRecommendAdapter basketRecommendAdapter2 = shopBasketActivity.carouselAdapter;
                        String onLoad2 = basketRecommendedProducts.getTrackingURLs().getOnLoad();
                        AppServiceHandler appServiceHandler2 = basketRecommendAdapter2.pool;
                        ShopServiceManager.fetchRetailerPage(basketRecommendAdapter2.activity, appServiceHandler2, onLoad2, "BEACON_EVENT_ONLOAD_API_ERROR");
                    }
                }
                // Second pass: the page-level on-view URL overwrites lastText, so only the last
                // sponsored product's value survives; for example, A then B leaves B.
                // Product-level on-view URLs build up in pendingMessages in list order.
                List<BasketRecommendedProducts> recommendedProducts2 = recommendResponse.getRecommendations().getRecommendedProducts();
                for (int i2 = 0; i2 < recommendedProducts2.size(); i2++) {
                    BasketRecommendedProducts basketRecommendedProducts2 = recommendedProducts2.get(i2);
                    String placementCode2 = BasketUtils.getPlacementCode(basketRecommendedProducts2);
                    if ("sponsored".equalsIgnoreCase(placementCode2) && basketRecommendedProducts2.getPageTrackingURLs() != null && !TextUtils.isEmpty(basketRecommendedProducts2.getPageTrackingURLs().getOnView())) {
                        shopBasketActivity.lastText = basketRecommendedProducts2.getPageTrackingURLs().getOnView();
                    }
                    if ("sponsored".equalsIgnoreCase(placementCode2) && basketRecommendedProducts2.getTrackingURLs() != null && !TextUtils.isEmpty(basketRecommendedProducts2.getTrackingURLs().getOnView())) {
                        shopBasketActivity.pendingMessages.add(basketRecommendedProducts2.getTrackingURLs().getOnView());
                    }
                }
                shopBasketActivity.carouselAdapter.loading = false;
            } else {
                // An empty product list removes the carousel; handleBasketResponse adds a new one
                // on a later load because it is then missing.
                BasketRecommendAdapter basketRecommendAdapter3 = shopBasketActivity.carouselAdapter;
                shopBasketActivity.concatAdapter.removeAdapter(basketRecommendAdapter3);
                shopBasketActivity.carouselAdapter.loading = false;
            }
        }
        BasketRecommendAdapter basketRecommendAdapter4 = shopBasketActivity.carouselAdapter;
        if (basketRecommendAdapter4 != null) {
            // Item 0 of the carousel is redrawn so it shows the new loaded or empty state.
            basketRecommendAdapter4.notifyItemChanged(0);
        }
        AppUtils.endTimer(shopBasketActivity.bttTimer);
    }

    @Override
    public final void onFailure() {
        ShopBasketActivity shopBasketActivity = this.activity;
        shopBasketActivity.recommendResponse = null;
        shopBasketActivity.concatAdapter.removeAdapter(shopBasketActivity.carouselAdapter);
        shopBasketActivity.carouselAdapter.loading = false;
        AppUtils.endTimer(shopBasketActivity.bttTimer);
    }
}
