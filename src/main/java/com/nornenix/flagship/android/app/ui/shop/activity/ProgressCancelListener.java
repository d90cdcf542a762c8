package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The "No" answer of the tax exemption sheet: the sheet is dismissed and the product goes to the
 * basket without VAT relief, as the add to basket button does for other products.
 */
public final class ProgressCancelListener implements View.OnClickListener {

    public final ProductDetailsPageActivity activity;
    public final BottomSheetDialog dialog;

    public ProgressCancelListener(ProductDetailsPageActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ProductDetailsPageActivity.onAddToBasketClicked(activity);
    }
}
