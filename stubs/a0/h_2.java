// Stand-in for a short name that two SDK-internal classes share (no registry serves them as
// such): the OneTrust consent SDK's profile-sync helper, built from a context and a kind, whose d is
// a consent holder over a new data store for that context; and the PayPal browser-switch response
// that the payment flow reads: b_2 the approval URL, c the client metadata id, d the PayPal request,
// e the success URL.
package a0;

import android.content.Context;

public final class h_2 {
    public Object b_2;
    public Object c;
    public Object d;
    public Object e;

    public h_2(Context context, int kind) {
        d = new qo.a_2(context, kind);
    }
}
