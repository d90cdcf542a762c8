/*
 * Supplies the top app bar slot for three screens. Each variant draws ProdermSkinScanTopAppBar
 * with the stored navigation controller and title, and the variants differ only in trace key and
 * label. Going by those labels, variant 0 serves the add-my-results screen, variant 1 the home
 * screen, and any other value the unique-ID screen. Every branch uses the same skip check and the
 * same paired trace start and end.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // Selects which screen's content invoke() belongs to.
    public final int variant;
    /**
     * The controller and the title are captured at construction and passed as they are to the app
     * bar in every variant.
     */
    public final NavHostController navController;
    public final String title;

    public ScreenContentLambda(NavHostController navHostController, String str, int i) {
        this.variant = i;
        this.navController = navHostController;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the flags equal 2 and the composer may skip, the bar is
                // not redrawn and the group is closed with skipToGroupEnd.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing calls run only while a trace is in progress, and each
                    // traceEventStart is matched by traceEventEnd after the bar is drawn.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(215858493, intValue, -1, "com.nornenix.flagship.android.app.prodermskinscan.ui.screen.AddMyResultsScreen.<anonymous> (AddMyResultsScreen.kt:120)");
                    }
                    // The final 0 passes no changed bits, so the app bar must compare its
                    // controller and title itself on each recomposition.
                    com.nornenix.flagship.android.app.prodermskinscan.ui.components.ProdermSkinScanTopAppBarKt.ProdermSkinScanTopAppBar(this.navController, this.title, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1103331844, intValue2, -1, "com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermSkinScanHomeScreen.<anonymous> (ProdermSkinScanHomeScreen.kt:139)");
                    }
                    com.nornenix.flagship.android.app.prodermskinscan.ui.components.ProdermSkinScanTopAppBarKt.ProdermSkinScanTopAppBar(this.navController, this.title, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Any value other than 0 or 1 lands here, so an unexpected variant still shows the bar
            // under the unique-ID trace label.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1833743671, intValue3, -1, "com.nornenix.flagship.android.app.prodermskinscan.ui.screen.UniqueIdScreen.<anonymous> (UniqueIdScreen.kt:58)");
                    }
                    com.nornenix.flagship.android.app.prodermskinscan.ui.components.ProdermSkinScanTopAppBarKt.ProdermSkinScanTopAppBar(this.navController, this.title, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
