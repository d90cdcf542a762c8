// Stand-in for PayPal's payment-buttons library (not served): the colours of a payment button
// (background and readable text as ARGB).
package com.paypal.android.paymentbuttons;

public enum PayPalButtonColor {
    GOLD(0xFFFFC439, 0xFF000000),
    BLUE(0xFF0070BA, 0xFFFFFFFF);

    final int backgroundColor;
    final int textColor;

    PayPalButtonColor(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
