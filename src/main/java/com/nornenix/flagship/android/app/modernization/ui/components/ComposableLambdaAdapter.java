/*
 * Restarts one of eleven composables with three captured arguments, acting as a block that is
 * called with a composer and an int. Construction stores the arguments untyped along with the case
 * number. invoke casts them to the target's parameter types only when it is called, then passes on
 * the composer and a changed mask rebuilt from the stored bits. A mismatch between the case and
 * its arguments therefore fails with ClassCastException at recomposition, not at construction.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.nornenix.flagship.android.app.modernization.data.model.ShopSuggestion;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeKt;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.InspireMeCarousalKt;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeScreenComposables;
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchSuggestionScreenKt;
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel;
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.AddMyResultsScreenKt;
import compose.singletons.BootsNavigation;
import com.calberel.android.modernization.data.model.HomeAdCardDataModel;
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel;
import com.calberel.android.modernization.data.model.InStoreModeDataModel;
import com.calberel.android.modernization.utils.TabItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restartable Compose lambda: re-invokes one of several composables with the captured arguments, selected by caseId
public final class ComposableLambdaAdapter implements Function2 {

    /**
     * Selects the branch. Values 0 to 9 each call one composable, and any other value, negative
     * ones included, falls through to setupNavHost.
     */
    public final int caseId;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Changed mask captured from the original call. Each branch ORs in the lowest bit, which
     * forces the restarted call to recompose, and passes the result through updateChangedFlags in
     * place of the incoming int.
     */
    public final int changedBits;

    /**
     * This argument order suits cases 0 to 7 and the default, which read arg1, arg2 and arg3 in
     * that order.
     */
    public ComposableLambdaAdapter(int changedBits, int caseId, Object arg1, Object arg2, Object arg3) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedBits = changedBits;
    }

    /**
     * Takes the String first because cases 8 and 9 pass arg2 as their leading String parameter.
     * The stored fields are the same either way; only the parameter order differs.
     */
    public ComposableLambdaAdapter(String arg2, Object arg1, Object arg3, int changedBits, int caseId) {
        this.caseId = caseId;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // For example, changedBits 0 becomes 1 before updateChangedFlags, so IconWithText
                // recomposes instead of being skipped.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                TelreZaComposableKt.IconWithText((Painter) arg1, (String) arg2, (Modifier.Companion) arg3, composer, changedFlags);
                return unit;
            }
            case 1: {
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                TelreZaComposableKt.RenderAdCardWidget((Context) arg1, (HomeAdCardDataModel) arg2, (HomeViewModel) arg3, (Composer) composerArg, changedFlags);
                return unit;
            }
            case 2: {
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ShopSearchSuggestionScreenKt.suggestionItem((ShopSuggestion) arg1, (Function1) arg2, (Function1) arg3, (Composer) composerArg, changedFlags);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ShopSearchSuggestionScreenKt.ShopSearchSuggestionScreen((NavController) arg1, (ShopSearchViewModel) arg2, (ProductActionViewModel) arg3, composer, changedFlags);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // arg3 is cast to the general Modifier here, while case 0 requires
                // Modifier.Companion itself, so a chained modifier is accepted only in this
                // branch.
                HomeKt.renderInStoreMode((Context) arg1, (InStoreModeDataModel) arg2, (Modifier) arg3, composer, changedFlags);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                HomeKt.homeRoute((NavController) arg1, (HomeViewModel) arg2, (ProductActionViewModel) arg3, composer, changedFlags);
                return unit;
            }
            case 6: {
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                InspireMeCarousalKt.renderInspireMeCarousal((HomeViewModel) arg1, (TabItemModel) arg2, (NavController) arg3, (Composer) composerArg, changedFlags);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                HomeScreenComposables.categoryCard((HomeInspireMeDataModel) arg1, (MutableState) arg2, (Function0) arg3, composer, changedFlags);
                return unit;
            }
            case 8: {
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Passes arg2 (the String) first and arg1 (the NavController) second, reversing
                // the stored order to fit inspireMeViewAllScreen's parameters.
                HomeScreenComposables.inspireMeViewAllScreen((String) arg2, (NavController) arg1, (HomeViewModel) arg3, (Composer) composerArg, changedFlags);
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Same reordering: the String leads, followed by arg1 and arg3 as the two
                // Function0 callbacks.
                AddMyResultsScreenKt.RetryDialogBox((String) arg2, (Function0) arg1, (Function0) arg3, composer, changedFlags);
                return unit;
            }
            default: {
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Requires a NavHostController rather than the plain NavController used in cases 3
                // and 5, so arg1 must be the host controller type.
                BootsNavigation.setupNavHost((NavHostController) arg1, (HomeViewModel) arg2, (ProductActionViewModel) arg3, (Composer) composerArg, changedFlags);
                return unit;
            }
        }
    }
}
