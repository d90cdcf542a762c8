// Stand-in for the OneTrust consent SDK (no registry serves it): the view binding of the vendor
// list screen's header, whose switch (c) gives or refuses consent for all vendors at once.
package com.onetrust.otpublishers.headless.databinding;

import android.widget.CompoundButton;

public class g_2 {
    public final CompoundButton c;

    public g_2(CompoundButton c) {
        this.c = c;
    }
}
