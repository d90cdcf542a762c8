/*
 * Wraps a call to HomePageReBuyContentWrapper as a Function2. The call uses the home view model,
 * modifier, product action view model, nav controller and product UI config captured at
 * construction. invoke takes the Composer as its first argument, ignores the second, and passes a
 * change mask derived from the stored changed value.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel;
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeScreenComposable implements Function2 {
    /**
     * Picks a switch branch in invoke, but both branches make the identical call with the same
     * fields, so any value gives the same result.
     */
    public final int type;
    /**
     * Change mask recorded at construction. invoke ORs in bit 0 before updateChangedFlags, so 4 is
     * sent on as the update of 5, and 5 stays 5.
     */
    public final int changed;
    public final HomeProductUiConfigDataModel productConfig;
    public final ProductActionViewModel sharedViewModel;
    public final Modifier modifier;
    public final HomeViewModel screenState;
    public final NavController navController;

    /**
     * Argument order differs from storage: the first int becomes changed and the last int becomes
     * type.
     */
    public HomeScreenComposable(HomeViewModel homeViewModel, Modifier modifier, ProductActionViewModel productActionViewModel, NavController navController, HomeProductUiConfigDataModel homeProductUiConfigDataModel, int i, int i2) {
        this.type = i2;
        this.screenState = homeViewModel;
        this.modifier = modifier;
        this.sharedViewModel = productActionViewModel;
        this.navController = navController;
        this.productConfig = homeProductUiConfigDataModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                HomeViewModel homeViewModel = this.screenState;
                Modifier modifier = this.modifier;
                ProductActionViewModel productActionViewModel = this.sharedViewModel;
                NavController navController = this.navController;
                HomeProductUiConfigDataModel homeProductUiConfigDataModel = this.productConfig;
                HomePageReBuyContentKt.HomePageReBuyContentWrapper(homeViewModel, modifier, productActionViewModel, navController, homeProductUiConfigDataModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel2 = this.screenState;
                Modifier modifier2 = this.modifier;
                ProductActionViewModel productActionViewModel2 = this.sharedViewModel;
                NavController navController2 = this.navController;
                HomeProductUiConfigDataModel homeProductUiConfigDataModel2 = this.productConfig;
                HomePageReBuyContentKt.HomePageReBuyContentWrapper(homeViewModel2, modifier2, productActionViewModel2, navController2, homeProductUiConfigDataModel2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
