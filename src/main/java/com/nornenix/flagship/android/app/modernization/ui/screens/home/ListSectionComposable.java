/*
 * Restart callback that re-invokes InspireMeCarousalKt.inspireMeHorizontalCarousal with the
 * modifier, style, title, item list and both click callbacks captured at construction. The int
 * Compose passes is only null-checked by getClass and not used.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionComposable implements Function2 {
    public final Modifier modifier;
    public final int style;
    public final String title;
    public final List items;
    public final Function0 onViewAll;
    public final Function1 onItemClick;
    public final int changedFlags;
    /**
     * Second flags word, forwarded as is; unlike changedFlags it gets neither bit 1 nor
     * updateChangedFlags.
     */
    public final int changedFlags2;

    public ListSectionComposable(Modifier modifier, int i, String str, List list, Function0 function0, Function1 function1, int i2, int i3) {
        this.modifier = modifier;
        this.style = i;
        this.title = str;
        this.items = list;
        this.onViewAll = function0;
        this.onItemClick = function1;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flags word is adjusted: bit 1 is ORed in and the result passed through
        // updateChangedFlags before the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 function1 = this.onItemClick;
        int i = this.changedFlags2;
        InspireMeCarousalKt.inspireMeHorizontalCarousal(this.modifier, this.style, this.title, this.items, this.onViewAll, function1, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
