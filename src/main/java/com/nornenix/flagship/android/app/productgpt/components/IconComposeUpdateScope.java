/*
 * Restart lambda registered by AppBarTitleContent.IconCompose. It keeps the painter, description,
 * modifier, tint and the original flags, and it calls IconCompose again with them.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposeUpdateScope implements Function2 {
    public final int $$changed;
    public final java.lang.String $contentDescription;
    public final Modifier $modifier;
    public final Painter painter;
    public final long tint;

    public IconComposeUpdateScope(Painter painter, String contentDescription, Modifier modifier, long tint, int changed) {
        this.painter = painter;
        this.$contentDescription = contentDescription;
        this.$modifier = modifier;
        this.tint = tint;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 makes IconCompose's skip test fail, because its mask 1171 includes bit 0, and it
        // also makes IconCompose skip its defaults group. For example, saved flags of 0 arrive as
        // 1.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        long tint = this.tint;
        AppBarTitleContent.IconCompose(this.painter, this.$contentDescription, modifier, tint, $composer, $changed);

        return Unit.INSTANCE;
    }
}
