/*
 * Supplies the content of two dialog pieces as Compose functions. Kind 0 draws a progress surface
 * around a block built from two strings. Kind 1 draws a text button whose click action is built
 * from a MutableState and remembered across compositions. Both branches skip their body when the
 * flags and the composer allow it, and emit trace events only while tracing is on.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.nornenix.flagship.android.app.productgpt.components.DismissButtonLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogContentLambda implements Function2 {
    public final int kind;
    public final String message;
    /**
     * Holds the second String for kind 0 and the MutableState for kind 1; invoke casts it
     * according to kind.
     */
    public final Object stateOrMessage;

    /**
     * Kind 0: both strings go into BlockingProgressContent, with message first.
     */
    public DialogContentLambda(String message, String stateOrMessage) {
        this.kind = 0;
        this.message = message;
        this.stateOrMessage = stateOrMessage;
    }

    /**
     * Kind 1: openDialog is kept in stateOrMessage, and message becomes the content of the button
     * label.
     */
    public DialogContentLambda(MutableState openDialog, String message) {
        this.kind = 1;
        this.stateOrMessage = openDialog;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedParamObj) {
        Composer composer;

        switch (this.kind) {
            case 0 -> {
                // ProgressDialogComposableWithLoadingMessage: Surface(…) { content }
                composer = (Composer) composerObj;
                int changedFlags = ((Number) changedParamObj).intValue();

                // The body is skipped only when the low two bits of the flags equal exactly 2 and
                // the composer is skipping. For example, flags of 2 or 6 give 2 and can skip,
                // while 0, 1 or 3 always run the body.
                if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                -1326888072,
                                changedFlags,
                                -1,
                                "com.nornenix.flagship.android.app.modernization.ui.components." +
                                        "ProgressDialogComposableWithLoadingMessage.<anonymous> (BlockingProgressOverlay.kt:56)"
                        );
                    }

                    // The card is rounded and raised by 8 dp; its content is requested with a fixed
                    // key on every pass, so rememberComposableLambda reuses one lambda and only
                    // updates its block.
                    BlockingProgressContentKt.ProgressDialogSurface(
                            (Function2) ComposableLambdaKt.rememberComposableLambda(
                                    136412604,
                                    true,
                                    new BlockingProgressContent(message, (String) stateOrMessage),
                                    composer,
                                    54
                            ),
                            composer,
                            0
                    );
                    // Ends the trace only when one is in progress, pairing with the conditional
                    // start above.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the composer moves to the end of the current group and keeps
                    // the output of the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default -> {
                // CustomAlertDialogCompose: dismiss button
                composer = (Composer) composerObj;
                int changedFlags = ((Number) changedParamObj).intValue();

                if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                542316468,
                                changedFlags,
                                -1,
                                "com.nornenix.flagship.android.app.productgpt.components." +
                                        "CustomAlertDialogCompose.<anonymous> (CustomAlertDialogCompose.kt:77)"
                        );
                    }

                    // The replace group brackets the remembered dismiss action, so its slot is
                    // read at the same position on every composition.
                    composer.startReplaceGroup(17793764);
                    MutableState state = (MutableState) stateOrMessage;
                    // Reports whether the state object differs from the one recorded in the
                    // previous composition; a different MutableState instance forces a new action.
                    boolean changedState = composer.changed(state);
                    Object rememberedValue = composer.rememberedValue();

                    // A new action is built when the state changed or nothing is stored yet, which
                    // is the Empty sentinel on first composition. Otherwise the same Function0
                    // instance is reused across recompositions.
                    if (changedState ||
                            rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new BooleanStateSetter(7, state);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onDismissAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();

                    // Only the remembered click action, the label content and the composer are
                    // supplied; the nulls and the false fill TextButton's other positional
                    // parameters.
                    ButtonKt.TextButton(
                            onDismissAction,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(
                                    1096864433,
                                    true,
                                    new DismissButtonLabel(message),
                                    composer,
                                    54
                            ),
                            composer,
                            805306368,
                            510
                    );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
