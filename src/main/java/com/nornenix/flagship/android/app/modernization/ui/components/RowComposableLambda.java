/*
 * Restart lambda that re-invokes TelreZaComposableKt.AddCardButton inside the captured row scope,
 * with the stored label, text color, background color and click handler.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowComposableLambda implements Function2 {
    public final RowScopeInstance rowScope;
    public final String label;
    /**
     * Both colors are Compose Color values in their packed long form.
     */
    public final long textColor;
    public final long backgroundColor;
    public final Function0 onClick;
    public final int changedFlags;

    public RowComposableLambda(RowScopeInstance rowScopeInstance, String str, long j, long j2, Function0 function0, int i) {
        this.rowScope = rowScopeInstance;
        this.label = str;
        this.textColor = j;
        this.backgroundColor = j2;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of the mask is set to force recomposition, and the second invoke argument
        // is ignored.
        TelreZaComposableKt.AddCardButton(this.rowScope, this.label, this.textColor, this.backgroundColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
