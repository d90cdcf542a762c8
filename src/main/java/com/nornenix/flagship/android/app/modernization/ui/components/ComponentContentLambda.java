/*
 * Turns a kind and a stored pair of objects into a two-argument function that the Compose runtime
 * calls with a Composer and an Integer, and forwards the pair to one of twenty composables chosen
 * by kind. The kind and both objects are fixed at construction. invoke only casts the objects to
 * the types the chosen composable expects and hands on the composer. The flags each composable
 * receives come from the stored changedBase, not from the Integer passed to invoke. A wrong object
 * type for a kind is detected only when invoke runs, as a ClassCastException.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.offers.nav.OfferNavigator;

import com.nornenix.flagship.android.app.modernization.ui.components.model.HealthCarePromoKt;
import com.nornenix.flagship.android.app.modernization.ui.components.model.HealthCareStaticBannerKt;
import com.nornenix.flagship.android.app.modernization.ui.components.model.HomePageFavouritesContentKt;
import com.nornenix.flagship.android.app.modernization.ui.components.model.MenuWithTextAndArrowKt;
import com.nornenix.flagship.android.app.modernization.ui.screen.OffersAvailableScreenKt;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.PopularBrandsCarouselKt;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.PopularDepartmentCarouselKt;
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;
import com.nornenix.flagship.android.app.modernization.utils.GlobalErrorMessagesKt;
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel;
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.AddMyResultsScreenKt;
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermSkinScanHomeScreenKt;
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.UniqueIdScreenKt;
import com.nornenix.flagship.android.app.productgpt.ui.DefaultMessageKt;
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptConversationScreenKt;
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.modernization.data.model.HealthCareOnlineContentTypeDataModel;
import com.calberel.android.modernization.data.model.HealthCareStaticBanner;
import com.calberel.android.modernization.data.model.HealthHubDataModel;
import com.calberel.android.modernization.data.model.HomeFavouritesDefaultContentModel;
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel;
import com.calberel.android.modernization.data.model.HomePopularDepartmentDataModel;
import com.calberel.android.modernization.data.model.OtherLinkDataModel;
import com.calberel.android.modernization.data.model.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import network.GenericNetworkErrorState;

public final class ComponentContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 18 each have their own case, and 19 or any other
     * value, negative ones included, falls to the default branch that renders ConversationContent.
     */
    public final int kind;
    /**
     * Second stored object; its required type depends on kind, so nothing checks it until invoke
     * casts it.
     */
    public final Object secondArg;
    /**
     * First stored object; like secondArg, its type is only enforced by the cast in the branch
     * that kind selects.
     */
    public final Object firstArg;
    /**
     * Source of the change flags: invoke sets the lowest bit and converts the result with
     * updateChangedFlags, so 6 becomes 7 and 7 stays 7 before conversion.
     */
    public final int changedBase;

    /**
     * Stores the objects in the order given; choose the kind whose branch casts firstArg and
     * secondArg to the types passed here.
     */
    public ComponentContentLambda(int changedBase, int kindArg, Object firstArg, Object secondArg) {
        kind = kindArg;
        this.firstArg  = firstArg;
        this.secondArg = secondArg;
        this.changedBase = changedBase;
    }

    // Same as above, with the object arguments in reverse order
    public ComponentContentLambda(int changedBase, int kindArg, Object secondArg, Object firstArg,
                                  boolean reversed) {
        // The boolean is never stored or read. It gives this overload a signature distinct from
        // the first one, which would otherwise also take int, int, Object, Object, so only the
        // parameter order differs.
        kind = kindArg;
        this.secondArg = secondArg;
        this.firstArg  = firstArg;
        this.changedBase = changedBase;
    }

    /**
     * Runs exactly one composable call per invocation and returns Unit.INSTANCE from every branch,
     * so the return value carries no information.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int k = kind;
        Composer composer = (Composer) composerObj;
        // The Integer is cast but its value is never used. The intValue or getClass call in each
        // branch only makes a null argument throw a NullPointerException before anything renders.
        Integer intChanged = (Integer) changedObj;

        switch (k) {
            case 0 -> {
                intChanged.intValue();
                // Every branch derives its flags the same way, from changedBase alone.
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 0: firstArg must be a String and secondArg a Modifier, passed in field
                // order.
                TelreZaComposableKt.RenderAdCardBarCodeInfo(
                        (String) this.firstArg,
                        (Modifier) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 1 -> {
                // This branch and kind 18 check the Integer with getClass instead of intValue;
                // both throw on null and otherwise have no effect.
                intChanged.getClass();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 1: a String in firstArg and a ComposableLambda in secondArg, which
                // LoadHtmlContentToText receives as its second argument.
                LoadHtmlContentToTextComposableKt.LoadHtmlContentToText(
                        (String) this.firstArg,
                        (ComposableLambda) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 2 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 2: the HomeViewModel is in firstArg and the online content model is in
                // secondArg.
                HealthCarePromoKt.HealthCarePromoOnlineContent(
                        (HomeViewModel) this.firstArg,
                        (HealthCareOnlineContentTypeDataModel) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 3 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 3 reverses kind 2: firstArg holds the HealthHubDataModel and secondArg
                // holds the HomeViewModel.
                HealthCarePromoKt.HealthCarePromoHealthHubContent(
                        (HealthHubDataModel) this.firstArg,
                        (HomeViewModel) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 4 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 4: the banner model is in firstArg and the HomeViewModel is in secondArg,
                // in field order.
                HealthCareStaticBannerKt.HealthCareStaticBanner(
                        (HealthCareStaticBanner) this.firstArg,
                        (HomeViewModel) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 5 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 5 passes secondArg first, because noFavouriteContent takes the Modifier
                // before the default content model. Code that creates this kind must therefore put
                // the model in firstArg and the Modifier in secondArg.
                HomePageFavouritesContentKt.noFavouriteContent(
                        (Modifier) this.secondArg,
                        (HomeFavouritesDefaultContentModel) this.firstArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 6 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 6: an OtherLinkDataModel in firstArg and a HomeViewModel in secondArg.
                MenuWithTextAndArrowKt.menuWithTextAndArrow(
                        (OtherLinkDataModel) this.firstArg,
                        (HomeViewModel) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 7 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 7 is reversed as well: the ProductModel comes from secondArg and the String
                // from firstArg.
                OffersAvailableScreenKt.offerListItems(
                        (ProductModel) this.secondArg,
                        (String) this.firstArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 8 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 8: a NavHostController in firstArg and a ProductActionViewModel in
                // secondArg.
                OffersAvailableScreenKt.offersAvailableScreen(
                        (NavHostController) this.firstArg,
                        (ProductActionViewModel) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 9 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 9: the brand model is in firstArg, and secondArg is a one-argument function
                // passed through unchanged.
                PopularBrandsCarouselKt.BrandLazyRowItem(
                        (HomePopularBrandsDataModel) this.firstArg,
                        (Function1) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 10 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 10 mirrors kind 9 with the department model in firstArg and a Function1 in
                // secondArg.
                PopularDepartmentCarouselKt.DepartmentLazyRowItem(
                        (HomePopularDepartmentDataModel) this.firstArg,
                        (Function1) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 11 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 11: a String in firstArg and a Function0 in secondArg, passed through
                // unchanged.
                GlobalErrorMessagesKt.TopServiceUnAvailableErrorBanner(
                        (String) this.firstArg,
                        (Function0) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 12 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 12 passes secondArg, a NavController, before firstArg, a String.
                com.urbanairship.f.b(
                        (NavController) this.secondArg,
                        (String) this.firstArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 13 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 13: an OfferNavigator in firstArg and a ProDermSkinScanViewModel in
                // secondArg.
                StoreUtils.SkinScanContent(
                        (OfferNavigator) this.firstArg,
                        (ProDermSkinScanViewModel) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 14 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 14: the ProDermSkinScanViewModel is in firstArg and a Function1 is in
                // secondArg.
                AddMyResultsScreenKt.AddMyResultsContent(
                        (ProDermSkinScanViewModel) this.firstArg,
                        (Function1) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 15 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 15: a GenericNetworkErrorState in firstArg and a Function0 in secondArg.
                ProDermSkinScanHomeScreenKt.NetworkErrorContent(
                        (GenericNetworkErrorState) this.firstArg,
                        (Function0) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 16 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 16: firstArg is a NavHostController as in kind 8, but secondArg here must
                // be a ProDermSkinScanViewModel.
                UniqueIdScreenKt.UniqueIdScreen(
                        (NavHostController) this.firstArg,
                        (ProDermSkinScanViewModel) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 17 -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 17: a MutableState in firstArg and a Function1 in secondArg.
                DefaultMessageKt.DefaultMessage(
                        (MutableState) this.firstArg,
                        (Function1) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            case 18 -> {
                intChanged.getClass();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                // Kind 18: a String in firstArg and the ProductGptViewModel in secondArg.
                ProductGptConversationScreenKt.ConversationScreen(
                        (String) this.firstArg,
                        (ProductGptViewModel) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            // Reached for kind 19 and for every value outside 0 to 18. It then needs a
            // MutableState in firstArg and a ProductGptViewModel in secondArg, or the casts throw.
            default -> {
                intChanged.intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
                ProductGptConversationScreenKt.ConversationContent(
                        (MutableState) this.firstArg,
                        (ProductGptViewModel) this.secondArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
