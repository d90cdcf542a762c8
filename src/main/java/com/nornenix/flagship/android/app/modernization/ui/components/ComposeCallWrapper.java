/*
 * Re-runs IndicatorDot with the captured callback and int, taking the composer from the caller and
 * the changed mask from the stored bits.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restartable Compose lambda that re-invokes the promo banner indicator dot
public final class ComposeCallWrapper implements Function2 {

    public final int arg;
    public final Function0 callback;
    public final int changedBits;

    public ComposeCallWrapper(int arg, int changedBits, Function0 callback) {
        this.arg = arg;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the captured changedBits matter here. The incoming int is type-checked and dropped,
        // and ORing in 1 forces the restarted dot to recompose.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // IndicatorDot takes the int after the composer, not before it.
        PromoBannerComposables.IndicatorDot(this.callback, composer, this.arg, changedFlags);
        return unit;
    }
}
