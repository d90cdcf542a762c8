/*
 * Retry handler for the offline basket dialogs: a click calls back into the basket opener chosen
 * by variant, with the saved context and native-basket flag.
 */
package com.nornenix.flagship.android.app.ui;

import android.content.Context;
import android.content.DialogInterface;

public final class BasketDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Context context;
    public final boolean useNativeBasket;

    public BasketDialogClickListener(Context context, int variant, boolean useNativeBasket) {
        this.variant = variant;
        this.context = context;
        this.useNativeBasket = useNativeBasket;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int variant = this.variant;
        boolean useNativeBasket = this.useNativeBasket;
        Context context = this.context;
        // Variant 0 goes back to AbandonedBasketHandlerActivity.openBasketPage, and any other
        // value to BaseBasketActivity.openBasketFlow. The button in which is not checked, so this
        // listener belongs only on the retry button.
        switch (variant) {
            case 0:
                AbandonedBasketHandlerActivity.openBasketPage(context, useNativeBasket);
                return;
            default:
                BaseBasketActivity.openBasketFlow(context, useNativeBasket);
                return;
        }
    }
}
