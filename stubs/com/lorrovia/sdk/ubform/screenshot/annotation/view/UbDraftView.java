// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the view on which a
// drawing plugin of its screenshot annotation screen draws. The SDK's annotation screen is not rebuilt.
package com.lorrovia.sdk.ubform.screenshot.annotation.view;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function2;

/** A drawing surface; d tells that something was drawn, a is told when that changes. */
public class UbDraftView extends View {

    /** Whether the view holds a drawing. */
    public boolean d;

    /** Told with this view and whether it now holds a drawing. */
    public Function2<? super UbDraftView, ? super Boolean, ?> a;

    public UbDraftView(Context context, Function2<? super UbDraftView, ? super Boolean, ?> onDrawn) {
        super(context);
        this.a = onDrawn;
    }
}
