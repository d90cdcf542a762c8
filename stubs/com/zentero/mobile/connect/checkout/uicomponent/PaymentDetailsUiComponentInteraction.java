// Stand-in for the checkout UI components of the Zentero payments SDK (no registry serves them):
// the payment details that a payment details screen's pay button hands on.
package com.zentero.mobile.connect.checkout.uicomponent;

public interface PaymentDetailsUiComponentInteraction {
}
