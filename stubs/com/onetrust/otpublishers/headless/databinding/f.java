// Stand-in for the OneTrust consent SDK (no registry serves it): the view binding of the SDK list
// screen's header, whose switch (f) gives or refuses consent for all SDKs at once.
package com.onetrust.otpublishers.headless.databinding;

import android.widget.CompoundButton;

public class f {
    public final CompoundButton f;

    public f(CompoundButton f) {
        this.f = f;
    }
}
