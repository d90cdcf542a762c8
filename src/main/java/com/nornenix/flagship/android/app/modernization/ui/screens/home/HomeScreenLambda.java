/*
 * Restart callback that calls HomeKt.homeScreen again with the view models, header flag, state,
 * navigation controller and timer captured at construction. Compose passes a Composer and an int
 * to invoke; the int is unboxed but not used, and the stored changedFlags are handed on instead.
 * Every field is final, so each re-run sees the same captured arguments.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.lorvofen.analytics.Timer;

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeScreenLambda implements Function2 {
    public final HomeViewModel viewModel;
    public final boolean showHeader;
    public final HomeScreenBase state;
    public final NavController navController;
    public final Timer timer;
    public final ProductActionViewModel sharedViewModel;
    public final int changedFlags;

    public HomeScreenLambda(HomeViewModel homeViewModel, boolean z, HomeScreenBase homeScreenBase, NavController navController, Timer timer, ProductActionViewModel productActionViewModel, int i) {
        this.viewModel = homeViewModel;
        this.showHeader = z;
        this.state = homeScreenBase;
        this.navController = navController;
        this.timer = timer;
        this.sharedViewModel = productActionViewModel;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the captured flags and the result is adjusted by updateChangedFlags,
        // so homeScreen receives the adjusted value rather than the raw one.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeKt.homeScreen(this.viewModel, this.showHeader, this.state, this.navController, this.timer, this.sharedViewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
