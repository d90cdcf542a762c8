/*
 * Checks text input on two screens, chosen by the mode passed to the constructor. Mode 0 checks a
 * manual barcode field as it changes, and any other mode checks a quantity field after it changes.
 * The target is cast to ManualBarcodeActivity or ProductDetailsPageActivity to match the mode, so
 * each watcher must be built with the activity that fits its mode. beforeTextChanged does no work.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

import android.appcompat.base.OfferCodeActivity;

public final class InputTextWatcher implements TextWatcher {
    /**
     * Mode selector: 0 for the barcode screen, any other value for the product quantity.
     */
    public final int $notifyOnChange;
    public final OfferCodeActivity target;

    public InputTextWatcher(OfferCodeActivity target2, int i) {
        this.$notifyOnChange = i;
        this.target = target2;
    }

    private final void noOpAfterTextChanged(Editable editable) {
    }

    private final void noOpBeforeTextChanged(int i, int i1, int i2, CharSequence charSequence) {
    }

    private final void noOpOnTextChanged(int i, int i1, int i2, CharSequence charSequence) {
    }

    private final void noOpQuantityTextChanged(int i, int i1, int i2, CharSequence charSequence) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        int mode = this.$notifyOnChange;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only mode 0 acts here; the quantity mode does its work in afterTextChanged.
        switch (this.$notifyOnChange) {
            case 0:
                String string = s.toString();
                ManualBarcodeActivity manualBarcodeActivity = (ManualBarcodeActivity) this.target;
                // First resets everything to the enabled, error-free state. The length checks
                // below then disable only as needed.
                manualBarcodeActivity.errorText.setVisibility(View.GONE);
                manualBarcodeActivity.searchButton.setClickable(true);
                manualBarcodeActivity.barcodeInput.setBackground(manualBarcodeActivity.getResources().getDrawable(R.drawable.border_view));
                manualBarcodeActivity.searchButton.setBackgroundResource(R.drawable.blue_corner_button_select_new);
                manualBarcodeActivity.searchButton.setClickable(true);
                manualBarcodeActivity.clearIcon.setVisibility(View.VISIBLE);
                // Lengths map to states. A length of 0 hides the clear icon and disables search,
                // and 1 to 2 disables search. From 3 to 20 search stays enabled, and 21 or more
                // also shows the error text and the error border. A 12-character barcode, for
                // instance, leaves search enabled.
                int length = string.length();
                if (length != 0) {
                    if (length <= 2) {
                        manualBarcodeActivity.searchButton.setClickable(false);
                        manualBarcodeActivity.searchButton.setBackgroundResource(R.drawable.add_to_basket_unselect);
                        return;
                    } else if (length >= 21) {
                        manualBarcodeActivity.errorText.setVisibility(View.VISIBLE);
                        manualBarcodeActivity.searchButton.setClickable(false);
                        manualBarcodeActivity.searchButton.setBackgroundResource(R.drawable.add_to_basket_unselect);
                        manualBarcodeActivity.barcodeInput.setBackground(manualBarcodeActivity.getResources().getDrawable(R.drawable.border_view_error));
                        return;
                    } else {
                        // A valid length needs no change, because the reset above already left the
                        // field enabled.
                        return;
                    }
                } else {
                    manualBarcodeActivity.clearIcon.setVisibility(View.GONE);
                    manualBarcodeActivity.searchButton.setClickable(false);
                    manualBarcodeActivity.searchButton.setBackgroundResource(R.drawable.add_to_basket_unselect);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.$notifyOnChange) {
            case 0:
                // The barcode screen does nothing after a change; its checks run in onTextChanged.
                return;
            default:
                ProductDetailsPageActivity productActivity = (ProductDetailsPageActivity) this.target;
                // An empty field disables add to basket without tracking. Any non-empty value is
                // tracked, and the button is enabled only if the value parses above zero.
                if (productActivity.quantityEditText.getText().toString().length() > 0) {
                    // The quantity change is reported twice: once through CheckoutHelper and once
                    // under the same event name with its dots turned into underscores.
                    CheckoutHelper.trackProductAction(productActivity, "bootsapp.changeqty", productActivity.productId, productActivity.analyticsPageName);
                    productActivity.sendTrackingEvent("bootsapp.changeqty".replace(".", "_"), productActivity.productId, productActivity.analyticsPageName);
                    // The text has to be decimal digits that fit an int, since parseInt throws
                    // otherwise. A value of 0 disables the button and 3 enables it.
                    if (Integer.parseInt(productActivity.quantityEditText.getText().toString()) > 0) {
                        productActivity.addToBasketButton.setBackgroundResource(R.drawable.blue_corner_button_select_new);
                        productActivity.addToBasketButton.setClickable(true);
                        return;
                    }
                    productActivity.addToBasketButton.setBackgroundResource(R.drawable.add_to_basket_unselect);
                    productActivity.addToBasketButton.setClickable(false);
                    return;
                }
                productActivity.addToBasketButton.setBackgroundResource(R.drawable.add_to_basket_unselect);
                productActivity.addToBasketButton.setClickable(false);
                return;
        }
    }
}
