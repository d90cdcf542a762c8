/*
 * Restart lambda for CardCompose. It keeps the modifier, shape, elevation, color, content and the
 * original changed flags, and when recomposition invokes it, it calls CardCompose again with those
 * values.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardComposeUpdateScope implements Function2 {
    public final long $color;
    public final ComposableLambda $content;
    public final float $elevation;
    public final Modifier $modifier;
    public final RoundedCornerShape $shape;
    /**
     * Flags from the original call. The second argument of invoke is read but not used, so these
     * are the only flags passed on.
     */
    public final int $$changed;

    public CardComposeUpdateScope(Modifier modifier, RoundedCornerShape shape, float elevation, long color, ComposableLambda content, int changed) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$elevation = elevation;
        this.$color = color;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Setting bit 0 forces CardCompose to run its body instead of skipping. updateChangedFlags
        // rewrites the per-parameter slots so that values marked different are treated as same on
        // the replay.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        final Modifier modifier = this.$modifier;
        final RoundedCornerShape shape = this.$shape;
        final float elevation = this.$elevation;
        final long color = this.$color;
        final ComposableLambda content = this.$content;
        CardComposeKt.CardCompose(modifier, shape, elevation, color, content, composer, $changed);

        return Unit.INSTANCE;
    }
}
