/*
 * Zero-argument callback that, when invoked, passes a fixed int to a one-argument function and
 * then returns Unit.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedIntCallback implements Function0 {
    /**
     * Selector taken from the constructor's second int; every branch, including default, does the
     * same thing.
     */
    public final int kind;
    public final Function1 callback;
    public final int value;

    /**
     * Mind the order: the first int is the value delivered and the second is the selector.
     */
    public IndexedIntCallback(int i, int i2, Function1 function1) {
        this.kind = i2;
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Integer valueOf = Integer.valueOf(this.value);
                // Whatever the callback returns is discarded. For example, value 3 calls
                // callback.invoke(3), and this method then returns Unit.
                this.callback.invoke(Integer.valueOf(valueOf.intValue()));
                return Unit.INSTANCE;
            case 1:
                Integer valueOf2 = Integer.valueOf(this.value);
                this.callback.invoke(Integer.valueOf(valueOf2.intValue()));
                return Unit.INSTANCE;
            case 2:
                Integer valueOf3 = Integer.valueOf(this.value);
                this.callback.invoke(Integer.valueOf(valueOf3.intValue()));
                return Unit.INSTANCE;
            default:
                Integer valueOf4 = Integer.valueOf(this.value);
                this.callback.invoke(Integer.valueOf(valueOf4.intValue()));
                return Unit.INSTANCE;
        }
    }
}
