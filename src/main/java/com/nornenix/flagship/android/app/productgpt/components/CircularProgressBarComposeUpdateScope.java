/*
 * A single restart lambda shared by three loading composables, each of which takes only a composer
 * and flags. The stored variant picks which one is called again.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.nornenix.flagship.android.app.productgpt.ui.LoadingMessageKt;
import com.nornenix.flagship.android.app.productgpt.ui.ThreeDotWaveLoadingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared restart scope; variant selects which loading composable is recomposed.
public final class CircularProgressBarComposeUpdateScope implements Function2 {
    /**
     * 0 calls CircularProgressBarCompose, 1 calls LoadingMessageBubble, and any other value falls
     * through to ThreeDotWaveLoading.
     */
    public final int variant;
    public final int $$changed;

    /**
     * Note the argument order: flags come first and the variant second.
     */
    public CircularProgressBarComposeUpdateScope(int changed, int variant) {
        this.variant = variant;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch(variant) {
            case 0:
                // Each branch forces the body by setting bit 0 and normalizes the saved flags
                // before the call. For example, variant 5 reaches the default branch and restarts
                // ThreeDotWaveLoading.
                CircularProgressBarComposeKt.CircularProgressBarCompose(composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 1:
                LoadingMessageKt.LoadingMessageBubble(composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            default:
                ThreeDotWaveLoadingKt.ThreeDotWaveLoading(composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
