// Stand-in for the checkout UI components of the Zentero payments SDK (no registry serves them):
// the SEPA direct debit details, which keep whether the debit mandate was accepted.
package com.zentero.mobile.connect.checkout.uicomponent.bankaccount.sepa;

import com.zentero.mobile.connect.checkout.uicomponent.PaymentDetailsUiComponentInteraction;

public class DirectDebitSepaUiComponentInteraction implements PaymentDetailsUiComponentInteraction {
    public boolean mandateAccepted;
}
