/*
 * Stores every argument of a styled text call so Compose can replay it when the text's scope
 * restarts. The constructor captures text, layout, colour, click and flag values. invoke then
 * feeds them back to textviewCompose in the same positional order, together with the current
 * Composer, so the replayed call gets exactly what the first call got.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import com.nornenix.flagship.android.app.productgpt.utils.FontType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final long color;
    public final int defaultFlags;
    public final boolean enabled;
    public final long letterSpacing;
    public final String contentDescription;
    public final long lineHeight;
    public final int changedFlags2;
    public final Function1 onClick;
    public final int page;
    public final String text;
    public final int changedFlags1;
    public final Modifier modifier;
    public final long background;
    public final int maxLines;
    public final FontType fontType;
    public final String title;
    public final int count;
    public final FontWeight fontWeight;

    /**
     * Fields are filled by argument position, not by parameter name: the fourth argument lands in
     * background, the twelfth in title, the thirteenth in count, the fourteenth in page and the
     * fifteenth in letterSpacing. That is the same order in which invoke passes them back.
     */
    public StyledTextLambda(String text, Modifier modifier, long color, long letterSpacing, FontWeight fontWeight,
                     FontType fontType, int maxLines, long lineHeight, boolean enabled, String contentDescription,
                     Function1 onClick, String tint, int title, int count, long page, int i, int i2, int i3) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.background = letterSpacing;
        this.fontWeight = fontWeight;
        this.fontType = fontType;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.title = tint;
        this.count = title;
        this.page = count;
        this.letterSpacing = page;
        this.changedFlags1 = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public Object invoke(Object composer, Object count) {
        ((Integer) count).getClass();
        // Only the first changed-flags word gets its lowest bit set before updateChangedFlags. The
        // second word goes through updateChangedFlags without that bit, and defaultFlags is
        // forwarded raw.
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        TextviewComposeKt.textviewCompose(this.text, this.modifier, this.color, this.background, this.fontWeight, this.fontType, this.maxLines, this.lineHeight, this.enabled, this.contentDescription, this.onClick, this.title, this.count, this.page, this.letterSpacing,
                (Composer) composer, updatedFlags1, updatedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
