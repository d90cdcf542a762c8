// Stand-in for a short-named holder of the OneTrust consent SDK (no registry serves it): keeps the
// consent data store that the IAB code reads and writes through b_2.
package qo;

import android.content.Context;

public final class a_2 {
    /** The data store (com.adobe.marketing.mobile.analytics.internal.m) that this holder works on. */
    public final Object b_2;

    public a_2(Object dataStore) {
        b_2 = dataStore;
    }

    /** A holder over a new data store for the context; kind names the SDK's use of it. */
    public a_2(Context context, int kind) {
        b_2 = new com.adobe.marketing.mobile.analytics.internal.m(context);
    }
}
