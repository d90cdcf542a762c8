/*
 * Defers one of five static calls until a value arrives: the constructor captures a kind, a target
 * and an argument, and accept passes both of them plus the received value. Each branch casts the
 * captured objects to the types its call needs, so a consumer built with mismatched objects fails
 * only when accept runs, with ClassCastException.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import android.os.Bundle;

import com.zentero.mobile.connect.checkout.uicomponent.paymentmethodselection.PaymentMethodSelectionUiComponentInteraction;
import com.zentero.mobile.connect.payment.BrandInfo;
import com.zentero.mobile.connect.payment.BrandsValidation;
import com.zentero.mobile.connect.payment.Cart;
import com.zentero.mobile.connect.payment.ShippingAddress;
import com.zentero.mobile.connect.provider.model.response.CheckoutDataResponse;
import com.zentero.mobile.connect.provider.parser.CheckoutDataResponseParser;
import com.zentero.mobile.connect.utils.Utils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Consumers with two captured values, chosen by kind.
 */
public final class ResultConsumer implements Consumer {
    public final int kind;
    /**
     * target and argument have no fixed type; their meaning depends on kind, for example the
     * fragment and the interaction for kind 0, or an AtomicInteger and a Bundle for kind 2.
     */
    public final Object target;
    public final Object argument;

    public ResultConsumer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The received value is the String passed on to onPaymentBrandSelected along with
                // the captured fragment and interaction.
                PaymentMethodSelectionFragment.onPaymentBrandSelected((PaymentMethodSelectionFragment) this.target, (PaymentMethodSelectionUiComponentInteraction) this.argument, (String) obj);
                return;
            case 1:
                BrandsValidation.putBrandInfo((Bundle) this.target, (String) this.argument, (BrandInfo) obj);
                return;
            case 2:
                Utils.putIndexed((AtomicInteger) this.target, (Bundle) this.argument, (String) obj);
                return;
            case 3:
                CheckoutDataResponseParser.parseCartItems((CheckoutDataResponseParser) this.target, (Cart.Builder) this.argument, (List) obj);
                return;
            // Any kind outside 0 to 3 lands here and expects a CheckoutDataResponse.Customer as
            // the value.
            default:
                CheckoutDataResponseParser.parseShippingCustomer((CheckoutDataResponseParser) this.target, (ShippingAddress.Builder) this.argument, (CheckoutDataResponse.Customer) obj);
                return;
        }
    }
}
