/*
 * Zero-argument callback that forwards a saved product to a saved action. The mode decides whether
 * a null product is still forwarded.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SuggestionProductsCallback implements Function0 {
    public final int $id;
    public final GptSuggestionProducts $command;
    public final Function1 $onAction;

    /**
     * This constructor fixes the mode at 2. The other constructor takes the mode and expects the
     * action before the product.
     */
    public SuggestionProductsCallback(GptSuggestionProducts products, Function1 function1) {
        this.$id = 2;
        this.$command = products;
        this.$onAction = function1;
    }

    public SuggestionProductsCallback(Function1 function1, GptSuggestionProducts products, int mode) {
        this.$id = mode;
        this.$onAction = function1;
        this.$command = products;
    }

    @Override
    public Object invoke() {
        // Modes 0, 1, 3 and any other value behave the same: the product is passed on even when it
        // is null.
        switch (this.$id) {
            case 0:
                this.$onAction.invoke(this.$command);
                return Unit.INSTANCE;
            case 1:
                this.$onAction.invoke(this.$command);
                return Unit.INSTANCE;
            case 2:
                // Only forwards a present product.
                if (this.$command != null) {
                    this.$onAction.invoke(this.$command);
                }
                return Unit.INSTANCE;
            case 3:
                this.$onAction.invoke(this.$command);
                return Unit.INSTANCE;
            default:
                this.$onAction.invoke(this.$command);
                return Unit.INSTANCE;
        }
    }
}
