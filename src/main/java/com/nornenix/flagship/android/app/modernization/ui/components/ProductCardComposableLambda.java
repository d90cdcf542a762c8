/*
 * Restart lambda for one product list entry. When Compose runs it again, it calls
 * ProductItemComposableKt.ProductLazyItem with the item values and masks it captured, plus the
 * current composer.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;

public final class ProductCardComposableLambda implements Function2 {
    public final int index;
    public final String sourceName;
    public final MutableState productState;
    public final ProductActionViewModel viewModel;
    public final int count;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function1 onResult;
    public final int changedFlags;
    /**
     * Passed through unchanged, unlike changedFlags, which gets its lowest bit set before use.
     */
    public final int defaultFlags;

    /**
     * Arguments come in the same order ProductLazyItem takes them, so the constructor call and the
     * invoke call line up one to one.
     */
    public ProductCardComposableLambda(int i, String str, MutableState mutableState, ProductActionViewModel productActionViewModel, int i2, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i3, int i4) {
        this.index = i;
        this.sourceName = str;
        this.productState = mutableState;
        this.viewModel = productActionViewModel;
        this.count = i2;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.onThirdAction = function03;
        this.onResult = function1;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 0 of the changed mask forces recomposition. The second argument Compose
        // passes is not used.
        ProductItemComposableKt.ProductLazyItem(this.index, this.sourceName, this.productState, this.viewModel, this.count, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onResult, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
