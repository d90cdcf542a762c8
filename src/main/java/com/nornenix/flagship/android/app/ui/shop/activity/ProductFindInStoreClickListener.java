/*
 * Routes a find-in-store tap on a product page either to the store locator in opticians mode or to
 * the activity's static find-in-store handler.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;

import app.tracking.TrackingCookies;

public final class ProductFindInStoreClickListener implements View.OnClickListener {
    public final ProductDetailsPageActivity activity;

    @Override
    public void onClick(View v) {

            // The null check comes first, so a missing opticianFlag falls through to the default
            // handler; "true" in any casing selects the opticians path.
            if (activity.opticianFlag != null && activity.opticianFlag.equalsIgnoreCase("true")) {
                Intent storeLocatorIntent = new Intent();
                storeLocatorIntent.putExtra("KEY_IS_OPTICIANS_PRODUCT", true);
                storeLocatorIntent.putExtra("KEY_STORE_DETAIL", "");
                storeLocatorIntent.putExtra("HEADER_TEXT", activity.getString(R.string.find_in_store));
                storeLocatorIntent.putExtra("KEY_FIND_IN_STORE", false);
                storeLocatorIntent.putExtra("isNativeFav", activity.isNativeFav);
                // The intent gets a new-task flag and already carries the header text and
                // isNativeFav when TrackingCookies.openStoreLocator receives it.
                storeLocatorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TrackingCookies.openStoreLocator(activity, storeLocatorIntent);
            } else {
                ProductDetailsPageActivity.onFindInStoreClick(activity);
            }

    }

    public ProductFindInStoreClickListener(ProductDetailsPageActivity activity) {
        this.activity = activity;
    }
}
