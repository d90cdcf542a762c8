// Stand-in for PayPal's payment-buttons library (not served): the PayLaterButton of the payment options screen's layout.
package com.paypal.android.paymentbuttons;

import android.content.Context;
import android.util.AttributeSet;

public class PayLaterButton extends PaymentButton {
    public PayLaterButton(Context context) {
        this(context, null);
    }

    public PayLaterButton(Context context, AttributeSet attrs) {
        super(context, attrs, PaymentFundingType.PAY_LATER);
    }
}
