/*
 * Sets a Compose MutableState holding a Boolean each time it is invoked as a no-argument Kotlin
 * function, with the stored mode choosing the new value. Every call returns Unit.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Compose lambda object: toggles a MutableState<Boolean> (mode 0) or sets it to a fixed value when invoked
public final class BooleanStateSetter implements Function0 {

    /**
     * Mode 0 flips the current value and mode 5 stores true. Modes 1 to 4, 6 and any other number
     * store false; for example, mode 9 takes the default branch and writes false.
     */
    public final int mode;
    public final MutableState state;

    public BooleanStateSetter(int mode, MutableState mutableState) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                MutableState mutableState = state;
                // Reads and unboxes the current value first, so the state must already hold a
                // non-null Boolean. A true becomes false, and the write makes readers of the state
                // recompose.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            }
            case 1:
                state.setValue(Boolean.FALSE);
                return unit;
            case 2: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return unit;
            }
            case 3: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return unit;
            }
            case 4: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return unit;
            }
            case 5: {
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return unit;
            }
            case 6: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return unit;
            }
            default: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return unit;
            }
        }
    }
}
