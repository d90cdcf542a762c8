/*
 * Creates arrays of the requested length through static helpers of the selection fragment, chosen
 * by kind: 0 calls newPaymentMethodArray, 1 newBrandArray and any other value newTokenArray.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import java.util.function.IntFunction;

/**
 * Array generators of the selection fragment, chosen by kind.
 */
public final class PaymentMethodArrayFactory implements IntFunction {
    public final int kind;

    public PaymentMethodArrayFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(int i) {
        switch (this.kind) {
            case 0:
                return PaymentMethodSelectionFragment.newPaymentMethodArray(i);
            case 1:
                return PaymentMethodSelectionFragment.newBrandArray(i);
            default:
                return PaymentMethodSelectionFragment.newTokenArray(i);
        }
    }
}
