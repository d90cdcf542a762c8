/*
 * Turns taps on quantity controls into a fixed step passed to presenter.updateQuantity. Options 0
 * and 1 pass -1; option 2 and any other value pass +1. The step goes along with the item, the
 * presenter's current edit field, the response and the row position.
 */
package app.basket3;

import android.view.View;

import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.calberel.android.framework.font.FontEditText;

public final class QuantityClickListener implements View.OnClickListener {

    /**
     * 0 and 1 decrement; 2 and every other value increment.
     */
    public final int option;
    public final BasketItemHolder presenter;
    public final BasketOrderItem item;
    public final BasketItemsResponse response;
    public final int position;

    public QuantityClickListener(BasketItemHolder presenter, BasketOrderItem item, BasketItemsResponse response, int position, int option) {
        this.option = option;
        this.presenter = presenter;
        this.item = item;
        this.response = response;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0:
                // The edit field is read from the presenter on each click rather than captured
                // when the listener is built.
                FontEditText textViewEditPages = presenter.itemValueEdit;
                presenter.updateQuantity(item, -1, textViewEditPages, response, position);
                break;
            case 1:
                FontEditText textViewEditPages1 = presenter.itemValueEdit;
                presenter.updateQuantity(item, -1, textViewEditPages1, response, position);
                break;
            case 2:
                FontEditText textViewEditPages2 = presenter.itemValueEdit;
                presenter.updateQuantity(item, 1, textViewEditPages2, response, position);
                break;
            default:
                FontEditText textViewEditPages3 = presenter.itemValueEdit;
                presenter.updateQuantity(item, 1, textViewEditPages3, response, position);
        }
    }
}
