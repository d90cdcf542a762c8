// Stand-in for the OneTrust consent SDK (no registry serves it): the click listener of a banner
// button (kind 0 to 8: the close controls, the accept and reject buttons, the settings and vendor
// list links). No consent can be saved without the SDK, so each click closes the banner.
package com.onetrust.otpublishers.headless.UI.fragment;

import android.view.View;

public class b implements View.OnClickListener {
    public final c_2 a;
    public final int b;

    public b(c_2 banner, int kind) {
        this.a = banner;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        a.dismiss();
    }
}
