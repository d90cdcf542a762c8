/*
 * Zero-argument callback that forwards a fixed value to a one-argument callback. Variant 0 sends
 * ProDermRowItems.UNIQUE_ID, and every other variant sends Boolean.TRUE.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectCallback implements Function0 {
    // Selects which value invoke() passes to the callback.
    public final int variant;
    public final Function1 $callback;

    public ItemSelectCallback(Function1 function1, int i) {
        this.variant = i;
        this.$callback = function1;
    }

    @Override
    public final Object invoke() {
        // Each call returns Unit and drops the callback's result, so the callback's side effects
        // are the only output.
        switch (this.variant) {
            case 0:
                this.$callback.invoke(ProDermRowItems.UNIQUE_ID);
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
