/*
 * Answers card BIN lookups and order-summary requests for the checkout landing screen, writing
 * each result back into the activity it wraps. When a lookup returns brands, the first brand
 * becomes the card image key, images for every brand are requested and a BasketHelper task is
 * posted to the UI thread. When there are no brands or there is an error, the activity is flagged
 * and an ActivityRunnable of kind 9 is posted instead. After any result, the card image is cleared
 * if the typed card number is blank.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.text.TextUtils;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.google.gson.Gson;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.provider.listener.BinInfoListener;
import com.zentero.mobile.connect.provider.model.BinInfo;

import app.checkout.adapters.CheckoutSummaryHelper;
import imaging.ColumnDefinitions;

public final class BinInfoCallback implements CheckoutSummaryHelper, BinInfoListener {
    public final CheckoutLandingActivity activity;

    public BinInfoCallback(CheckoutLandingActivity checkoutLandingActivity) {
        this.activity=checkoutLandingActivity;
    }

    @Override
    public void openSummary() {
        Boolean noSapCall = CheckoutLandingActivity.isCheckoutInProgress;
        String checkoutLanding=activity.getString(R.string.str_checkout_landing);
        // The order summary opens with the checkout landing string as its first argument and an
        // empty second argument.
        activity.openOrderSummary(checkoutLanding, "");
    }

    @Override
    public void onResult(BinInfo binInfo, PaymentError paymentError) {

        if (binInfo != null) {
            // An empty brand array goes to the else branch, which sets the flag to true, the
            // opposite of the branch with brands.
            if (binInfo.getBrands().length > 0) {
                String[] brands = binInfo.getBrands();
                // Index 0 exists here because the length check above passed.
                activity.cardImageKey = brands[0];
                activity.paymentProvider.requestImages(brands, activity);
                activity.isBrandImageRequested = false;
                activity.runOnUiThread(new BasketHelper(activity, brands,1));
            } else {
                activity.isBrandImageRequested = true;
                activity.runOnUiThread(new ActivityRunnable(activity, 9));

            }
        } else if(paymentError != null){
            activity.showPaymentError(new Gson().toJson(paymentError));
            activity.isBrandImageRequested = true;
            activity.runOnUiThread(new ActivityRunnable(activity, 9));
        }
        // All whitespace is stripped first, so a field holding only spaces counts as empty and the
        // image is cleared.
        if (TextUtils.isEmpty(activity.cardNumberInput.getText().toString().replaceAll("\\s", ""))) {
            ColumnDefinitions.clearImage(activity.cardImageView);
        }
    }
}
