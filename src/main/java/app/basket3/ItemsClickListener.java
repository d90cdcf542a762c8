/*
 * Opens the product details for the row at a fixed position. It reads the order item list from the
 * basket response at the moment of the tap, not when the listener is built. Every option value
 * leads to the same openProductDetails call.
 */
package app.basket3;

import android.view.View;

import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;

import java.util.List;

public final class ItemsClickListener implements View.OnClickListener {

    public final int option;
    public final BasketItemHolder presenter;
    public final BasketItemsResponse response;
    public final int position;

    public ItemsClickListener(BasketItemHolder presenter, BasketItemsResponse response, int position, int option) {
        this.option = option;
        this.presenter = presenter;
        this.response = response;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0:
                // The list comes from response.getBasketDetails() on each click, so it reflects
                // the details held by the response object at that time.
                List<BasketOrderItem> items = response.getBasketDetails().getOrderItems();
                presenter.openProductDetails(position, items);
                break;
            case 1:
                List<BasketOrderItem> items2 = response.getBasketDetails().getOrderItems();
                presenter.openProductDetails(position, items2);
                break;
            default:
                List<BasketOrderItem> items3 = response.getBasketDetails().getOrderItems();
                presenter.openProductDetails(position, items3);
        }
    }
}
