/*
 * Acts on the product page's store button according to its current label. The find-in-store label
 * starts the store lookup. The book-an-eye-test label opens the opticians appointment URL read
 * from the Shop config. Any other label does nothing.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;

import app.config2.ShopUtils;

public final class FindStoreClickListener implements View.OnClickListener {
    public final ProductDetailsPageActivity activity;

    public FindStoreClickListener(final ProductDetailsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.findInStoreButton.getText().equals(activity.getString(R.string.find_in_store))) {
            ProductDetailsPageActivity.onFindInStoreClick(activity);
        } else if (activity.findInStoreButton.getText().equals(activity.getString(R.string.str_book_an_eye_test))) {
            // An exception from the config lookup or from opening the page is only printed, so the
            // click ends quietly.
            try {
                activity.openGarteRen(ShopUtils.lookupString("Shop",
                        "pdpOpticiansAppointmentsUrl"), true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
