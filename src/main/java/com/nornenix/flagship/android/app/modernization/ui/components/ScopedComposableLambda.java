/*
 * One restart lambda class that serves four composables, chosen by kind. Kind 0 re-invokes
 * RenderMostRecentAdCardOffer, 1 TelreZaLoyaltyWidget, 2 RenderHomePageTabs, and any other value
 * ShowFavouriteRemovalUndo. Captured values sit in four untyped fields that each branch casts back
 * to the types its target expects, so every constructor must put each argument in the slot its
 * kind reads.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.calberel.android.modernization.data.model.CustomerOffer;
import com.calberel.android.modernization.data.model.HomeAdCardDataModel;

import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel;
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopedComposableLambda implements Function2 {
    /**
     * Values 0 to 2 each pick their own target, while 3 and any other value reach default.
     */
    public final int kind;
    /**
     * Holds the offer, the ad card model, the home view model or the column scope, depending on
     * kind.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final int changedFlags;
    public final Object thirdArg;
    /**
     * Slot order differs from call order. Kind 1 keeps the home view model here but passes it
     * first to its target, and kind 3 keeps the state here but passes it third.
     */
    public final Object fourthArg;

    /**
     * Builds kind 3, placing the state in fourthArg and the callback in thirdArg to match the
     * casts in the default branch.
     */
    public ScopedComposableLambda(ColumnScopeInstance columnScopeInstance, ProductActionViewModel productActionViewModel, MutableState mutableState, Function0 function0, int i) {
        this.kind = 3;
        this.firstArg = columnScopeInstance;
        this.secondArg = productActionViewModel;
        this.fourthArg = mutableState;
        this.thirdArg = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A mismatched slot throws ClassCastException when the lambda runs, not when it is built.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Setting the lowest bit forces the restarted call to recompose, and every branch
                // does this the same way.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TelreZaComposableKt.RenderMostRecentAdCardOffer((CustomerOffer) this.firstArg, (Modifier.Companion) this.secondArg, (Function0) this.thirdArg, (Function1) this.fourthArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TelreZaComposableKt.TelreZaLoyaltyWidget((HomeAdCardDataModel) this.firstArg, (HomeViewModel) this.fourthArg, (Modifier.Companion) this.secondArg, (Function0) this.thirdArg, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomePageTabsComposable.RenderHomePageTabs((HomeViewModel) this.firstArg, (ProductActionViewModel) this.secondArg, (ArrayList) this.thirdArg, (NavController) this.fourthArg, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProductItemComposableKt.ShowFavouriteRemovalUndo((ColumnScopeInstance) this.firstArg, (ProductActionViewModel) this.secondArg, (MutableState) this.fourthArg, (Function0) this.thirdArg, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 1, placing the Modifier.Companion in secondArg and the view model in fourthArg.
     */
    public ScopedComposableLambda(HomeAdCardDataModel homeAdCardDataModel, HomeViewModel homeViewModel, Modifier.Companion companion, Function0 function0, int i) {
        this.kind = 1;
        this.firstArg = homeAdCardDataModel;
        this.fourthArg = homeViewModel;
        this.secondArg = companion;
        this.thirdArg = function0;
        this.changedFlags = i;
    }

    /**
     * The caller supplies the slots in order, with the changed mask fifth and kind last. For
     * example, kind 0 expects an offer, a Modifier.Companion, a Function0 and a Function1.
     */
    public ScopedComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.changedFlags = i;
    }
}
