/*
 * Restart lambda for AnnotatedStringWithColoredBullets. It holds the text, colors, link styles,
 * URL click listener, modifier, font size and original flags, and it repeats that call when
 * recomposition invokes it.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextLinkStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HyperLinkTextScopeUpdate implements Function2 {
    public final long $bulletColor;
    public final int $$changed;
    /**
     * UrlClickListener, passed on as given; this class never invokes it.
     */
    public final UrlClickListener $clickListener;
    public final long linkColor;
    public final Modifier $modifier;
    public final TextLinkStyles $linkStyles;
    /**
     * Font size in the packed long form of a Compose TextUnit.
     */
    public final long $fontSize;
    public final java.lang.String $text;
    public final long textColor;

    /**
     * The parameter order here differs from the field order; the call below follows the
     * constructor order.
     */
    public HyperLinkTextScopeUpdate(String text, long textColor, long linkColor, TextLinkStyles linkStyles, UrlClickListener clickListener, long bulletColor, Modifier modifier, long fontSize, int changed) {
        this.$text = text;
        this.textColor = textColor;
        this.linkColor = linkColor;
        this.$linkStyles = linkStyles;
        this.$clickListener = clickListener;
        this.$bulletColor = bulletColor;
        this.$modifier = modifier;
        this.$fontSize = fontSize;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Forces a rerun through bit 0. The flags given to invoke are read and thrown away.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        long fontSize = this.$fontSize;
        HyperLinkTextKt.AnnotatedStringWithColoredBullets(this.$text, this.textColor, this.linkColor, this.$linkStyles, this.$clickListener, this.$bulletColor, modifier, fontSize, $composer, changed);

        return Unit.INSTANCE;
    }
}
