/*
 * Restart lambda for HtmlTextWithBulletsAndLinks. It captures the text, modifier, click callback,
 * the three colors and the original changed flags, and it repeats the call with them when
 * recomposition invokes it.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HtmlTextScopeUpdate implements Function2 {
    public final long $bulletColor;
    public final int $$changed;
    public final long $linkColor;
    /**
     * Click callback, passed through unchanged; this class never calls it.
     */
    public final Function1 $onClick;
    public final Modifier $modifier;
    public final java.lang.String $text;
    /**
     * Text color as a packed Color long, like the bullet and link colors.
     */
    public final long textColor;

    public HtmlTextScopeUpdate(String text, Modifier modifier, Function1 onClick, long textColor, long bulletColor, long linkColor, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.textColor = textColor;
        this.$bulletColor = bulletColor;
        this.$linkColor = linkColor;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // OR-ing 1 sets the force bit, so the text is drawn again instead of being skipped. The
        // changed value passed to invoke is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String text = this.$text;
        Modifier modifier = this.$modifier;
        Function1 onClick = this.$onClick;
        long textColor = this.textColor;
        long bulletColor = this.$bulletColor;
        long linkColor = this.$linkColor;
        HyperLinkTextKt.HtmlTextWithBulletsAndLinks(text, modifier, onClick, textColor, bulletColor, linkColor, $composer, changed);

        return Unit.INSTANCE;
    }
}
