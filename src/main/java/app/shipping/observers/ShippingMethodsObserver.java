/*
 * Forwards each value this Observer receives to one of two static callbacks on the shipping
 * methods info view, so one class serves two streams.
 */
package app.shipping.observers;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;
import com.paypal.pyplcheckout.ui.feature.shipping.view.PayPalShippingMethodsInfoView;

import java.util.List;

public final class ShippingMethodsObserver implements Observer<Object> {
    // Selects which view callback receives the observed value
    public final int position;
    public final PayPalShippingMethodsInfoView view;

    public ShippingMethodsObserver(PayPalShippingMethodsInfoView view, int position) {
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        // Position 0 sends the value as a List to a; any other position casts it to
        // ShippingMethods for b, throwing ClassCastException on a mismatch.
        switch(this.position) {
            case 0: {
                PayPalShippingMethodsInfoView.a(this.view, (List) value);
                return;
            }
            default: {
                PayPalShippingMethodsInfoView.b(this.view, (ShippingMethods) value);
                return;
            }
        }
    }
}
