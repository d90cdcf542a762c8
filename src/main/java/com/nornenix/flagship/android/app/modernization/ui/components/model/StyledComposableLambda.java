/*
 * Captures every parameter of ApiCallExecutor.render and replays the call when invoked with a
 * Composer. The parameters cover layout, shape, colours, border, texts, icon, url and click
 * callback. Only the first argument is read, and the result is Unit.INSTANCE.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledComposableLambda implements Function2 {
    public final BorderStroke border;
    public final long borderColor;
    /**
     * First change mask. invoke sets bit 0 before updateChangedFlags, so 0 goes through as the
     * update of 1.
     */
    public final int changedFlags;
    /**
     * Second change mask, passed to updateChangedFlags without OR-ing in any bit.
     */
    public final int changedFlags1;
    public final long contentColor;
    public final String contentDescription;
    public final Function0 onClick;
    public final long backgroundColor;
    public final boolean enabled;
    /**
     * Passed to render unchanged as its last argument.
     */
    public final int extraFlags;
    public final int iconRes;
    public final String label;
    public final Modifier modifier;
    public final RoundedCornerShape shape;
    public final String subtitle;
    public final String title;
    public final String url;

    /**
     * Positional order matters. The three trailing ints fill changedFlags, changedFlags1 and
     * extraFlags, and the three longs fill backgroundColor, contentColor and borderColor.
     */
    public StyledComposableLambda(Modifier modifier, RoundedCornerShape roundedCornerShape, long j, String str, String str2, long j2, long j3, BorderStroke borderStroke, boolean z, int i, String str3, String str4, String str5, Function0 function0, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.shape = roundedCornerShape;
        this.backgroundColor = j;
        this.title = str;
        this.subtitle = str2;
        this.contentColor = j2;
        this.borderColor = j3;
        this.border = borderStroke;
        this.enabled = z;
        this.iconRes = i;
        this.label = str3;
        this.contentDescription = str4;
        this.url = str5;
        this.onClick = function0;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
        this.extraFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        RoundedCornerShape roundedCornerShape = this.shape;
        long j = this.backgroundColor;
        String str = this.title;
        String str2 = this.subtitle;
        long j2 = this.contentColor;
        long j3 = this.borderColor;
        BorderStroke borderStroke = this.border;
        boolean z = this.enabled;
        int i = this.iconRes;
        String str3 = this.label;
        String str4 = this.contentDescription;
        String str5 = this.url;
        Function0 function0 = this.onClick;
        // Fields go out in constructor order, with the Composer inserted after the click callback
        // and before the three masks.
        ApiCallExecutor.render(modifier, roundedCornerShape, j, str, str2, j2, j3, borderStroke, z, i, str3, str4, str5, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
