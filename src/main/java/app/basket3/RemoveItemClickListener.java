/*
 * Toggles the favourite state of one basket item through its BasketItemHolder when clicked,
 * passing the swipe manager along.
 */
package app.basket3;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.utils.SwipeItemMangerImpl;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final int mode;
    public final BasketItemHolder host;
    public final BasketOrderItem item;
    public final SwipeItemMangerImpl swipeManager;

    public RemoveItemClickListener(BasketItemHolder host, BasketOrderItem item, SwipeItemMangerImpl swipeManager, int mode) {
        this.mode = mode;
        this.host = host;
        this.item = item;
        this.swipeManager = swipeManager;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            default:
                // The default branch and mode 0 make the same call, so the mode value does not
                // change what a click does.
                host.toggleFavourite(item, swipeManager);
                return;
            case 0:
                host.toggleFavourite(item, swipeManager);
                return;
        }
    }
}
