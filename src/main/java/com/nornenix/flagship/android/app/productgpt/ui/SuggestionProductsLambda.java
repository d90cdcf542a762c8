/*
 * Replays a product item call with its saved item, callbacks, card width, modifier and flags when
 * Compose restarts that scope.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuggestionProductsLambda implements Function2 {
    public final GptSuggestionProducts $item;
    public final Function1 $onSelect;
    public final Function1 $onAction;
    public final int $cardWidthPx;
    public final Modifier.Companion $modifier;
    public final Function1 $onRetry;
    public final int $$dirty;

    /**
     * The fourth argument, named page, is stored as the card width and passed to ProductItem in
     * that same position.
     */
    public SuggestionProductsLambda(GptSuggestionProducts products, Function1 function1, Function1 function12,
                             int page, Modifier.Companion companion, Function1 function13, int i) {
        this.$item = products;
        this.$onSelect = function1;
        this.$onAction = function12;
        this.$cardWidthPx = page;
        this.$modifier = companion;
        this.$onRetry = function13;
        this.$$dirty = i;
    }

    @Override
    public Object invoke(Object composer, Object count) {
        ((Integer) count).getClass();
        // Sets the lowest bit on the saved dirty flags before updateChangedFlags, as Compose
        // restart lambdas do.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        Modifier.Companion modifier = this.$modifier;
        Function1 onRetry = this.$onRetry;
        ProductItemKt.ProductItem(this.$item, this.$onSelect, this.$onAction, this.$cardWidthPx, modifier, onRetry, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
