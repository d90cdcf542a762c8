/*
 * Restarts a home-screen list composable with one HomeViewModel and one item list, chosen by mode:
 * 0 for PromoBannerCarousel, 1 for RenderBrandCarousel and anything else for
 * RenderPopularDepartment. Both constructors fill the same fields. invoke passes the changed flags
 * first, then the composer, the view model and the list.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.PopularBrandsCarouselKt;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.PopularDepartmentCarouselKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restartable Compose lambda: re-invokes one of the home carousels with the captured view model and items
public final class ContentListLambda implements Function2 {

    /**
     * Values other than 0 and 1 reach the default branch. The three-argument constructor also
     * selects that branch, by fixing mode to 2.
     */
    public final int mode;
    public final HomeViewModel viewModel;
    public final List items;
    public final int changedBits;

    /**
     * Has no mode parameter, so this overload always restarts RenderPopularDepartment.
     */
    public ContentListLambda(HomeViewModel homeViewModel, List list, int changedBits) {
        this.mode = 2;
        this.viewModel = homeViewModel;
        this.items = list;
        this.changedBits = changedBits;
    }

    public ContentListLambda(List list, HomeViewModel homeViewModel, int changedBits, int mode) {
        this.mode = mode;
        this.items = list;
        this.viewModel = homeViewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentMode = mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed int is type-checked before the switch, so a null or non-Integer
        // value fails before any carousel runs.
        switch (currentMode) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                PromoBannerComposables.PromoBannerCarousel(changedFlags, composer, viewModel, items);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                PopularBrandsCarouselKt.RenderBrandCarousel(changedFlags, composer, viewModel, items);
                return Unit.INSTANCE;
            }
            default: {
                PopularDepartmentCarouselKt.RenderPopularDepartment(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer, viewModel, items);
                return Unit.INSTANCE;
            }
        }
    }
}
