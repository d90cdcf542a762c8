/*
 * Content lambda that draws a TextButton. Its label comes from ConfirmButtonContent with the
 * stored text. Its click handler is built from the shared state and the confirm and dismiss
 * callbacks. The handler is kept in the composer's remembered slot, so the same object is reused
 * across recompositions.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ConfirmButtonAction implements Function2 {
    /**
     * Mutable state whose identity is one of the keys for the remembered click handler.
     */
    public final MutableState state;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final java.lang.String text;
    public ConfirmButtonAction(final MutableState state, final Function0 onConfirm, final Function0 onDismiss, final String text) {
        this.state = state;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        final int $changed = ((Number)changedArg).intValue();
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(296508594, $changed, -1, "com.nornenix.flagship.android.app.productgpt.components.CustomAlertDialogCompose.<anonymous> (CustomAlertDialogCompose.kt:59)");
            }

            // The click handler is remembered until the state or either callback changes.
            $composer.startReplaceGroup(17771852);
            final MutableState state = this.state;
            boolean stateChanged = $composer.changed(state);
            final Function0 onConfirm = this.onConfirm;
            boolean confirmChanged = stateChanged | $composer.changed(onConfirm);
            final Function0 onDismiss = this.onDismiss;
            // Uses the non-short-circuit | so that every changed() call runs. Each call uses a
            // composer slot, and skipping one would misalign the slots on the next pass.
            boolean invalid = confirmChanged | $composer.changed(onDismiss);
            Object value = $composer.rememberedValue();
            // Also builds the handler on the first pass, when the slot still holds the Empty
            // marker.
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new androidx.room.d_2(state, 11, onConfirm, onDismiss);
                $composer.updateRememberedValue(value);
            }
            Function0 clickListener = (Function0)value;
            $composer.endReplaceGroup();

            // Changed value 0x30000000 marks the content slot (slot 9) as static. Default mask 510
            // (bits 1 to 8) lets TextButton use its own modifier, enabled flag, shape, colors,
            // elevation, border, padding and interaction source.
            ButtonKt.TextButton(clickListener, null, false, null, null, null, null, null, null, (Function3)ComposableLambdaKt.rememberComposableLambda(851056559, true, new ConfirmButtonContent(text), $composer, 54), $composer, 0x30000000, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
