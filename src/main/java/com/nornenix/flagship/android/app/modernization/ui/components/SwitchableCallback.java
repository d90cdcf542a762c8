/*
 * Zero-argument callback that runs a stored action and returns Unit, with the branch chosen by
 * kind. All 21 numbered cases and default call the action. Only kinds 3 and 6 first check it for
 * null and skip the call when it is missing. Every other kind, including values outside 0 to 20,
 * invokes it directly.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Typed as Function0<Unit>, so callers get Unit rather than Object back from invoke.
 */
public final class SwitchableCallback implements Function0<Unit> {
    /**
     * Decides only whether a null action is tolerated; any kind other than 3 or 6 behaves the
     * same.
     */
    public final int kind;
    /**
     * May be null only for kinds 3 and 6, since every other branch dereferences it. Whatever it
     * returns is discarded.
     */
    public final Function0 action;

    /**
     * The action comes first and the kind second.
     */
    public SwitchableCallback(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // A null action throws NullPointerException here, as it does in every branch
                // except 3 and 6.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                // Null-tolerant branch: with no action it just returns Unit.
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                Function0 function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            // Covers negative kinds and anything above 20.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
