/*
 * Re-runs ViewPagerItem for one banner with its view model, position, total and click callback. It
 * uses the stored changed mask with its lowest bit set.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel;
import com.calberel.android.modernization.data.model.HomePromotionBannerDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restartable Compose lambda that re-invokes a single promotion banner pager item
public final class PromotionBannerWrapper implements Function2 {

    public final HomePromotionBannerDataModel banner;
    public final HomeViewModel viewModel;
    /**
     * index and count are passed through unchanged with no range check here, so ViewPagerItem
     * receives whatever was captured.
     */
    public final int index;
    public final int count;
    public final Function1 onClick;
    public final int changedBits;

    public PromotionBannerWrapper(HomePromotionBannerDataModel banner, HomeViewModel viewModel, int index, int count, Function1 onClick, int changedBits) {
        this.banner = banner;
        this.viewModel = viewModel;
        this.index = index;
        this.count = count;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is unboxed and discarded, so it must be a non-null Integer. Only
        // changedBits | 1, passed through updateChangedFlags, reaches the composable.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        PromoBannerComposables.ViewPagerItem(this.banner, this.viewModel, this.index, this.count, this.onClick, composer, changedFlags);
        return unit;
    }
}
