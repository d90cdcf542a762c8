/*
 * Replays a user input call-to-action with its saved enabled flag and callback when Compose
 * restarts that scope.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final boolean $btnEnabled;
    public final Function1 $onPrimary;
    public final int $$changed;

    /**
     * The flags come first in the constructor but last in the replayed call.
     */
    public ToggleContentLambda(int changedFlags, boolean enabled, Function1 function1) {
        this.$btnEnabled = enabled;
        this.$onPrimary = function1;
        this.$$changed = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object count) {
        ((Integer) count).intValue();
        // Sets the lowest bit before updateChangedFlags; the Integer argument itself is unused.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        UserInputCtaKt.UserInputCTA(this.$btnEnabled, this.$onPrimary, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
