package com.nornenix.flagship.android.app.prodermskinscan.ui.screen;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dialog body for RetryDialogBox: puts the message and both callbacks inside a white Surface.
 */
public final class RetryDialogLambda implements Function2 {
    public final String $message;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;

    public RetryDialogLambda(String str, Function0 function0, Function0 function02) {
        this.$message = str;
        this.$onConfirm = function0;
        this.$onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Nothing changed and the composer is skipping, so the earlier output stands.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end must stay paired around the Surface call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1769626501, intValue, -1, "com.nornenix.flagship.android.app.prodermskinscan.ui.screen.RetryDialogBox.<anonymous> (AddMyResultsScreen.kt:162)");
            }
            // rememberComposableLambda keeps one content lambda across recompositions and updates
            // its captured message and callbacks instead of allocating a new one each pass.
            SurfaceKt.Surface_T9BRK9s(null, null, Color.Companion.getWhite_0d7_KjU(), 0, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-306112576, true, new RetryDialogBox(this.$message, this.$onConfirm, this.$onDismiss), composer, 54), composer, 12583296, 123);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
