/*
 * Callback that sets a shared boolean state to true, but only when it was built with enabled set.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final boolean $enabled;
    public final MutableState $hasSentInteraction$delegate;

    public BooleanStateSetter(MutableState state, boolean enabled) {
        this.$enabled = enabled;
        this.$hasSentInteraction$delegate = state;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // Never writes false; when disabled, the call does nothing.
        if (this.$enabled) {
            Boolean valueOf = Boolean.TRUE;
            this.$hasSentInteraction$delegate.setValue(valueOf);
        }
        return Unit.INSTANCE;
    }
}
