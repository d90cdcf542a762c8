/*
 * Saves the arguments of a feedback button call and replays them, with the current Composer, when
 * Compose restarts that scope.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductGptScreenLambda implements Function2 {
    public final long background;
    public final long border;
    public final int changedFlags;
    public final boolean selected;
    public final Function0 onClick;
    public final int count;
    public final String title;
    public final long tint;

    /**
     * The three longs are stored by position: the first goes to background, the second to border
     * and the third to tint, which is the order invoke passes them back in.
     */
    public ProductGptScreenLambda(int i, String str, boolean z, long backgroundColor, long j3, long j2, Function0 function0, int i2) {
        this.count = i;
        this.title = str;
        this.selected = z;
        this.background = backgroundColor;
        this.border = j3;
        this.tint = j2;
        this.onClick = function0;
        this.changedFlags = i2;
    }

    @Override
    public Object invoke(Object composer, Object count) {
        ((Integer) count).intValue();
        // The lowest bit is set on the saved flags before updateChangedFlags, as Compose restart
        // lambdas do; the Integer argument's value is unused.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BotMessageKt.FeedbackButton(this.count, this.title, this.selected, this.background, this.border, this.tint, this.onClick, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
