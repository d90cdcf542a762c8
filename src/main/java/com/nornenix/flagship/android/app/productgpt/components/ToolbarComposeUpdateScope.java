/*
 * Restart lambda for ToolbarCompose. It stores the title, subtitle, icon resource, delete-icon
 * flag, tint, back-click callback and original flags, and it repeats the ToolbarCompose call with
 * them when recomposition invokes it.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposeUpdateScope implements Function2 {
    public final int $$changed;
    /**
     * Back-click callback, typed Function1 and passed on without being called here.
     */
    public final Function1 $onBackClick;
    public final java.lang.String $subtitle;
    public final java.lang.String $title;
    /**
     * Drawable resource id, forwarded as is.
     */
    public final int $iconRes;
    public final boolean $showDeleteIcon;
    public final long $tint;

    public ToolbarComposeUpdateScope(String title, String subtitle, int iconRes, boolean showDeleteIcon, long tint, Function1 onBackClick, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$iconRes = iconRes;
        this.$showDeleteIcon = showDeleteIcon;
        this.$tint = tint;
        this.$onBackClick = onBackClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 forces ToolbarCompose to run again instead of skipping. The flags given to invoke
        // are not used; only the flags saved at construction are passed on.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        final String title = this.$title;
        final String subtitle = this.$subtitle;
        final int iconRes = this.$iconRes;
        final boolean showDeleteIcon = this.$showDeleteIcon;
        final long tint = this.$tint;
        final Function1 onBackClick = this.$onBackClick;
        ToolbarComposeKt.ToolbarCompose(title, subtitle, iconRes, showDeleteIcon, tint, onBackClick, $composer, $changed);

        return Unit.INSTANCE;
    }
}
