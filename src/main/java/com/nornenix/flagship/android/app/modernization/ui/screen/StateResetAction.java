/*
 * Writes a fixed value into a Compose MutableState when invoked, so it can be passed wherever a
 * no-argument callback is needed.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the held state to Boolean.TRUE (kind 0) or to an empty string (other kinds).
 */
public final class StateResetAction implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * The kind comes first. Only 0 writes Boolean.TRUE; any other value, negative included, writes
     * an empty string. The state must therefore accept the written type.
     */
    public StateResetAction(int i, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                MutableState state = this.state;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                MutableState state = this.state;
                state.setValue("");
                return Unit.INSTANCE;
            }
        }
    }
}
