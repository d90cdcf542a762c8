/*
 * Scroll listener for the product details page that fires view beacons once, the first time the
 * price view inside the Criteo container scrolls into view. On that event it sets the activity's
 * isDataLoaded flag and requests a retailer page for the pending search and for each non-empty
 * selected variant, each with the same error key.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;

import java.util.ArrayList;

public final class ScrollBeaconListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ProductDetailsPageActivity activity;

    public ScrollBeaconListener(ProductDetailsPageActivity productDetailsPageActivity) {
        this.activity = productDetailsPageActivity;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        int unsetValue = ProductDetailsPageActivity.unsetValue;
        ProductDetailsPageActivity productDetailsPageActivity = this.activity;
        Rect rect = new Rect();
        productDetailsPageActivity.scrollView.getHitRect(rect);
        TextView textView = (TextView) ((FrameLayout) productDetailsPageActivity.findViewById(R.id.uiFragmentCriteo)).findViewById(R.id.current_price);
        // Beacons are sent only once, the first time the price becomes visible
        if (textView == null || !textView.getLocalVisibleRect(rect) || productDetailsPageActivity.isDataLoaded) {
            return;
        }
        // Set before any request is made, so later scroll events return early even if the requests
        // fail.
        productDetailsPageActivity.isDataLoaded = true;
        if (!TextUtils.isEmpty(productDetailsPageActivity.pendingSearch)) {
            // A pending search is sent first, and only when non-empty.
            ShopServiceManager.fetchRetailerPage(productDetailsPageActivity, productDetailsPageActivity.cardinalSession, productDetailsPageActivity.pendingSearch, "BEACON_EVENT_ONVIEW_API_ERROR");
        }
        // The list is read again on each pass and empty entries are skipped: ["A", "", "B"] sends
        // two requests.
        int index = 0;
        while (true) {
            ArrayList arrayList = productDetailsPageActivity.selectedVariants;
            if (index < arrayList.size()) {
                if (!TextUtils.isEmpty((CharSequence) arrayList.get(index))) {
                    ShopServiceManager.fetchRetailerPage(productDetailsPageActivity, productDetailsPageActivity.cardinalSession, (String) arrayList.get(index), "BEACON_EVENT_ONVIEW_API_ERROR");
                }
                index++;
            } else {
                return;
            }
        }
    }
}
