/*
 * Wraps a Function0 so that invoking the wrapper invokes the held action once and returns Unit,
 * whatever value the kind holds.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes {@link #action} via the {@code Function0} contract; every kind does the same.
 */
public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final Function0 action;

    /**
     * The action comes first and the kind second, the reverse of the field order. The action
     * reference is stored without a null check.
     */
    public CallbackInvoker(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Function0 action = this.action;
                // A null action throws NullPointerException here. Any exception from the action
                // propagates, so Unit is not returned.
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = this.action;
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
