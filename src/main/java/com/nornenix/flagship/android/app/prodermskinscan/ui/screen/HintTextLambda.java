/*
 * Composable body for a single hint line under the unique-ID field. It reads the hint_unique_id
 * string and the mid_grey colour through the current composer, then draws them with SkinScanText
 * in FontType.RobotRegular at size 16. ComposableSingletons wraps the one INSTANCE under key
 * -1273513603, the same key used for the trace event here.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.nornenix.flagship.android.R$color;
import com.nornenix.flagship.android.R$string;
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.FontType;
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.SkinScanTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HintTextLambda implements Function2 {
    public static final HintTextLambda INSTANCE = new HintTextLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer reports it may skip, nothing
        // is drawn and the group is closed with skipToGroupEnd.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end run only while tracing is on, and each start is paired with
            // traceEventEnd after the text is drawn.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1273513603, intValue, -1, "com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ComposableSingletons$AddMyResultsScreenKt.lambda-1.<anonymous> (AddMyResultsScreen.kt:284)");
            }
            SkinScanTextKt.SkinScanText(StringResources_androidKt.stringResource(R$string.hint_unique_id, composer, 0), null, FontType.RobotRegular, ColorResources_androidKt.colorResource(R$color.mid_grey, composer, 0), 16, null, 0, 0, 0, 0, 0, composer, 24960, 0, 8162);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
