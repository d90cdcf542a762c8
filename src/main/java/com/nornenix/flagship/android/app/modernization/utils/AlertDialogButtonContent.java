/*
 * Supplies the content of one alert-dialog button as a Compose function of a Composer and a
 * changed mask. The type chosen at construction picks one of two branches. Both render a Material
 * 3 TextButton whose label is built by a ClickLambda holding the text. They differ in trace key,
 * remembered-lambda key and the ClickLambda index they pass, and branch 0 draws nothing when
 * onClick is null, while every other type always draws the button.
 */
package com.nornenix.flagship.android.app.modernization.utils;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlertDialogButtonContent implements Function2 {

    public final int type;

    public final Function0 onClick;

    public final String text;

    public AlertDialogButtonContent(Function0 onClick, String text, int type) {
        this.type = type;
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any value other than 0, for example 1, takes the default branch.
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the changed mask equal 2 when no argument changed; only
                // then, and only if the composer is skipping, is the body skipped via
                // skipToGroupEnd.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2026362165, intValue, -1, "com.nornenix.flagship.android.app.modernization.utils.AlertDialogComposable.<anonymous> (AlertDialogs.kt:46)");
                    }
                    Function0 function0 = this.onClick;
                    // A null onClick leaves this slot empty, so a dialog can omit this button.
                    if (function0 != null) {
                        ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(706447907, true, new ClickLambda(this.text, 0), composer, 54), composer, 805306368, 510);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1416553943, intValue2, -1, "com.nornenix.flagship.android.app.modernization.utils.AlertDialogComposable.<anonymous> (AlertDialogs.kt:40)");
                    }
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1642406886, true, new ClickLambda(this.text, 1), composer2, 54), composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
