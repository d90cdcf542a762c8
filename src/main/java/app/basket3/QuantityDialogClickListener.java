/*
 * Applies a quantity change from a dialog. It forwards the item, position, view, response and
 * quantity captured at construction to presenter.updateQuantity, whichever dialog button was
 * pressed.
 */
package app.basket3;

import android.content.DialogInterface;
import android.widget.TextView;

import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;

public final class QuantityDialogClickListener implements DialogInterface.OnClickListener {

    public final BasketItemHolder presenter;
    public final BasketOrderItem item;
    public final int position;
    public final TextView quantityView;
    public final BasketItemsResponse response;
    public final int quantity;

    public QuantityDialogClickListener(BasketItemHolder presenter, BasketOrderItem item, int position, TextView quantityView, BasketItemsResponse response, int quantity) {
        this.presenter = presenter;
        this.item = item;
        this.position = position;
        this.quantityView = quantityView;
        this.response = response;
        this.quantity = quantity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so every button this listener is attached to triggers
        // the same update.
        presenter.updateQuantity(item, position, quantityView, response, quantity);
    }
}
