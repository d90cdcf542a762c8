// Stand-in for the checkout dialog of the Zentero payments SDK (no registry serves it): the card
// details screen, which keeps the billing address clicked and whether the card is to be stored.
package com.zentero.mobile.connect.checkout.dialog.fragment.card;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.zentero.mobile.connect.payment.BillingAddress;

public class CardPaymentDetailsFragment extends Fragment {
    public BillingAddress billingAddress;
    public boolean storeCard;

    /** A billing address's click: it becomes the card's billing address. */
    public static void y0(CardPaymentDetailsFragment fragment, BillingAddress address, View view) {
        fragment.billingAddress = address;
    }

    /** The store-card switch. */
    public static void q0(CardPaymentDetailsFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.storeCard = isChecked;
    }
}
