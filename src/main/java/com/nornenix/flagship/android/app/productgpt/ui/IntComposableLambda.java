/*
 * Replays a terms-and-conditions call with its saved index when Compose restarts that scope.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntComposableLambda implements Function2 {
    public final int $index;
    public final int $$changed;

    public IntComposableLambda(int index, int changedFlags) {
        this.$index = index;
        this.$$changed = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object count) {
        ((Integer) count).intValue();
        // Sets the lowest bit on the saved flags before updateChangedFlags, as Compose restart
        // lambdas do.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProductGptConversationScreenKt.ShowTermsAndCondition(this.$index, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
