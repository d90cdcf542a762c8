/*
 * Restart lambda for TextBoxCompose. It holds all fourteen arguments of the original call together
 * with its two changed words, and it repeats the call when recomposition invokes it. Fourteen
 * parameters need more three-bit slots than one int can hold, so the flags are split across
 * $$changed and $$changed1.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.nornenix.flagship.android.app.productgpt.utils.FontType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextBoxComposeScopeUpdate implements Function2 {
    /**
     * Flags for the first ten parameters, text through fontType, plus the force bit 0.
     */
    public final int $$changed;
    /**
     * Flags for the remaining four parameters: fontSize, letterSpacing, singleLine and readOnly.
     */
    public final int $$changed1;
    public final Modifier $modifier;
    /**
     * Typed as Modifier.Companion, so it can only hold the empty modifier or null, unlike
     * $modifier, which takes any chain.
     */
    public final Modifier.Companion $modifierNew;
    public final Function1 $onValueChange;
    public final java.lang.String $text;
    public final long letterSpacing;
    public final boolean enabled;
    public final java.lang.String hint;
    public final int maxLines;
    public final boolean readOnly;
    public final boolean singleLine;
    public final long fontSize;
    public final FontType fontType;
    public final long hintColor;
    public final long textColor;

    /**
     * Arguments arrive in the same order TextBoxCompose takes them, with the two flag words last.
     */
    public TextBoxComposeScopeUpdate(String text, Function1 onValueChange, String hint, Modifier modifier, int maxLines, boolean enabled, Modifier.Companion modifierNew, long textColor, long hintColor, FontType fontType, long fontSize, long letterSpacing, boolean singleLine, boolean readOnly, int changed, int changed1) {
        this.$text = text;
        this.$onValueChange = onValueChange;
        this.hint = hint;
        this.$modifier = modifier;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.$modifierNew = modifierNew;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.fontType = fontType;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Only the first word gets the force flag in bit 0; the second word is only passed through
        // updateChangedFlags.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        final int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        final String text = this.$text;
        final Function1 onValueChange = this.$onValueChange;
        final String hint = this.hint;
        final Modifier modifier = this.$modifier;
        final int maxLines = this.maxLines;
        final boolean enabled = this.enabled;
        final Modifier.Companion modifierNew = this.$modifierNew;
        final long textColor = this.textColor;
        final long hintColor = this.hintColor;
        final FontType fontType = this.fontType;
        final long fontSize = this.fontSize;
        final long letterSpacing = this.letterSpacing;
        final boolean singleLine = this.singleLine;
        final boolean readOnly = this.readOnly;
        TextBoxComposeKt.TextBoxCompose(text, onValueChange, hint, modifier, maxLines, enabled, modifierNew, textColor, hintColor, fontType, fontSize, letterSpacing, singleLine, readOnly, $composer, $changed, $changed1);

        return Unit.INSTANCE;
    }
}
