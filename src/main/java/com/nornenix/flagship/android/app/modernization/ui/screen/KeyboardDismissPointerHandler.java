/*
 * Opens a pointer-event scope on the given PointerInputScope and runs a block there that holds the
 * keyboard controller. It follows Kotlin's suspend-function calling convention when called from
 * Java.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer event handler that awaits pointer events for the shop search suggestion
 * screen, handing the keyboard controller to the event block.
 */
public final class KeyboardDismissPointerHandler implements PointerInputEventHandler {

    public final SoftwareKeyboardController keyboardController;

    public KeyboardDismissPointerHandler(SoftwareKeyboardController keyboardController) {
        this.keyboardController = keyboardController;
    }

    @Override
    public Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // A new block is built on every call, holding the keyboard controller with a null second
        // argument. The caller's continuation is passed along so the scope can resume it.
        Object result = pointerInputScope.awaitPointerEventScope(
                new ShopSearchSuggestionScreenKt$ShopSearchSuggestionScreen$8$1$1$1$1(keyboardController, null),
                continuation);
        // COROUTINE_SUSPENDED must be returned unchanged so the coroutine machinery waits for
        // resumption. Any other result means the block finished, and its value is replaced by
        // Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
