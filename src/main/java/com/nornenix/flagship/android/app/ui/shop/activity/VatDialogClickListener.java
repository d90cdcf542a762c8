/*
 * Reacts to the product page's add-to-basket tap once a quantity has been entered. Without a
 * selected variant it goes straight to onAddToBasketClicked. With a selected variant it opens a
 * bottom sheet from the tax_exampt layout and wires its close, yes and no controls to their
 * listeners, each of which gets the dialog.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;
import android.widget.TextView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class VatDialogClickListener implements View.OnClickListener {
    public final ProductDetailsPageActivity productActivity;

    public VatDialogClickListener(ProductDetailsPageActivity productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailsPageActivity productActivity2 = this.productActivity;
        // An empty quantity makes the tap do nothing.
        if (productActivity2.quantityEditText.getText().length() > 0) {
            if (!productActivity2.isVariantSelected) {
                ProductDetailsPageActivity.onAddToBasketClicked(productActivity2);
            } else {
                BottomSheetDialog vatDialog = new BottomSheetDialog(productActivity2);
                vatDialog.setContentView(R.layout.tax_exampt);
                TextView vatYes = (TextView) vatDialog.findViewById(R.id.vatYes);
                TextView vatNo = (TextView) vatDialog.findViewById(R.id.vatNo);
                ((TextView) vatDialog.findViewById(R.id.vatAlertClose)).setOnClickListener(new BottomSheetDismissListener(vatDialog));
                vatYes.setOnClickListener(new VatLinkClickListener(productActivity2, vatDialog));
                vatNo.setOnClickListener(new ProgressCancelListener(productActivity2, vatDialog));
                vatDialog.show();
                int pendingRequests = ShopUtils.pendingRequestCount;
            }
        }
    }
}
