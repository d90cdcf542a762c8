/*
 * Wraps a rating bar composable as a Compose content function, holding a double and a count and
 * forwarding them with the Composer when invoked.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedComposeLambda implements Function2 {
    public final double rawDensity;
    public final int count;
    public final int changedBase;

    /**
     * The parameter order (count, changedBase, rawDensity) differs from the call order in invoke,
     * which passes rawDensity first.
     */
    public SpacedComposeLambda(int count, int changedBase, double rawDensity) {
        this.rawDensity = rawDensity;
        this.count = count;
        this.changedBase = changedBase;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();

        // Only changedBase feeds the flags, with its lowest bit set, so 2 becomes 3. The Integer
        // argument is only unboxed, so a null throws.
        int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
        ProductItemComposableKt.RatingBarComposable(
                this.rawDensity,
                this.count,
                composer,
                compositionChangedFlags
        );

        return Unit.INSTANCE;
    }
}
