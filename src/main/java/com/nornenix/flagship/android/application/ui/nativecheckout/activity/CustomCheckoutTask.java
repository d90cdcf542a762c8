/*
 * Runnable for the custom checkout screen: type 0 shows a failure message and type 1 a success
 * message. Any other type places a card order using CheckoutLandingActivity's static checkout
 * response, three empty strings and the screen's resultCallback.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode;

import app.basket4.CheckoutService;

public final class CustomCheckoutTask implements Runnable {
    public final int type;
    public final CustomCheckoutUi ui;
    public CustomCheckoutTask(CustomCheckoutUi customCheckoutUi, int type){
        this.type=type;
        this.ui=customCheckoutUi;

    }
    @Override
    public void run(){
        int i = CustomCheckoutUi.cardRequestCode;
        switch (type){
            case 0:
                ui.showMessageDialog("Payment transaction failed");
                return;
            case 1:
                ui.showMessageDialog("Payment transaction completed successfully");
                return;
            default:
                // CheckoutLandingActivity.checkoutResponse is static and must already be filled,
                // because it is read from another activity's class.
                CheckoutService.placeOrder(CheckoutLandingActivity.checkoutResponse,ui,"","","",ui.resultCallback, PlaceToOrderPaymentMode.CARD);


        }



    }
}
