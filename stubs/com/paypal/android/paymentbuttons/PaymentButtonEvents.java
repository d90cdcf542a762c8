// Stand-in for PayPal's payment-buttons library (not served): the recorder of a payment button's events.
// Nothing is sent anywhere; each event is written to logcat. Called members only.
package com.paypal.android.paymentbuttons;

import android.util.Log;

public final class PaymentButtonEvents {
    public void a(String eventName, String paymentMethod) {
        Log.d("PaymentButton", eventName + " " + paymentMethod);
    }
}
