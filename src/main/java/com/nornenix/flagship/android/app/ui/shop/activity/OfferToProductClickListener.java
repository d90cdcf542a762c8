/*
 * Opens the product details page for the offer activity's partNumber and catentryId. The intent
 * carries GWP set to true and a BTT_TIMER value started under the label "Ntv PDP". The identifiers
 * are read from the activity at click time, so they reflect its current fields.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

import app.navigation2.AppUtils;

public final class OfferToProductClickListener implements View.OnClickListener {
    public final OfferAvailableActivity activity;

    public OfferToProductClickListener(OfferAvailableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OfferAvailableActivity a = this.activity;
        Intent i = new Intent(a.getApplicationContext(), ProductDetailsPageActivity.class);
        i.putExtra("partNumber", a.partNumber);
        i.putExtra("catentryId", a.catentryId);
        i.putExtra("GWP", true);
        i.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv PDP"));
        a.startActivity(i);
    }
}
