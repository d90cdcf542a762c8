/*
 * Calls one of six composables, using four captured values and a stored change mask. The six are a
 * favourites row, matching product results, an inspire-me carousel item, brand and department
 * carousels, and an image. The generic constructor stores its four objects in order and takes type
 * last. Three typed constructors fix type at 1, 5 and 3 and place their values in argument1 to
 * argument4 where invoke reads them. invoke takes the Composer as its first argument and ignores
 * the second.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.navigation.NavController;

import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchSuggestionScreenKt;
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.InspireMeCarousalKt;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.PopularBrandsCarouselKt;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.PopularDepartmentCarouselKt;
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;
import com.nornenix.flagship.android.app.productgpt.components.AssistantIcon;
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeSectionComposable implements Function2 {
    /**
     * Values 0 to 4 have their own case; 5 and any other value fall to the default image branch.
     */
    public final int type;
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;
    public final Object argument4;
    public final int changed;

    /**
     * Types 0, 2 and 4 have no typed constructor, so they are built here. The objects must match
     * that case's casts; for example, type 2 needs a HomeInspireMeDataModel, MutableState, Context
     * and Function1 in that order.
     */
    public HomeSectionComposable(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.type = i2;
        this.argument1 = obj;
        this.argument2 = obj2;
        this.argument3 = obj3;
        this.argument4 = obj4;
        this.changed = i;
    }

    /**
     * Fixes type 1. The view model goes to argument1 and the nav controller to argument3, because
     * case 1 reads them from those slots.
     */
    public HomeSectionComposable(NavController navController, ShopSearchViewModel shopSearchViewModel, ProductActionViewModel productActionViewModel, Function1 function1, int i) {
        this.type = 1;
        this.argument3 = navController;
        this.argument1 = shopSearchViewModel;
        this.argument2 = productActionViewModel;
        this.argument4 = function1;
        this.changed = i;
    }

    /**
     * Fixes type 5, which the default branch handles. The modifier is stored in argument1, though
     * ImageCompose takes it third.
     */
    public HomeSectionComposable(Painter painter, String str, Modifier modifier, ContentScale contentScale, int i) {
        this.type = 5;
        this.argument2 = painter;
        this.argument3 = str;
        this.argument1 = modifier;
        this.argument4 = contentScale;
        this.changed = i;
    }

    /**
     * Fixes type 3, with the modifier in argument1; case 3 reads it back and passes it last to
     * PopularBrandCarousel.
     */
    public HomeSectionComposable(List list, Function0 function0, Function1 function1, Modifier modifier, int i) {
        this.type = 3;
        this.argument2 = list;
        this.argument3 = function0;
        this.argument4 = function1;
        this.argument1 = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // argument1 is read once up front, and each case casts it to its own first parameter type.
        Object obj3 = this.argument1;
        switch (this.type) {
            case 0:
        // changed | 1 sets bit 0 before updateChangedFlags; with changed 8, the call receives the
        // update of 9.
        HomePageFavouritesContentKt.favouritesRow((Modifier) obj3, (ProductActionViewModel) this.argument2, (NavController) this.argument3, (SnapshotStateList) this.argument4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 1:
        ShopSearchSuggestionScreenKt.LoadMatchingProducts((NavController) this.argument3, (ShopSearchViewModel) obj3, (ProductActionViewModel) this.argument2, (Function1) this.argument4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 2:
        InspireMeCarousalKt.InspireMeLazyRowItem((HomeInspireMeDataModel) obj3, (MutableState) this.argument2, (Context) this.argument3, (Function1) this.argument4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 3:
        Modifier modifier = (Modifier) this.argument1;
        PopularBrandsCarouselKt.PopularBrandCarousel((List) this.argument2, (Function0) this.argument3, (Function1) this.argument4, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 4:
        // argument4 must be a Modifier.Companion here rather than any Modifier, and this call
        // takes one more int after the change mask.
        PopularDepartmentCarouselKt.PopularDepartmentCarousel((List) obj3, (Function0) this.argument2, (Function1) this.argument3, (Modifier.Companion) this.argument4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
            default:
        Painter painter = (Painter) this.argument2;
        String str = (String) this.argument3;
        Modifier modifier2 = (Modifier) this.argument1;
        ContentScale contentScale = (ContentScale) this.argument4;
        // The image branch reorders the slots back into ImageCompose's order: painter,
        // description, modifier, then content scale.
        AssistantIcon.ImageCompose(painter, str, modifier2, contentScale, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
        }
    }
}
