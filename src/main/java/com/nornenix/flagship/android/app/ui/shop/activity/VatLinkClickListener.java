/*
 * Handles a tap on the VAT link in a product page's bottom sheet. It closes the sheet, then builds
 * the VAT page URL from the shop domain and a configured format. The format is filled with the
 * product id, the typed quantity and the current product id. The page opens if the session is
 * valid; otherwise the user is sent to login with that URL as the destination.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.calberel.android.application.model.PreferenceStore;

import app.config2.ShopUtils;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;

public final class VatLinkClickListener implements View.OnClickListener {

    public final ProductDetailsPageActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public VatLinkClickListener(ProductDetailsPageActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        String url = SessionCookieHelper.resolveUrl(ShopUtils.lookupString("Shop", "Shop_domain_url"));
        // The format gets four arguments in this order, with productId twice. The quantity goes in
        // as the field's raw text, so an empty field inserts an empty string.
        url += String.format(ShopUtils.lookupString("Shop", "VAT_URL"),
                        activity.productId,
                        activity.quantityEditText.getText().toString(),
                        activity.productId,
                        activity.currentProductId);
        final String destinationUrl = url;
        if (!LoginUtils.isSessionValid())
            activity.openLogin(activity.getString(R.string.is_from_pdp_vat_login_flow), destinationUrl);
        else {
            // The flag is stored before the page is opened, so it is already set when the page
            // loads.
            PreferenceStore.setBoolean(activity, "PDP_VAT_PAGE_LOAD", true);
            activity.openGarteRen(destinationUrl, false);
        }
    }
}
