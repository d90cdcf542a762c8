/*
 * Draws the grey placeholder text for the search box as a shared composable lambda, and skips the
 * work when Compose reports nothing changed.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.nornenix.flagship.android.app.ui.shop.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda (Composer, Int) -> Unit for the search placeholder text
public final class SearchBoxPlaceholderLambda implements Function2 {

    public static final SearchBoxPlaceholderLambda INSTANCE = new SearchBoxPlaceholderLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits equal 2 and the composer allows skipping. For example,
        // changed 2 gives 2 & 3 = 2, so the text is not re-emitted, while changed 3 gives 3 and
        // always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is opened and closed only while a trace is running, so the start and end
            // calls must stay paired around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1704918218, changed, -1, "com.nornenix.flagship.android.app.modernization.ui.components.ComposableSingletons$SearchBoxComponentKt.lambda-1.<anonymous> (SearchBoxComponent.kt:85)");
            }
            TextComposables.textComposable("Search for products or brands", null, FontType.RobotRegular, ColorResources_androidKt.colorResource(R.color.mid_grey, composer, 0), 15, null, 0, 0, 24, 0, 1, 0, false, null, composer, 100688262, 6, 15074);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
