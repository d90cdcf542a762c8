/*
 * Tests a PaymentMethod with one of five checks picked by the kind fixed at construction. Kinds 0
 * to 3 delegate to static checks of the selection fragment, and any other kind uses the method's
 * own isToken.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import com.zentero.mobile.connect.checkout.meta.PaymentMethod;

import java.util.function.Predicate;

/**
 * Payment method filters of the selection fragment, chosen by kind.
 */
public final class PaymentMethodPredicate implements Predicate {
    public final int kind;

    public PaymentMethodPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        // Each branch casts to PaymentMethod, so an argument of another type throws
        // ClassCastException; negative kinds and kinds above 3 all reach isToken.
        switch (this.kind) {
            case 0:
                return PaymentMethodSelectionFragment.isListedPaymentMethod((PaymentMethod) obj);
            case 1:
                return PaymentMethodSelectionFragment.isSelectablePaymentMethod((PaymentMethod) obj);
            case 2:
                return PaymentMethodSelectionFragment.isCardPaymentMethod((PaymentMethod) obj);
            case 3:
                return PaymentMethodSelectionFragment.isPreferredPaymentMethod((PaymentMethod) obj);
            default:
                return ((PaymentMethod) obj).isToken();
        }
    }
}
