// Stand-in for PayPal's payment-buttons library (not served): what a payment button pays with.
package com.paypal.android.paymentbuttons;

public enum PaymentFundingType {
    PAYPAL("paypal"),
    PAY_LATER("pay_later");

    private final String buttonType;

    PaymentFundingType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getButtonType() {
        return buttonType;
    }
}
