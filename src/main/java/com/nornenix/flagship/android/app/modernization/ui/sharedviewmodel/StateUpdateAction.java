/*
 * Wraps one basket update as a no-argument Kotlin function: the view model, the Compose state
 * holder, an int and a flag are captured at construction and handed unchanged to addOrUpdateBasket
 * each time invoke runs.
 */
package com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    public final ProductActionViewModel viewModel;
    public final MutableState state;
    public final int value;
    public final boolean flag;

    public StateUpdateAction(ProductActionViewModel wishListViewModel, MutableState mutableState, int value, boolean flag) {
        this.viewModel = wishListViewModel;
        this.state = mutableState;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        ProductActionViewModel productActionViewModel = this.viewModel;
        productActionViewModel.addOrUpdateBasket(this.state, this.value, this.flag);
        // Function0 callers receive Unit; nothing else is reported back.
        return Unit.INSTANCE;
    }
}
