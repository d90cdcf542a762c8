// Stand-in for the OneTrust consent SDK (no registry serves it): the purpose list adapter of its
// TV UI; n is the theme data, and a(...) paints a row in the given text and background colours.
package com.onetrust.otpublishers.headless.UI.TVUI.adapter;

import android.graphics.Color;

public class l {
    public com.onetrust.otpublishers.headless.UI.TVUI.datautils.c_2 n;

    public l(com.onetrust.otpublishers.headless.UI.TVUI.datautils.c_2 n) {
        this.n = n;
    }

    public static void a(k holder, String textColor, String backgroundColor) {
        if (holder == null) {
            return;
        }
        if (holder.e != null && textColor != null) {
            holder.e.setTextColor(Color.parseColor(textColor));
        }
        if (holder.g != null && backgroundColor != null) {
            holder.g.setBackgroundColor(Color.parseColor(backgroundColor));
        }
    }
}
