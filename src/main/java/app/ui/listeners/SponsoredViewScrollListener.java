/*
 * Sends sponsored-product on-view beacons once the sponsored label inside the basket list becomes
 * visible on scroll. It reads the state RecommendationCallback prepares on the activity: lastText
 * holds the single page-level URL and pendingMessages the product-level URLs. Each has its own
 * flag, so each is sent once per recommendations response.
 */
package app.ui.listeners;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.basket.adapter.BasketRecommendAdapter;

import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

import java.util.ArrayList;

import app.bridge3.AppServiceHandler;
import com.nornenix.flagship.android.app.ui.shop.R;

public final class SponsoredViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ShopBasketActivity activity;

    public SponsoredViewScrollListener(ShopBasketActivity shopBasketActivity) {
        this.activity = shopBasketActivity;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ShopBasketActivity shopBasketActivity = this.activity;
        Rect rect = new Rect();
        shopBasketActivity.basketItemsRecycler.getHitRect(rect);
        // The label is searched for anywhere in the recycler's view tree. getLocalVisibleRect
        // overwrites the rect and returns true only when some part of the label is on screen.
        TextView textView = (TextView) shopBasketActivity.basketItemsRecycler.findViewById(R.id.txt_sponsored);
        if (textView != null && textView.getLocalVisibleRect(rect)) {
            // hasLoadedOnce keeps the page-level beacon from repeating on every scroll event. An
            // empty URL sends nothing and leaves the flag unset.
            if (!TextUtils.isEmpty(shopBasketActivity.lastText) && !shopBasketActivity.hasLoadedOnce) {
                BasketRecommendAdapter basketRecommendAdapter = shopBasketActivity.carouselAdapter;
                String str = shopBasketActivity.lastText;
                AppServiceHandler appServiceHandler = basketRecommendAdapter.pool;
                ShopServiceManager.fetchRetailerPage(basketRecommendAdapter.activity, appServiceHandler, str, "BEACON_EVENT_ONVIEW_API_ERROR");
                shopBasketActivity.hasLoadedOnce = true;
            }
            // All product-level URLs are sent in one go, skipping empty entries; the flag is set
            // even when the list is empty.
            if (!shopBasketActivity.hasPendingUpdate) {
                BasketRecommendAdapter basketRecommendAdapter2 = shopBasketActivity.carouselAdapter;
                ArrayList arrayList = shopBasketActivity.pendingMessages;
                basketRecommendAdapter2.getClass();
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    String str2 = (String) arrayList.get(i2);
                    if (!TextUtils.isEmpty(str2)) {
                        AppServiceHandler appServiceHandler2 = basketRecommendAdapter2.pool;
                        ShopServiceManager.fetchRetailerPage(basketRecommendAdapter2.activity, appServiceHandler2, str2, "BEACON_EVENT_ONVIEW_API_ERROR");
                    }
                }
                shopBasketActivity.hasPendingUpdate = true;
            }
        }
    }
}
