/*
 * Asks the offer activity's adapter to open its filtered list for the activity's productDetail,
 * which is read at click time rather than when the listener is built.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class OfferActionClickListener implements View.OnClickListener {
    public final OfferAvailableActivity activity;

    public OfferActionClickListener(OfferAvailableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OfferAvailableActivity a = this.activity;
        a.offerAdapter.openFilteredList(a.productDetail);
    }
}
