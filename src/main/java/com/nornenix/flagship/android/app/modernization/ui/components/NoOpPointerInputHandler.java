/*
 * A pointer input handler that returns at once without reading any events.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpPointerInputHandler implements PointerInputEventHandler {
    /**
     * Single shared instance; the handler keeps no state, so one object can serve every caller.
     */
    public static final NoOpPointerInputHandler INSTANCE = new NoOpPointerInputHandler();

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // Returns Unit without suspending, so the pointer-input block ends immediately.
        return Unit.INSTANCE;
    }
}
