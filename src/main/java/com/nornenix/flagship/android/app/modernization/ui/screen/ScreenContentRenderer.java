/*
 * Replays one of four composables from a single captured content object when a recompose scope
 * calls invoke with a Composer and an Integer. The kind picks both the composable and the type the
 * content is cast to. The captured changed mask, with its lowest bit forced on, passes through
 * updateChangedFlags.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeKt;
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.AddMyResultsScreenKt;
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.calberel.android.modernization.data.model.HomeStaticBannerDataModel;
import com.calberel.android.modernization.data.model.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry that re-invokes one of several composables with the captured
 * content, selected by kind, forwarding the updated changed flags.
 */
public final class ScreenContentRenderer implements Function2 {
    public final int changed;
    public final int kind;
    public final Object content;

    /**
     * Arguments come in the order content, changed mask, kind. Content whose type does not match
     * the kind throws ClassCastException at invoke.
     */
    public ScreenContentRenderer(Object obj, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer c = (Composer) obj;
        Integer i = (Integer) obj2;
        switch (kind) {
            // Kind 0 expects a ProductModel for the offer list.
            case 0: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OffersAvailableScreenKt.offerListView((ProductModel) this.content, c, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kind 1 expects a HomeStaticBannerDataModel.
            case 1: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeKt.freeHomeDeliveryView((HomeStaticBannerDataModel) this.content, c, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kind 2 expects a ComposableLambda. Here the Integer is checked with getClass instead
            // of being unboxed, and both still throw on null.
            case 2: {
                ((Integer) i).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AddMyResultsScreenKt.ErrorRedBackgroundBox((ComposableLambda) this.content, c, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any kind above 2, or any negative kind, expects a ProductGptViewModel.
            default: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppHelpers.CustomNotificationPayload((ProductGptViewModel) this.content, c, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
