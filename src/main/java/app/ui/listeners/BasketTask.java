/*
 * Runs one of three small basket-screen jobs picked by the variant. Variant 0 adds the selected
 * order item to favourites, variant 1 reformats a wrapped total line, and any other value empties
 * the error container.
 */
package app.ui.listeners;

import androidx.core.text.HtmlCompat;

import registry.AppRegistry;

import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

import app.basket2.BasketUtils;

public final class BasketTask implements Runnable {
    // Selects which task this runnable performs.
    public final int variant;
    public final ShopBasketActivity activity;

    public BasketTask(ShopBasketActivity shopBasketActivity, int i) {
        this.variant = i;
        this.activity = shopBasketActivity;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                ShopBasketActivity shopBasketActivity = this.activity;
                // Does nothing when no order item is selected; otherwise the session is
                // initialised before the favourite update is sent.
                if (shopBasketActivity.selectedOrderItem != null) {
                    shopBasketActivity.initSession(shopBasketActivity);
                    BasketUtils.updateFavourite(shopBasketActivity.selectedOrderItem.getItem().getInternalIdentifier(), shopBasketActivity.selectedOrderItem.getPartNumber(), shopBasketActivity.emptyText, shopBasketActivity, "add", new AppRegistry(shopBasketActivity, 2));
                    return;
                }
                return;
            case 1:
                ShopBasketActivity shopBasketActivity2 = this.activity;
                // Runs only when the total wraps onto more than one line, and assumes the text
                // contains "(". The part before the first "(" is made bold and a line break put in
                // front of the bracket, so "Total 5 (3 items)" becomes "<b>Total 5 </b><br/>(3
                // items)".
                if (shopBasketActivity2.totalAmountText.getLineCount() > 1) {
                    String obj = shopBasketActivity2.totalAmountText.getText().toString();
                    int indexOf = shopBasketActivity2.totalAmountText.getText().toString().indexOf("(");
                    StringBuilder sb = new StringBuilder(obj);
                    // Inserting at the bracket index before prepending "<b>" keeps that index
                    // valid, since nothing has shifted yet.
                    sb.insert(indexOf, "</b><br/>");
                    sb.insert(0, "<b>");
                    String sb2 = sb.toString();
                    shopBasketActivity2.totalAmountText.setText(HtmlCompat.fromHtml(sb2, HtmlCompat.FROM_HTML_MODE_COMPACT));
                    return;
                } else {
                    return;
                }
            default:
                this.activity.errorContainer.removeAllViews();
                return;
        }
    }
}
