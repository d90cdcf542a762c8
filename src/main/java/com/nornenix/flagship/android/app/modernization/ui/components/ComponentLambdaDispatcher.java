/*
 * Holds up to five objects and a kind, and when the Compose runtime invokes it with a Composer and
 * an Integer, it forwards them to one of five composables. Three constructors fill the fields: two
 * fix the kind at 3 or 4, and the generic one takes the kind as its last parameter for kinds 0 to
 * 2. In every constructor the parameter order equals the order in which invoke passes the objects
 * to that kind's composable, even though the field names do not follow that order. Flags come from
 * changedBase with its lowest bit set, and the Integer argument is only checked for null.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.offers.nav.OfferNavigator;

import com.nornenix.flagship.android.app.modernization.ui.components.model.HealthCarePromoKt;
import com.nornenix.flagship.android.app.modernization.ui.components.model.HomePageReBuyContentKt;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel;
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel;
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermSkinScanHomeScreenKt;
import com.calberel.android.modernization.data.model.HealthCareOnlineContentTypeDataModel;
import com.calberel.android.modernization.data.model.HomeAdCardDataModel;
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentLambdaDispatcher implements Function2 {
    /**
     * Values 0 to 3 select their own case. Kind 4, set by the third constructor, and any other
     * value reach the default branch.
     */
    public final int kind;

    /**
     * The five object fields hold different types per kind; the casts in each branch define what
     * each kind needs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * Feeds updateChangedFlags with its lowest bit set, so for example 4 becomes 5 before
     * conversion.
     */
    public final int changedBase;

    /**
     * Typed constructor for kind 3. Case 3 passes the fields to HomePageReBuyContent in this same
     * parameter order.
     */
    public ComponentLambdaDispatcher(Modifier firstArg, HomeProductUiConfigDataModel secondArg,
                              ProductActionViewModel thirdArg, NavController fourthArg,
                              Function0 fifthArg, int changedBase) {
        this.kind = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.changedBase = changedBase;
    }

    /**
     * Generic constructor for kinds 0 to 2. It takes fifthArg before fourthArg, matching cases 0
     * to 2, which also pass fifthArg to the composable ahead of fourthArg. Types are checked only
     * by the casts in invoke.
     */
    public ComponentLambdaDispatcher(Object firstArg, Object secondArg, Object thirdArg,
                              Object fifthArg, Object fourthArg, int changedBase, int kindArg) {
        kind = kindArg;
        this.firstArg  = firstArg;
        this.secondArg = secondArg;
        this.thirdArg  = thirdArg;
        this.fifthArg  = fifthArg;
        this.fourthArg = fourthArg;
        this.changedBase = changedBase;
    }

    /**
     * Typed constructor for kind 4. The fields are filled as first, third, fifth, second, fourth,
     * which is the order the default branch passes them to ProDermSkinScanHomeScreen.
     */
    public ComponentLambdaDispatcher(NavHostController firstArg, OfferNavigator thirdArg,
                                      ProDermSkinScanViewModel fifthArg,
                                      Modifier.Companion secondArg,
                                      Function1 fourthArg, int i) {
        kind = 4;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.changedBase = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The Integer argument is not read beyond its cast; the getClass or intValue call in each
        // branch only makes a null fail before rendering.
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 0: a HomeViewModel, a Modifier.Companion and a HomeAdCardDataModel, then
                // two Function0 values taken from fifthArg and fourthArg in that order.
                TelreZaComposableKt.NoTelreZaWidget(
                        (HomeViewModel) this.firstArg,
                        (Modifier.Companion) this.secondArg,
                        (HomeAdCardDataModel) this.thirdArg,
                        (Function0) this.fifthArg,
                        (Function0) this.fourthArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 1 expects a ScrollState in thirdArg and a List in fifthArg; fifthArg again
                // comes before fourthArg, which holds the NavController.
                HomePageTabsComposable.RenderSelectedTab(
                        (HomeViewModel) this.firstArg,
                        (ProductActionViewModel) this.secondArg,
                        (ScrollState) this.thirdArg,
                        (List) this.fifthArg,
                        (NavController) this.fourthArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 2: a Modifier, a RoundedCornerShape and the content model, then fifthArg
                // and fourthArg as the two Function0 arguments, in that order.
                HealthCarePromoKt.RoiPrescriptionWidget(
                        (Modifier) this.firstArg,
                        (RoundedCornerShape) this.secondArg,
                        (HealthCareOnlineContentTypeDataModel) this.thirdArg,
                        (Function0) this.fifthArg,
                        (Function0) this.fourthArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 3 is the only branch that passes fourthArg before fifthArg, which matches
                // the typed first constructor.
                HomePageReBuyContentKt.HomePageReBuyContent(
                        (Modifier) this.firstArg,
                        (HomeProductUiConfigDataModel) this.secondArg,
                        (ProductActionViewModel) this.thirdArg,
                        (NavController) this.fourthArg,
                        (Function0) this.fifthArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                ProDermSkinScanHomeScreenKt.ProDermSkinScanHomeScreen(
                        (NavHostController) this.firstArg,
                        (OfferNavigator) this.thirdArg,
                        (ProDermSkinScanViewModel) this.fifthArg,
                        (Modifier.Companion) this.secondArg,
                        (Function1) this.fourthArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
