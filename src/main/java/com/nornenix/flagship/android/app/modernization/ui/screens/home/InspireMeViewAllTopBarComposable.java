/*
 * Top bar content for the Inspire Me view-all screen, run by Compose with a Composer and change
 * flags. It draws AppToolBarComposable with a back arrow, an assistant icon only when
 * isAssistantEnabled is true, and two callbacks kept across recompositions through
 * rememberedValue. The two replace groups must start and end in the same order on every run so the
 * remembered slots line up.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.ui.components.AppToolBarComposableKt;
import com.nornenix.flagship.android.app.modernization.ui.components.NavigationActionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InspireMeViewAllTopBarComposable implements Function2 {
    public final boolean isAssistantEnabled;
    public final String title;
    public final NavController navController;
    public final String deepLink;
    public final AppCompatActivity activity;

    public InspireMeViewAllTopBarComposable(boolean z, String str, NavController navController, String str2, AppCompatActivity appCompatActivity) {
        this.isAssistantEnabled = z;
        this.title = str;
        this.navController = navController;
        this.deepLink = str2;
        this.activity = appCompatActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping; skipToGroupEnd then keeps the earlier output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-922702185, intValue, -1, "com.nornenix.flagship.android.app.modernization.ui.screens.home.InspireMeViewAllScreen.<anonymous> (InspireMeViewAllScreen.kt:68)");
            }
            int i = R.drawable.ic_arrow_back_blue_new;
            // 0 is passed in place of a drawable id when the assistant is disabled.
            int i2 = this.isAssistantEnabled ? R.drawable.ic_virtual_assistant : 0;
            composer.startReplaceGroup(1011998148);
            NavController navController = this.navController;
            boolean changedInstance = composer.changedInstance(navController);
            Object rememberedValue = composer.rememberedValue();
            // The back action is rebuilt only when navController is a different instance or
            // nothing is stored yet; otherwise the remembered callback is reused.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = NavigationActionKt.backNavigationAction(navController);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1012004969);
            boolean changed = composer.changed(this.isAssistantEnabled);
            String str = this.deepLink;
            // Non-short-circuit | is used so every changed call runs and records its current
            // value, even when an earlier one already reported a change.
            boolean changed2 = composer.changed(str) | changed;
            AppCompatActivity appCompatActivity = this.activity;
            boolean changedInstance2 = changed2 | composer.changedInstance(appCompatActivity);
            boolean z = this.isAssistantEnabled;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Recreated when the assistant flag, deep link or activity changes, so the
                // callback does not keep old captured values.
                rememberedValue2 = new HomeClickAction(z, str, appCompatActivity, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            AppToolBarComposableKt.AppToolBarComposable(this.title, i, i2, null, function0, function02, null, this.isAssistantEnabled, 0, 0, false, composer, 0, 0, 1864);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
