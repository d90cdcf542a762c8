// Stand-in for the checkout UI components of the Zentero payments SDK (no registry serves them):
// the card form's view model, which keeps the card number it asked about and the BIN lookup's
// answer (the card's brands, or the error).
package com.zentero.mobile.connect.checkout.uicomponent.card;

import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.provider.model.BinInfo;

public class CardUiViewModel {
    public String cardNumber;
    public BinInfo binInfo;
    public PaymentError binError;

    /** The BIN lookup's answer for the card number. */
    public static void a(CardUiViewModel viewModel, String cardNumber, BinInfo binInfo, PaymentError error) {
        viewModel.cardNumber = cardNumber;
        viewModel.binInfo = binInfo;
        viewModel.binError = error;
    }
}
