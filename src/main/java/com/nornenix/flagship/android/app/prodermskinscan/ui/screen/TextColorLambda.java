/*
 * Restart lambda that redraws commonSmallTextStyle from UniqueIdScreenKt. It uses the text and
 * packed long colour it captured, along with its changed and dirty flags.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextColorLambda implements Function2 {
    public final long $color;
    public final int $$changed;
    public final int $$dirty;
    public final String $text;

    public TextColorLambda(int i, int i2, long j, String str) {
        this.$color = j;
        this.$text = str;
        this.$$changed = i;
        this.$$dirty = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed flags get their lowest bit set through updateChangedFlags, and $$dirty is
        // passed unchanged as the last argument.
        UniqueIdScreenKt.commonSmallTextStyle(this.$text, this.$color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$dirty);
        return Unit.INSTANCE;
    }
}
