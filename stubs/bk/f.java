// Stand-in for a short-named class of the OneTrust consent SDK (no registry serves it): made with
// the app's context before the IAB code reads the stored vendor consent strings; it holds that
// context and hands it back.
package bk;

import android.content.Context;

public class f {
    public final Context a;

    public f(Context context) {
        a = context;
    }
}
