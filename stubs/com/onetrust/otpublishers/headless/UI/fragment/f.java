// Stand-in for the OneTrust consent SDK (no registry serves it): the SDK's IAB illustration details
// screen, a dialog that holds what its list hands it: the list's SDK object (O), the illustration's
// details (S) and the list's configuration (J).
package com.onetrust.otpublishers.headless.UI.fragment;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

public class f extends DialogFragment {
    public Object O;
    public JSONObject S;
    public Object J;
}
