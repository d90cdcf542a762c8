/*
 * Restart lambda that recomposes one of two screens from the same captured view model, navigation
 * controller, modifier and flags. Variant 0 calls AddMyResultsScreen, and any other value calls
 * uniqueIdScreen. Both branches pass the arguments in the same order and derive the flags the same
 * way.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRouteLambda implements Function2 {
    // Selects which screen invoke() recomposes.
    public final int variant;
    /**
     * Changed flags from the screen's first composition. invoke ORs in the lowest bit before
     * passing them on, so a stored 4 becomes 5 before updateChangedFlags.
     */
    public final int changedFlags;
    public final Modifier.Companion modifier;
    public final NavHostController navController;
    public final ProDermSkinScanViewModel viewModel;

    public ScreenRouteLambda(ProDermSkinScanViewModel proDermSkinScanViewModel, NavHostController navHostController, Modifier.Companion companion, int i, int i2) {
        this.variant = i2;
        this.viewModel = proDermSkinScanViewModel;
        this.navController = navHostController;
        this.modifier = companion;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Only the stored flags feed updateChangedFlags; the incoming int argument does
                // not affect what the screen receives.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier.Companion companion = this.modifier;
                AddMyResultsScreenKt.AddMyResultsScreen(this.viewModel, this.navController, companion, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every variant except 0 lands here, so uniqueIdScreen gets the same view model,
            // controller and modifier instances as the other branch.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier.Companion companion2 = this.modifier;
                UniqueIdScreenKt.uniqueIdScreen(this.viewModel, this.navController, companion2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
