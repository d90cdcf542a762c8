/*
 * Replays the suggestions composable with the activity, navigation controller and view model it
 * was built with, each time a recompose scope calls invoke with a Composer and an Integer. The
 * Integer is unboxed and then discarded. Only the captured changed mask, with its lowest bit
 * forced on, reaches the composable.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry that re-invokes ShopSearchSuggestionScreenKt.loadSuggestions with the
 * captured activity, navigation controller and view model; both kinds do the same.
 */
public final class HeaderComposableRenderer implements Function2 {
    public final int changed;
    public final int kind;
    public final Activity activity;
    public final NavController navController;
    public final ShopSearchViewModel viewModel;

    /**
     * The fourth argument is the changed mask and the fifth is the kind. Every kind runs the same
     * call, so only the mask affects the result.
     */
    public HeaderComposableRenderer(Activity activity, NavController navController, ShopSearchViewModel viewModel, int i, int i2) {
        this.kind = i2;
        this.activity = activity;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer c = (Composer) obj;
        switch (kind) {
            case 0: {
                ((Integer) obj2).intValue();
                // For example, a captured mask of 0 becomes 1 before updateChangedFlags. A null
                // Integer from the caller throws NullPointerException on the line above.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ShopSearchSuggestionScreenKt.loadSuggestions(activity, navController, viewModel, c, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ShopSearchSuggestionScreenKt.loadSuggestions(activity, navController, viewModel, c, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
