// Stand-in for the OneTrust consent SDK (no registry serves it): the adapter of its own
// single-choice list; k is the radio button checked last, so that at most one stays checked.
package com.onetrust.otpublishers.headless.UI.adapter;

import android.widget.RadioButton;

public class d0_2 {
    public RadioButton k;
}
