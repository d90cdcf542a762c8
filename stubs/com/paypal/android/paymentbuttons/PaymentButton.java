// Stand-in for the payment button of PayPal's payment-buttons library (com.paypal.android:payment-buttons),
// which no registry serves: a plain button that shows its text on the colour it is given and, on a tap,
// runs the app's click listener and then records the tap with its funding type. Called members only.
package com.paypal.android.paymentbuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class PaymentButton extends TextView {
    /** Records the button's events (the tap, with the funding type's button name). */
    public final PaymentButtonEvents b_2 = new PaymentButtonEvents();

    private final PaymentFundingType fundingType;
    private PayPalButtonColor color;

    protected PaymentButton(Context context, AttributeSet attrs, PaymentFundingType fundingType) {
        super(context, attrs);
        this.fundingType = fundingType;
        setGravity(Gravity.CENTER);
        setClickable(true);
        setColor(PayPalButtonColor.GOLD);
    }

    public PaymentFundingType getFundingType() {
        return fundingType;
    }

    public PayPalButtonColor getColor() {
        return color;
    }

    public void setColor(PayPalButtonColor color) {
        this.color = color;
        setBackgroundColor(color.backgroundColor);
        setTextColor(color.textColor);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                b_2.a("payment-button:tapped", fundingType.getButtonType());
            }
        });
    }
}
