// Stand-in for the OneTrust consent SDK (no registry serves it): an adapter of its own list UI; a
// row click hands the row's id to i, the callback that the adapter was built with.
package com.onetrust.otpublishers.headless.UI.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class g0_2 {
    public final Function1<String, Unit> i;

    public g0_2(Function1<String, Unit> i) {
        this.i = i;
    }
}
