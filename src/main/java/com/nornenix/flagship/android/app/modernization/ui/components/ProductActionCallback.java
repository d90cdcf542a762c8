/*
 * Click handler for a product that opens its details through
 * ProductItemComposableKt.openProductDetails, optionally running an extra onClick first. The
 * constructor that takes the view model first builds kind 1, which checks the view model's
 * isOnline flow. When offline, kind 1 sets isQueued to true and stores a kind 0 copy in
 * pendingAction instead of opening. The kind 0 copy runs the same open steps with no online check,
 * so whatever later invokes pendingAction opens the product directly.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calberel.android.modernization.data.model.ProductModel;

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProductActionCallback implements Function0 {
    public final int kind;
    /**
     * Shared with the screen: kind 1 reads isOnline from it and writes isQueued and pendingAction
     * on it.
     */
    public final ProductActionViewModel viewModel;
    public final Function0 onClick;
    public final int index;
    public final Context context;
    /**
     * Read at invoke time, so the product opened is whatever the state holds then, not what it
     * held when this callback was built.
     */
    public final MutableState productState;
    public final String sourceName;

    /**
     * Builds kind 1, the online-checked path.
     */
    public ProductActionCallback(ProductActionViewModel productActionViewModel, Function0 function0, int i, Context context, MutableState mutableState, String str) {
        this.kind = 1;
        this.viewModel = productActionViewModel;
        this.onClick = function0;
        this.index = i;
        this.context = context;
        this.productState = mutableState;
        this.sourceName = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 function0 = this.onClick;
                // onClick may be null, and when present it always runs before the details open.
                if (function0 != null) {
                    function0.invoke();
                }
                ProductModel productModel = (ProductModel) this.productState.getValue();
                ProductItemComposableKt.openProductDetails(this.index, this.context, productModel, this.sourceName, this.viewModel);
                return Unit.INSTANCE;
            default:
                ProductActionViewModel productActionViewModel = this.viewModel;
                // Reads the flow's current value once, so a later change in connectivity does not
                // re-run this click.
                if (productActionViewModel.isOnline.getValue().booleanValue()) {
                    Function0 function02 = this.onClick;
                    if (function02 != null) {
                        function02.invoke();
                    }
                    ProductItemComposableKt.openProductDetails(this.index, this.context, (ProductModel) this.productState.getValue(), this.sourceName, productActionViewModel);
                } else {
                    // Raise the prompt and keep the action so it can run later.
                    Boolean bool = Boolean.TRUE;
                    MutableStateFlow promptFlow = productActionViewModel.isQueued;
                    // Dereferences the flow, so a null field fails here before setValue is
                    // reached.
                    promptFlow.getClass();
                    promptFlow.setValue(bool);
                    // Replaces any earlier pending action, so only the latest offline click is
                    // kept.
                    productActionViewModel.pendingAction = new ProductActionCallback(this.onClick, this.index, this.context, this.productState, this.sourceName, productActionViewModel);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 0. Its parameter order differs from the other constructor, with the view model
     * last.
     */
    public ProductActionCallback(Function0 function0, int i, Context context, MutableState mutableState, String str, ProductActionViewModel productActionViewModel) {
        this.kind = 0;
        this.onClick = function0;
        this.index = i;
        this.context = context;
        this.productState = mutableState;
        this.sourceName = str;
        this.viewModel = productActionViewModel;
    }
}
