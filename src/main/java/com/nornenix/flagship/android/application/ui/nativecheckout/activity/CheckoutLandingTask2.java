/*
 * Runnable for the checkout landing screen with two modes chosen by type. Mode 0 moves focus to
 * the first row of the address list and announces the given text to accessibility services. Any
 * other type resets CheckoutService's auth retry counter and places a multi-tender order in ACP
 * mode. That order passes the text together with the grand total, outstanding amount and order id
 * read from the activity's static checkout response. The static response must be set before a
 * non-zero task runs, or the chained getters fail.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode;

import app.basket4.CheckoutService;

public final class CheckoutLandingTask2 implements Runnable{
    public final int type;
    public final CheckoutLandingActivity activity;
    public final String text;
    public CheckoutLandingTask2(CheckoutLandingActivity checkoutLandingActivity, String obj,int type){
        this.type=type;
        this.activity=checkoutLandingActivity;
        this.text =obj;

    }
    @Override
    public void run(){
        if (type == 0 ) {
            // getChildAt(0) returns null when the list has no children yet, for example when it is
            // empty or not laid out, and then nothing happens.
            final View firstView = activity.addressRecycler.getChildAt(0);
            if (firstView != null) {
                firstView.requestFocus();
                // The focus event is sent before the announcement, so accessibility services move
                // to the row and then speak the text.
                firstView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                firstView.announceForAccessibility(text);
            }

        }
        else {
            CheckoutLandingActivity checkoutLandingActivity ;
            checkoutLandingActivity = activity;
            BasketPriceDetails amount1;
            // The retry counter is reset before the order is placed, so this attempt starts
            // counting from zero.
            CheckoutService.authRetryCount = 0;
            CheckoutInitialiseResponse checkoutInitResponse = CheckoutService.checkoutResponse;
            // Two separate static responses are used: CheckoutService.checkoutResponse is passed
            // as the init response, while the amounts and order id come from
            // CheckoutLandingActivity.checkoutResponse.
            BasketPriceDetails amount2 = CheckoutLandingActivity.checkoutResponse.getOrderDetails().getGrandTotal();
            amount1 = CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOutstandingOrderAmount();
            Integer orderDetails = CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderId();
            String text2 = text;
            CheckoutLandingActivity pointConverterCall = checkoutLandingActivity;
            PlaceToOrderPaymentMode call = PlaceToOrderPaymentMode.ACP;
            CheckoutService.placeMultiTenderOrder(checkoutInitResponse, pointConverterCall, text2, amount2, amount1, orderDetails, checkoutLandingActivity.dismissListener, call);
        }
    }
}
