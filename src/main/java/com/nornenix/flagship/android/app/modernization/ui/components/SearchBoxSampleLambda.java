/*
 * Renders searchBoxComponent with fixed sample inputs: four-dp padding, an empty string, a nav
 * controller and three callbacks. Each callback is created once and cached in its own replace
 * group through the composer's remembered-value slot. Recompositions therefore get the same
 * instances back.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import app.cookiebanner.callbacks.UiCallbackFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda (Composer, Int) -> Unit that renders a sample SearchBoxComponent with remembered callbacks
public final class SearchBoxSampleLambda implements Function2 {

    public static final SearchBoxSampleLambda INSTANCE = new SearchBoxSampleLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Same skip rule as the placeholder lambda: when the low bits equal 2 and skipping is
        // allowed, the whole group is left untouched, remembered callbacks included.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-682437899, changed, -1, "com.nornenix.flagship.android.app.modernization.ui.components.ComposableSingletons$SearchBoxComponentKt.lambda-2.<anonymous> (SearchBoxComponent.kt:171)");
            }
            Modifier modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(4));
            // Each remember uses its own group key. The three groups must run in the same order on
            // every composition, or the slots read back would belong to another callback.
            composer.startReplaceGroup(-564415128);
            Object rememberedFirst = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // getEmpty marks a slot that has never been written, so the object is built and stored
            // only on the first composition.
            if (rememberedFirst == companion.getEmpty()) {
                rememberedFirst = new androidx.room.j(9);
                composer.updateRememberedValue(rememberedFirst);
            }
            Function0 firstAction = (Function0) rememberedFirst;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-564413944);
            Object rememberedSecond = composer.rememberedValue();
            if (rememberedSecond == companion.getEmpty()) {
                rememberedSecond = new androidx.room.j(10);
                composer.updateRememberedValue(rememberedSecond);
            }
            Function0 secondAction = (Function0) rememberedSecond;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-564412760);
            Object rememberedChange = composer.rememberedValue();
            if (rememberedChange == companion.getEmpty()) {
                // Cached like the two Function0 values, but cast to Function1 because the change
                // callback takes one argument.
                rememberedChange = new UiCallbackFunction(4);
                composer.updateRememberedValue(rememberedChange);
            }
            Function1 changeAction = (Function1) rememberedChange;
            composer.endReplaceGroup();
            // rememberNavController is called inline on each composition and keeps its own
            // remembered controller; no extra navigators are supplied.
            SearchBoxComponent.searchBoxComponent(modifier, firstAction, secondAction, changeAction, null, "", NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0), true, composer, 12783030, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
