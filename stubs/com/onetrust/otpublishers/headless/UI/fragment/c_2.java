// Stand-in for the OneTrust consent SDK (no registry serves it): the SDK's own banner screen, a
// dialog that the app's click handlers open links from.
package com.onetrust.otpublishers.headless.UI.fragment;

import androidx.fragment.app.DialogFragment;

public class c_2 extends DialogFragment {
}
