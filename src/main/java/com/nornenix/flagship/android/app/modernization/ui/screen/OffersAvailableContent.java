/*
 * Draws the offers screen toolbar as the body of a Compose lambda, called with a Composer and a
 * changed mask. It skips all work when the mask and composer allow. Otherwise it remembers a back
 * action built from the held NavHostController and hands it to AppToolBar as the back callback.
 * Trace start and end wrap the body only while a trace is running.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import com.nornenix.flagship.android.app.modernization.ui.components.AppToolBarComposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top bar content of the offers available screen; its back arrow pops the
 * navigation back stack.
 */
public final class OffersAvailableContent implements Function2 {

    public final NavHostController navController;

    public OffersAvailableContent(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Number i = (Number) obj2;
        Composer c = (Composer) obj;
        int i2 = i.intValue();
        // Skipping happens only when the two low bits of the mask equal 2 and the composer is
        // skipping. For example, 2 with skipping skips, while 3 or 0 always recomposes.
        if ((i2 & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(34652113, i2, -1, "com.nornenix.flagship.android.app.modernization.ui.screen.OffersAvailableScreen.<anonymous> (OffersAvailableScreen.kt:62)");
            }
            // The replace group scopes the remembered value. It must be closed by endReplaceGroup
            // before the toolbar is drawn.
            c.startReplaceGroup(2043209592);
            NavHostController nav = navController;
            boolean changed = c.changedInstance(nav);
            Object rem = c.rememberedValue();
            // A new NavigationBackAction of kind 1 is built only if the controller instance
            // changed or nothing has been stored yet. That action pops the back stack. Otherwise
            // the stored action is reused, so the callback keeps the same identity across
            // recompositions.
            if (changed || rem == Composer.Companion.getEmpty()) {
                rem = new NavigationBackAction(nav, 1);
                c.updateRememberedValue(rem);
            }
            Function0 onBack = (Function0) rem;
            c.endReplaceGroup();
            AppToolBarComposableKt.AppToolBar("Offers available", com.nornenix.flagship.android.app.ui.shop.R.drawable.ic_arrow_back_blue_new, 0, null, onBack, null, null, false, 0, 0, false, c, 6, 0, 2028);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
