// Stand-in for the checkout dialog of the Zentero payments SDK (no registry serves it): the payment
// details screen, which keeps the payment details that its pay button was clicked with.
package com.zentero.mobile.connect.checkout.dialog.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentero.mobile.connect.checkout.uicomponent.PaymentDetailsUiComponentInteraction;

public class PaymentDetailsFragment extends Fragment {
    public PaymentDetailsUiComponentInteraction submitted;

    /** The pay button's click: the screen takes the details it was shown with. */
    public static void k0(PaymentDetailsFragment fragment, PaymentDetailsUiComponentInteraction interaction, View view) {
        fragment.submitted = interaction;
    }
}
