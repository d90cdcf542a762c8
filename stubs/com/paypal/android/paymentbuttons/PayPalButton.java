// Stand-in for PayPal's payment-buttons library (not served): the PayPalButton of the payment options screen's layout.
package com.paypal.android.paymentbuttons;

import android.content.Context;
import android.util.AttributeSet;

public class PayPalButton extends PaymentButton {
    public PayPalButton(Context context) {
        this(context, null);
    }

    public PayPalButton(Context context, AttributeSet attrs) {
        super(context, attrs, PaymentFundingType.PAYPAL);
    }
}
