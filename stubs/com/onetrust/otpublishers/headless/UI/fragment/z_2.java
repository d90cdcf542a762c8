// Stand-in for the OneTrust consent SDK (no registry serves it): the dialog of a preference's
// options, opened from the preference and topic lists with its arguments and the event
// listener (T).
package com.onetrust.otpublishers.headless.UI.fragment;

import androidx.fragment.app.DialogFragment;

public class z_2 extends DialogFragment {
    public Object T;
}
