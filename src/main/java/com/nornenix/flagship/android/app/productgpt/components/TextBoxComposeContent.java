/*
 * Composable lambda that shows text. It wraps the given modifier with clearAndSetSemantics and
 * passes the text, color, font size, font type and letter spacing to textviewCompose. Two
 * UiCallbackFunction objects are created once per composition position and kept in remembered
 * slots, so later passes reuse the same instances.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import app.cookiebanner.callbacks.UiCallbackFunction;

import com.nornenix.flagship.android.app.productgpt.utils.FontType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextBoxComposeContent implements Function2 {
    public final long $fontSize;
    public final Modifier $modifier;
    public final java.lang.String $text;
    public final long $textColor;
    public final FontType fontType;
    public final long letterSpacing;

    public TextBoxComposeContent(String text, Modifier modifier, long textColor, long fontSize, FontType fontType, long letterSpacing) {
        this.$text = text;
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$fontSize = fontSize;
        this.fontType = fontType;
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Skipped when the caller reports no change and skipping is allowed. Otherwise both
        // remembered slots are read again.
        if ((changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-483368561, changed, -1, "com.nornenix.flagship.android.app.productgpt.components.TextBoxCompose.<anonymous> (TextBoxCompose.kt:46)");
            }

            // Each remembered value sits in its own replace group with a fixed key, so the two
            // slots stay separate and in order.
            $composer.startReplaceGroup(1982980981);
            Object remembered = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // No keys are checked, only the Empty marker. The callback is therefore built on the
            // first pass and kept for as long as this slot stays in the composition.
            if (remembered == companion.getEmpty()) {
                remembered = new UiCallbackFunction(13);
                $composer.updateRememberedValue(remembered);
            }

            $composer.endReplaceGroup();
            // clearAndSetSemantics drops the semantics of the text's descendants and applies only
            // what the remembered callback sets.
            Modifier mod = SemanticsModifierKt.clearAndSetSemantics(this.$modifier, (Function1)remembered);
            $composer.startReplaceGroup(1982987059);
            remembered = $composer.rememberedValue();
            // The same create-once rule applies to the second callback, which goes to
            // textviewCompose rather than to the modifier.
            if (remembered == companion.getEmpty()) {
                remembered = new UiCallbackFunction(14);
                $composer.updateRememberedValue(remembered);
            }

            $composer.endReplaceGroup();
            TextviewComposeKt.textviewCompose(this.$text, mod, this.$textColor, this.$fontSize, null, this.fontType, 0, this.letterSpacing, false, null, (Function1)remembered, null, 0, 0, 0L, $composer, 0, 6, 31568);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
