/*
 * Composable body, kept as one shared instance, that draws the Material filled Close icon in white
 * with the content description "Close". It skips itself when Compose reports that nothing changed.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconComposable implements Function2 {
    /**
     * Holds no state, so one instance serves every call site.
     */
    public static final CloseIconComposable INSTANCE = new CloseIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the two lowest bits of the changed mask equal 2 and the composer can skip, the
        // previous output is kept. For example, mask 2 gives 2 & 3 = 2 and skips, while mask 3
        // gives 3 and draws again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are paired, so the end call runs only when tracing is active and
            // the start was recorded.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-45375560, intValue, -1, "com.nornenix.flagship.android.app.modernization.ui.components.ComposableSingletons$GptAITooltipKt.lambda-1.<anonymous> (GptAITooltip.kt:96)");
            }
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
