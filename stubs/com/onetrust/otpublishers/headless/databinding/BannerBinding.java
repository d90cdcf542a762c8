// Stand-in for the OneTrust consent SDK (no registry serves it): the view binding of its banner
// screen. The views are made in code: the root (h, the banner's background) holds the top view
// (y), the content column (u) and the button row (n). The column holds the logo (i), the close
// icons (o, w), the titles and texts (x, j, g, b, f, e, c, d), the links (r, v) and the top bar
// (k); the row holds the banner's buttons (l, m, s, t, p) and the text close button (q).
package com.onetrust.otpublishers.headless.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BannerBinding {
    public final RelativeLayout h;
    public final View y;
    public final LinearLayout u;
    public final LinearLayout n;
    public final View k;
    public final ImageView i;
    public final ImageView o;
    public final ImageView w;
    public final TextView x;
    public final TextView j;
    public final TextView g;
    public final TextView b;
    public final TextView f;
    public final TextView e;
    public final TextView c;
    public final TextView d;
    public final TextView r;
    public final TextView v;
    public final Button l;
    public final Button m;
    public final Button s;
    public final Button t;
    public final Button p;
    public final TextView q;

    public BannerBinding(Context context) {
        h = new RelativeLayout(context);
        y = new View(context);
        y.setId(View.generateViewId());
        u = new LinearLayout(context);
        u.setId(View.generateViewId());
        u.setOrientation(LinearLayout.VERTICAL);
        n = new LinearLayout(context);
        n.setId(View.generateViewId());
        h.addView(y);
        h.addView(u);
        h.addView(n);
        k = new View(context);
        i = new ImageView(context);
        o = new ImageView(context);
        w = new ImageView(context);
        x = new TextView(context);
        j = new TextView(context);
        g = new TextView(context);
        b = new TextView(context);
        f = new TextView(context);
        e = new TextView(context);
        c = new TextView(context);
        d = new TextView(context);
        r = new TextView(context);
        v = new TextView(context);
        for (View view : new View[] {k, i, o, w, x, j, g, b, f, e, c, d, r, v}) {
            u.addView(view);
        }
        l = new Button(context);
        m = new Button(context);
        s = new Button(context);
        t = new Button(context);
        p = new Button(context);
        q = new TextView(context);
        for (View view : new View[] {l, m, s, t, p, q}) {
            n.addView(view);
        }
    }
}
