/*
 * Restart lambda for CustomToastCompose. It holds every argument of the original call plus its
 * changed flags, and it repeats the call when recomposition invokes it.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.nornenix.flagship.android.app.productgpt.data.model.ToastType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomToastComposeUpdateScope implements Function2 {
    public final int $$changed;
    public final long $color;
    public final Function0 $onDismiss;
    public final java.lang.String $imageUrl;
    public final java.lang.String $message;
    /**
     * Typed as Modifier.Companion, so the only value it can hold is the empty modifier or null.
     */
    public final Modifier.Companion $modifier;
    public final ToastType $type;
    public final java.lang.String $title;

    /**
     * The constructor takes title, message and imageUrl in that order, while the call below passes
     * imageUrl first. When changing either order, keep both in step with CustomToastCompose's
     * parameter list.
     */
    public CustomToastComposeUpdateScope(String title, String message, String imageUrl, ToastType type, Modifier.Companion modifier, Function0 onDismiss, long color, int changed) {
        this.$title = title;
        this.$message = message;
        this.$imageUrl = imageUrl;
        this.$type = type;
        this.$modifier = modifier;
        this.$onDismiss = onDismiss;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 forces the toast body to run again rather than skip. The changed argument passed
        // to invoke is not used.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        final String title = this.$title;
        final String message = this.$message;
        final String imageUrl = this.$imageUrl;
        final ToastType type = this.$type;
        final Modifier.Companion modifier = this.$modifier;
        final Function0 onDismiss = this.$onDismiss;
        final long color = this.$color;
        CustomToastComposeKt.CustomToastCompose(imageUrl, title, message, type, modifier, onDismiss, color, $composer, $changed);
        return Unit.INSTANCE;
    }
}
