/*
 * Runs one of two reset actions on the view model, chosen by the mode passed at construction.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTAddToBasket;
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BasketResetAction implements Function0 {
    public final int $id;
    public final ProductGptViewModel $viewModel;

    public BasketResetAction(ProductGptViewModel viewModel, int mode) {
        this.$id = mode;
        this.$viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (this.$id) {
            case 0:
                // Mode 0 drops the selected product before it resets the basket state.
                this.$viewModel.selectedProduct.setValue(null);
                MutableStateFlow addToBasketState;
                Object obj;
                // Compare-and-set loop: it reads the current state and retries until it swaps in
                // Idle. The result is Idle whatever another writer stored in between.
                do {
                    addToBasketState = this.$viewModel.addToBasketState;
                    obj = addToBasketState.getValue();
                } while (!addToBasketState.compareAndSet(obj, ProductGPTAddToBasket.Idle.INSTANCE));
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 clears the chat instead.
                this.$viewModel.clearChat();
                return Unit.INSTANCE;
        }
    }
}
