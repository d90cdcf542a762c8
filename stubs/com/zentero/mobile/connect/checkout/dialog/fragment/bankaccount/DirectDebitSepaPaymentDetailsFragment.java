// Stand-in for the checkout dialog of the Zentero payments SDK (no registry serves it): the SEPA
// direct debit details screen, whose mandate switch records the debit mandate's acceptance.
package com.zentero.mobile.connect.checkout.dialog.fragment.bankaccount;

import android.widget.CompoundButton;

import com.zentero.mobile.connect.checkout.dialog.fragment.PaymentDetailsFragment;
import com.zentero.mobile.connect.checkout.uicomponent.bankaccount.sepa.DirectDebitSepaUiComponentInteraction;

public class DirectDebitSepaPaymentDetailsFragment extends PaymentDetailsFragment {

    /** The mandate switch. */
    public static void q0(DirectDebitSepaUiComponentInteraction interaction, CompoundButton button, boolean isChecked) {
        interaction.mandateAccepted = isChecked;
    }
}
